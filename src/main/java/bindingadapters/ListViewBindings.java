/*
 * Binds a list view's adapter and the view it shows while the adapter has no rows.
 */
package bindingadapters;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Binding adapters of the app's list views: the adapter, and the view shown while the list is
 * empty.
 */
public final class ListViewBindings {
    private ListViewBindings() {
    }

    public static void setAdapter(ListView listView, BaseAdapter adapter) {
        // The comparison is by identity, so binding the same adapter again makes no setAdapter
        // call at all.
        if (listView.getAdapter() != adapter) {
            listView.setAdapter(adapter);
        }
    }

    public static void setRootView(ListView listView, View emptyView) {
        listView.setEmptyView(emptyView);
    }
}
