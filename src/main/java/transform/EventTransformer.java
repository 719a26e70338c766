/*
 * Builds one JSON DataEncoder, shared through encoder, that knows the Event type. Each event is
 * written as an object with timestamp, type and message.
 */
package transform;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import model.Event;

/**
 * Turns events into JSON with firebase-encoders-json.
 */
public final class EventTransformer {

    /**
     * These field names become the JSON keys.
     */
    private static final ObjectEncoder<Event> EVENT_ENCODER = (event, context) -> context
            .add("timestamp", event.timestamp)
            .add("type", event.type)
            .add("message", event.message);

    private static final DataEncoder JSON = new JsonDataEncoderBuilder()
            .registerEncoder(Event.class, EVENT_ENCODER)
            .build();

    public static final DataEncoder encoder = JSON;
}
