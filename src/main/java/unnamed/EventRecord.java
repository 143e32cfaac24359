/*
 * Immutable record of a message, a dual-mode flag and a timestamp, all set once in the
 * constructor.
 */
package unnamed;

public final class EventRecord {
    public final String message;
    public final boolean isDualMode;
    public final long timestamp;

    public EventRecord(long timestamp, boolean isDualMode, String message) {
        this.message = message;
        this.isDualMode = isDualMode;
        this.timestamp = timestamp;
    }
}
