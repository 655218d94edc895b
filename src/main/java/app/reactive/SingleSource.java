package app.reactive;

import io.reactivex.Single;

/**
 * toSingle returns a Single with the same element type T.
 */
public interface SingleSource<T> {
    Single<T> toSingle();
}
