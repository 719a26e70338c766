package model;

/**
 * One crash-report event: when it happened, its kind and its message. EventStore persists it as
 * JSON.
 */
public final class Event {

    public final long timestamp;

    public final String type;

    public final String message;

    public Event(long timestamp, String type, String message) {
        this.timestamp = timestamp;
        this.type = type;
        this.message = message;
    }
}
