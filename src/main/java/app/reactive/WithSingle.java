/*
 * Declares one source method returning an RxJava SingleSource of T.
 */
package app.reactive;

import io.reactivex.SingleSource;

public interface WithSingle<T> {
    SingleSource<T> source();
}
