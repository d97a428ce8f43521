package app.data.contact;

import de.miritra.mapp.contact.Contact;

import fa.k_2;

import java.util.List;
import java.util.UUID;

import app.model.store.UuidStore;

public interface ContactDao extends UuidStore<Contact> {
    k_2<Contact> findById(UUID id);

    k_2<List<Contact>> findAll();

    /**
     * Takes a ready-made pattern; callers add any % wildcards themselves.
     */
    k_2<List<Contact>> searchByNamePattern(String nameLike);
}
