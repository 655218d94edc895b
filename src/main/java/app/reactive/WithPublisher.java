/*
 * Declares source returning a Reactive Streams Publisher of T.
 */
package app.reactive;

import org.reactivestreams.Publisher;

public interface WithPublisher<T> {
    Publisher<T> source();
}
