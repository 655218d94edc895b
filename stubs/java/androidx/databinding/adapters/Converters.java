/*
 * Stand-in for the androidx data-binding runtime (not served by the registry): the conversion
 * that generated bindings call for a colour bound where a drawable is expected.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
