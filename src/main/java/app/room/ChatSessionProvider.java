/*
 * Supplies the signed-in user's profile as a Single. It unwraps the repository's room stream and
 * takes its first value, where an empty stream becomes an error through firstOrError. That value
 * is then flatMapped through ChatMapper kind 0, which fetches the profile for that session.
 */
package app.room;

import android.content.Context;

public final class ChatSessionProvider implements RoomStream {
    public final RoomActions sessionRepository;

    public final javax.inject.Provider<Context> context;

    @Override
    public io.reactivex.Single<org.gallarel.android.sdk.api.session.user.model.User> roomsFlow() {
        return org.gallarel.android.sdk.rx.RxSessionKt.unwrap(sessionRepository.observeRooms())
                .firstOrError()
                .flatMap(ChatMapper.profileInfoSource);
    }

    public ChatSessionProvider(RoomActions sessionRepository, javax.inject.Provider<Context> context) {
        this.sessionRepository = sessionRepository;
        this.context = context;
    }
}
