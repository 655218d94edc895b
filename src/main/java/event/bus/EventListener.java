/*
 * Callback that receives events whose payload type is T.
 */
package event.bus;

public interface EventListener<T> {

    void onEvent(Event<T> event);
}
