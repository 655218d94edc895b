package app.reactive;

import io.reactivex.g_2;

/**
 * source() takes no type parameter, unlike the other source interfaces.
 */
public interface CompletableSource {
    g_2 source();
}
