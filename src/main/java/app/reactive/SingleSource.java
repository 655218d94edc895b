package app.reactive;

import io.reactivex.q_2;

/**
 * toSingle returns a q_2 with the same element type T.
 */
public interface SingleSource<T> {
    q_2<T> toSingle();
}
