package app.reactive;

import org.reactivestreams.u_2;

/**
 * Same source() name as its siblings. Return types must not clash within one class.
 */
public interface WithPublisher<T> {
    u_2<T> source();
}
