package app.data.contact;

import de.miritra.mapp.contact.Contact;

import fa.k_2;

import java.util.List;
import java.util.UUID;

/**
 * Delegates every query to the DAO and applies the same s(mb.a_2.c) step to each result.
 */
public final class ContactRepositoryImpl implements ContactRepository {
    public final ContactDao dao;

    public ContactRepositoryImpl(ContactDao dao) {
        this.dao = dao;
    }

    @Override
    public final k_2<Contact> findById(UUID id) {
        return dao
            .findById(id)
            .s(mb.a_2.c);
    }

    @Override
    public final k_2<List<Contact>> findAll() {
        return dao.findAll().s(mb.a_2.c);
    }

    @Override
    public final k_2<List<Contact>> searchByName(String name) {
        // "ann" becomes "%ann%", matching the text anywhere in the name.
        final String query = '%' + name + '%';
        return dao.searchByNamePattern(query).s(mb.a_2.c);
    }
}
