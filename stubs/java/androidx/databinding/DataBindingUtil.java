/*
 * Stand-in for the androidx data-binding runtime (not served by the registry): inflates a layout
 * and hands its root to the app's DataBinderMapperImpl (found by the package name of the app),
 * which creates the binding class generated for that layout.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static DataBindingComponent defaultComponent;
    private static final List<DataBinderMapper> mappers = new ArrayList<>();

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(defaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        // Each call here builds a new binding, and a view no mapper knows gives null; AndroidX's
        // bind(View) returns the binding already on the view and throws IllegalArgumentException
        // for a view that is not a binding layout.
        return bind(defaultComponent, root, 0);
    }

    /**
     * The binding for root, inflated from layoutId. A layout reached under another name (an alias
     * of a data-bound layout) is found by the "layout/name_0" tag of its root.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        List<DataBinderMapper> all = mappers(root.getContext());
        for (DataBinderMapper mapper : all) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        Object tag = root.getTag();
        if (tag instanceof String) {
            for (DataBinderMapper mapper : all) {
                int id = mapper.getLayoutId((String) tag);
                if (id != 0 && id != layoutId) {
                    ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, id);
                    if (binding != null) {
                        return (T) binding;
                    }
                }
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (mappers.isEmpty()) {
            try {
                // Found here by reflection on the app's package name; AndroidX instead creates the
                // generated androidx.databinding.DataBinderMapperImpl directly.
                add((DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl in " + context.getPackageName(), e);
            }
        }
        return mappers;
    }

    private static void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.getDataBinderMappers()) {
            add(dependency);
        }
    }
}
