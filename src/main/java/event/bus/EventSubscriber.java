/*
 * Adds and removes listeners keyed by a payload Class. subscribeOn additionally takes an Executor
 * for delivering the callbacks.
 */
package event.bus;

import java.util.concurrent.Executor;

public interface EventSubscriber {

    <T> void subscribe(Class<T> type, EventListener<? super T> listener);

    <T> void unsubscribe(Class<T> type, EventListener<? super T> listener);

    <T> void subscribeOn(Class<T> type, Executor callbackSpecifiedThreadExecutor,
                     EventListener<? super T> listener);

}
