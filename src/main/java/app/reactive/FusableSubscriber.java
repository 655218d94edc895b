package app.reactive;

import org.reactivestreams.w_2;

/**
 * Adds w_2 to the fusion and queue methods. Both sets must be implemented.
 */
public interface FusableSubscriber<T> extends FusableFlowable<T>, w_2 {
}
