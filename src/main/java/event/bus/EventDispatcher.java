package event.bus;

/**
 * Publishing-only interface; the wildcard lets one dispatcher accept events of any payload type.
 */
public interface EventDispatcher {

    /**
     * Publish an event onto the bus.
     *
     * @param event The event to publish onto the bus
     */
    void publish(Event<?> event);

}
