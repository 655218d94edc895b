package app.reactive;

import org.reactivestreams.Subscriber;

/**
 * Adds Subscriber to the fusion and queue methods. Both sets must be implemented.
 */
public interface FusableSubscriber<T> extends FusableFlowable<T>, Subscriber {
}
