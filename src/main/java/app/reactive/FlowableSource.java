package app.reactive;

import io.reactivex.j_2;

/**
 * toFlowable returns a j_2 with the same element type T.
 */
public interface FlowableSource<T> {
    j_2<T> toFlowable();
}
