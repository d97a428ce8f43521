package app.room;

public interface RoomStream {
    /**
     * A stream of room list updates.
     */
    fa.p_2<ug.c_2.a_2> roomsFlow();
}
