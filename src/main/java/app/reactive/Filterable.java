/*
 * Adds a boolean accept test for values of T on top of o_2.
 */
package app.reactive;

import io.reactivex.o_2;

public interface Filterable<T> extends o_2<T> {
    boolean accept(T t);
}
