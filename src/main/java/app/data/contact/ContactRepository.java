package app.data.contact;

import de.miritra.mapp.contact.Contact;

import fa.k_2;

import java.util.List;
import java.util.UUID;

public interface ContactRepository {
    k_2<Contact> findById(UUID id);

    k_2<List<Contact>> findAll();

    /**
     * Substring search: the implementation turns "ann" into "%ann%".
     */
    k_2<List<Contact>> searchByName(String name);
}
