/*
 * Supplies a single User value through an RxJava Single.
 */
package app.room;

public interface RoomStream {
    io.reactivex.Single<org.gallarel.android.sdk.api.session.user.model.User> roomsFlow();
}
