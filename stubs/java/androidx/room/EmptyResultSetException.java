// A stand-in for room-rxjava2's EmptyResultSetException: room-rxjava2 is served only as 2.0.0,
// which lacks the RxRoom members the generated DAOs call, and as 2.8.x, which needs room-runtime
// 2.8. Written from its callers in eu.mitara.kult.database.dao.
package androidx.room;

/**
 * Thrown by a generated DAO when a query behind a Single finds no row, since a Single cannot emit
 * null.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
