/*
 * fetch takes a non-null ValueCallback, whose onResult receives a ValueSupplier and carries the
 * ThreadAnnotation marker.
 */
package callback;

import androidx.annotation.NonNull;

import annotations.ThreadAnnotation;

public interface ValueProvider<T> {
    void fetch(@NonNull final ValueCallback<T> callback);

    interface ValueCallback<T> {
        @ThreadAnnotation
        void onResult(ValueSupplier<T> value);
    }
}
