/*
 * A UuidStore of AppUser that also offers the list of app users as an Observable.
 */
package chat.profile;

import de.miritra.mapp.chat.user.AppUser;

import app.model.store.UuidStore;

import io.reactivex.Observable;

import java.util.List;

public interface ChatUserSource extends UuidStore<AppUser> {
    Observable<List<AppUser>> observeAppUsers();
}
