package app.room;

/**
 * Gives either all rooms or one room by id. Both calls return Completable.
 */
public interface RoomSource {

    io.reactivex.Completable getRooms();
    io.reactivex.Completable getRoom(String id);
}
