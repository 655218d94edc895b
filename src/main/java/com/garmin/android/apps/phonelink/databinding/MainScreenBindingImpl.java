/*
 * Implements the main_screen data binding. It maps the root LinearLayout, the content_frame
 * FrameLayout and two included layouts into numbered slots, then tracks pending work in a bit set
 * of dirty flags. A change reported for either included binding sets a bit, invalidateAll marks
 * the whole binding dirty and requests a rebind, and executeBindings clears the flags and runs
 * both included bindings. Reads and writes of mDirtyFlags lock on this, while calls into the
 * included bindings are made outside the lock.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.android.apps.phonelink.R;

public class MainScreenBindingImpl extends MainScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 and 2 are the included layouts declared inside
        // slot 0, and 3 is content_frame, added through sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"unified_search_layout", "main_screen_notification_layout"},
                        new int[] {1, 2}, new int[] {R.layout.unified_search_layout,
                        com.garmin.android.apps.phonelink.R.layout.main_screen_notification_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public MainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 4-entry array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two ids that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (ToggleBinding) bindings[2]
            , (SearchBarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the slots are mapped; setRootTag then records this binding on
        // the root view so later lookups on that view can find it.
        this.rootLayout.setTag(null);
        // Links each included binding to this one as its containing binding, so rebind requests
        // from the children are routed through this binding.
        setContainedBinding(this.unifiedSearchLayout);
        setContainedBinding(this.notificationLayout);
        setRootTag(root);
        // Starts out dirty so that the first pass runs executeBindings. By this point the field
        // initializer's all-ones value is replaced with 0x4.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding has work pending; otherwise each included binding is
            // asked, because it may have pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notificationLayout.hasPendingBindings()) {
            return true;
        }
        if (unifiedSearchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 stands for the whole binding, and the per-child
                // bits are dropped because both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        notificationLayout.invalidateAll();
        unifiedSearchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both included bindings, so they follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        notificationLayout.setLifecycleOwner(lifecycleOwner);
        unifiedSearchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two observed included bindings; any other id reports that
        // nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((SearchBarBinding) object, fieldId);
            case 1 :
                return onChangeToggle((ToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(SearchBarBinding ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. For notificationLayout it sets bit 0x1, so
        // flags of 0x4 become 0x5 and hasPendingBindings returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggle(ToggleBinding ViewModel, int fieldId) {
        // Same rule for unifiedSearchLayout with bit 0x2; for example, flags of 0 become 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a new bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.notificationLayout);
        ViewDataBinding.executeBindingsOn(this.unifiedSearchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationLayout
        flag 1 (0x2L): unifiedSearchLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
