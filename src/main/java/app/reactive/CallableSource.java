/*
 * Narrows Callable so that call returns T without declaring checked exceptions.
 */
package app.reactive;

import java.util.concurrent.Callable;

public interface CallableSource<T> extends Callable<T> {
    @Override
    T call();
}
