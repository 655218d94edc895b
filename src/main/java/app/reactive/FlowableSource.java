package app.reactive;

import io.reactivex.Flowable;

/**
 * toFlowable returns a Flowable with the same element type T.
 */
public interface FlowableSource<T> {
    Flowable<T> toFlowable();
}
