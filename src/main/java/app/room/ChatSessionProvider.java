package app.room;

import android.content.Context;

public final class ChatSessionProvider implements RoomStream {
    public final RoomActions sessionRepository;

    public final l8.a_2<Context> context;

    @Override
    public fa.p_2<ug.c_2.a_2> roomsFlow() {
        // Rooms from observeRooms pass through j, then go to g with ChatMapper.profileInfoSource
        // (kind 0).
        return ak.e_2.g(sessionRepository.observeRooms())
                .j()
                .g(ChatMapper.profileInfoSource);
    }

    public ChatSessionProvider(RoomActions sessionRepository, l8.a_2<Context> context) {
        this.sessionRepository = sessionRepository;
        this.context = context;
    }
}
