/*
 * Narrows QueueSource so that poll declares no checked exception and may return null.
 */
package app.reactive;

import io.reactivex.annotations.Nullable;

public interface PollableSource<T> extends QueueSource<T> {
    @Nullable @Override T poll();
}
