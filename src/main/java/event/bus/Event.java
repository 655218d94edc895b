/*
 * Pairs a payload with the Class token describing it, so subscribers can be chosen by type without
 * inspecting the payload.
 */
package event.bus;

import com.google.common.base.Preconditions;

public class Event<T> {

    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        // checkNotNull throws NullPointerException for a null type or payload, so getType and
        // getPayload never return null.
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
