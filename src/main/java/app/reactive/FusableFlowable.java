/*
 * Adds five int fusion mode constants and a requestFusion method to QueueSource.
 */
package app.reactive;

public interface FusableFlowable<T> extends QueueSource<T> {
    int MODE_NONE = 0;
    int MODE_SYNC = 1;
    int MODE_ASYNC = 2;
    int MODE_ANY = 3;
    int MODE_BOUNDARY = 4;

    int requestFusion(int mode);
}
