/*
 * Declares source returning an RxJava MaybeSource of T, which emits at most one value.
 */
package app.reactive;

import io.reactivex.MaybeSource;

public interface WithOptionalSource<T> {
    MaybeSource<T> source();
}
