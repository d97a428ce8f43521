package chat.profile;

import de.miritra.mapp.chat.user.AppUser;

import app.model.store.UuidStore;

import fa.k_2;

import java.util.List;

public interface ChatUserSource extends UuidStore<AppUser> {
    /**
     * Source of all app users; UserRepository turns this list into the profile map.
     */
    k_2<List<AppUser>> observeAppUsers();
}
