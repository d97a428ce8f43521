package app.room;

/**
 * Gives either all rooms or one room by id. Both calls return fa.a_2.
 */
public interface RoomSource {

    fa.a_2 getRooms();
    fa.a_2 getRoom(String id);
}
