/*
 * Connects a WatchAppSetupViewModel to a LinearLayout holding a setup Button and a status
 * TextView, using the data binding library's dirty-flag scheme. Setting the view model, or a
 * change reported by it, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears the bits under the lock, then pushes the model's message into the text view and
 * its click listener onto the button. Bit 1 means the model reference changed, bit 2 a change
 * reported with field id 17, and bit 4 a full invalidation.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmin.android.apps.phonelink.ui.binding.WatchAppSetupViewModel;

public class WatchAppSetupBinding2 extends WatchAppSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WatchAppSetupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked to collect 3 views. The constructor below reads index 0 as the root
        // LinearLayout, 1 as the TextView and 2 as the Button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WatchAppSetupBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The 1 given to the base class is the number of observed fields. It matches the single
        // registration slot 0 used by setViewModel and checked in onFieldChange.
        super(dataBindingComponent, root, 1, (Button) objects[2], (TextView) objects[1]);
        this.mDirtyFlags = -1L;
        this.setupButton.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones starting value with 4, which still selects every
        // binding at the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet everything is rebound, because bit 4 falls inside both the 7
            // mask and the 5 mask in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int childBindingId) {
        if (index == 0) {
            return this.onChangeModel((WatchAppSetupViewModel) obj, childBindingId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String statusTextValue;
        android.view.View.OnClickListener nextClickListener;
        long flags;
        synchronized (this) {
            // Flags are copied and cleared in one synchronized step. A change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WatchAppSetupViewModel viewModel = this.viewModel;
        // Example: after setViewModel alone, flags is 1; 1 & 7 and 1 & 5 are both non-zero, so
        // both the listener and the text are set. After only a field-17 change, flags is 2; the
        // listener is re-read and set, but 2 & 5 is 0, so the text is left untouched.
        long modelDirtyFlags = 7L & flags;
        if (modelDirtyFlags != 0L) {
            if ((flags & 5L) != 0L && viewModel != null) {
                statusTextValue = viewModel.getWatchAppMessage();
            } else {
                statusTextValue = null;
            }
            if (viewModel != null) {
                nextClickListener = viewModel.getNextClickListener();
            } else {
                nextClickListener = null;
            }
        } else {
            statusTextValue = null;
            nextClickListener = null;
        }

        if (modelDirtyFlags != 0L) {
            this.setupButton.setOnClickListener(nextClickListener);
        }
        if ((flags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }

    @Override
    public boolean setVariable(int fieldId, @Nullable Object object) {
        // 38 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (38 == fieldId) {
            this.setViewModel((WatchAppSetupViewModel) object);
            return true;
        }
        return false;
    }

    private boolean onChangeModel(WatchAppSetupViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            // Returning true tells the base class the change affects this binding, so it schedules
            // a rebind. Field ids other than 0 and 17 are ignored and return false.
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WatchAppSetupViewModel viewModel) {
        // Slot 0 is moved to the new model, so onFieldChange with index 0 reports only this
        // model's changes. A null model clears the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }
}
