/*
 * Declares a single method that supplies an RxJava Completable to callers.
 */
package app.reactive;

import io.reactivex.Completable;

public interface CompletableSource {
    Completable source();
}
