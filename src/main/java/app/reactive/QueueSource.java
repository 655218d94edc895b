/*
 * Declares a queue that can offer one or two non-null values, poll a nullable value, report
 * whether it is empty and clear itself.
 */
package app.reactive;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public interface QueueSource<T> {
    boolean offer(@NonNull final T value);

    boolean offer(@NonNull final T v1, @NonNull final T v2);

    @Nullable
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
