/*
 * Declares the contact queries callers use: by id, all contacts, and a name search.
 */
package app.data.contact;

import de.miritra.mapp.contact.Contact;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

public interface ContactRepository {
    Observable<Contact> findById(UUID id);

    Observable<List<Contact>> findAll();

    Observable<List<Contact>> searchByName(String name);
}
