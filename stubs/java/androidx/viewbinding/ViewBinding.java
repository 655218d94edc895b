/*
 * Stand-in for androidx.viewbinding (not served by the registry): the interface that every
 * generated view binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
