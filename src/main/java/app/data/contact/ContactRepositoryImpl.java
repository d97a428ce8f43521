/*
 * Serves contact queries through a ContactDao, so the DAO's work starts on an IO thread.
 */
package app.data.contact;

import de.miritra.mapp.contact.Contact;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

/**
 * Delegates every query to the DAO and applies the same subscribeOn(Schedulers.io()) step to each result.
 */
public final class ContactRepositoryImpl implements ContactRepository {
    public final ContactDao dao;

    public ContactRepositoryImpl(ContactDao dao) {
        this.dao = dao;
    }

    @Override
    public final Observable<Contact> findById(UUID id) {
        return dao
            .findById(id)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Observable<List<Contact>> findAll() {
        return dao.findAll().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final Observable<List<Contact>> searchByName(String name) {
        // Puts wildcards around the name for a LIKE-style match anywhere, e.g. "ann" becomes
        // "%ann%" and can match "Joanna". A null name becomes the literal "%null%".
        final String query = '%' + name + '%';
        return dao.searchByNamePattern(query).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
