/*
 * Declares session operations as RxJava types. Login, logout, token refresh and cache reset return
 * Completables; loading state, errors and sessions arrive as Observables; isOnline answers
 * synchronously.
 */
package app.room;

import org.gallarel.android.sdk.api.session.Session;

public interface RoomActions {

    io.reactivex.Completable login(String user, String password);

    io.reactivex.Completable logout();

    io.reactivex.Observable<Boolean> observeLoading();

    io.reactivex.Observable<org.gallarel.android.sdk.api.util.Optional<String>> observeErrors();

    io.reactivex.Completable clearCacheAndRestartSync();

    io.reactivex.Observable<org.gallarel.android.sdk.api.util.Optional<Session>> observeRooms();

    io.reactivex.Completable refreshToken(String password);

    boolean isOnline();
}
