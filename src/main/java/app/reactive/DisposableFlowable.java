package app.reactive;

import io.reactivex.disposables.Disposable;

/**
 * Implementers must provide every fusion and queue method, plus those of Disposable.
 */
public interface DisposableFlowable<T> extends FusableFlowable<T>, Disposable {
}
