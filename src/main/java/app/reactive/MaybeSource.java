package app.reactive;

import io.reactivex.Maybe;

/**
 * toMaybe returns a Maybe with the same element type T.
 */
public interface MaybeSource<T> {
    Maybe<T> toMaybe();
}
