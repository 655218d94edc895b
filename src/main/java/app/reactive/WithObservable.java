/*
 * Declares a source method returning an RxJava Observable of T; a class cannot also implement
 * another source() here with an unrelated return type.
 */
package app.reactive;

import io.reactivex.Observable;

public interface WithObservable<T> {
    Observable<T> source();
}
