// Stands in for androidx.room.EmptyResultSetException of room-rxjava2, which the build cannot
// fetch: the error a single-result query gives when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
