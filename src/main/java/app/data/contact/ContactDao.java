/*
 * Declares contact queries by id, as a full list, and by name pattern, each as an Observable.
 */
package app.data.contact;

import de.miritra.mapp.contact.Contact;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import app.model.store.UuidStore;

public interface ContactDao extends UuidStore<Contact> {
    Observable<Contact> findById(UUID id);

    Observable<List<Contact>> findAll();

    Observable<List<Contact>> searchByNamePattern(String nameLike);
}
