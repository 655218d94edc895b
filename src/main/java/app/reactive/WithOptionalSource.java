package app.reactive;

import io.reactivex.O_2;

/**
 * Another source() variant. Combine it with the others only where the return types are compatible.
 */
public interface WithOptionalSource<T> {
    O_2<T> source();
}
