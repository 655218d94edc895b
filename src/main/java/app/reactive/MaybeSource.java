package app.reactive;

import io.reactivex.z_2;

/**
 * toMaybe returns a z_2 with the same element type T.
 */
public interface MaybeSource<T> {
    z_2<T> toMaybe();
}
