// Stand-in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (not served by the registry).
package androidx.room;

/**
 * Thrown by a generated Single query when its result set is empty.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
