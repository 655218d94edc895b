package app.reactive;

import io.reactivex.disposables.b_2;

/**
 * Implementers must provide every fusion and queue method, plus those of b_2.
 */
public interface DisposableFlowable<T> extends FusableFlowable<T>, b_2 {
}
