package app.reactive;

import io.reactivex.E_2;

/**
 * Shares the source() signature with WithSingle, so the same return-type clash applies.
 */
public interface WithObservable<T> {
    E_2<T> source();
}
