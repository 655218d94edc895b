/*
 * Makes any cursor-backed adapter the suggestion source of an auto-complete field, handing both
 * straight to the framework's setter.
 */
package bindingadapters;

import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;

/**
 * Binding adapter of the app's auto-complete fields: the adapter of their suggestions.
 */
public final class AutoCompleteBindings {
    private AutoCompleteBindings() {
    }

    public static <T extends CursorAdapter> void setAdapter(AutoCompleteTextView view, T adapter) {
        view.setAdapter(adapter);
    }
}
