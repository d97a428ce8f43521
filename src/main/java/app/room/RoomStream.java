package app.room;

public interface RoomStream {
    /**
     * A stream of room list updates.
     */
    io.reactivex.Single<ug.c_2.a_2> roomsFlow();
}
