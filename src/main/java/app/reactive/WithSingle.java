package app.reactive;

import io.reactivex.w_2;

/**
 * One class can implement two of the source() interfaces only if one return type is a subtype of
 * the other.
 */
public interface WithSingle<T> {
    w_2<T> source();
}
