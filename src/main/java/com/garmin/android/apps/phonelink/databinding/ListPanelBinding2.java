/*
 * Keeps a list panel in step with a ConnectIQDeviceViewModel: the list's adapter, item click
 * listener and root view, plus the action button's enabled state and click listener. Setters and
 * view-model change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and re-applies only the views whose bits are set. The
 * constructor maps four views, observes the view model as its single field, and starts with every
 * binding dirty.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ListViewBindings;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.binding.ConnectIQDeviceViewModel;

public class ListPanelBinding2 extends TextViewBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header view is given slot 3 by id, which is why the constructor reads it from
        // bindings[3] and passes it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textHeader, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ListView listView;
    @NonNull
    private final Button actionButton;

    public ListPanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views from root; slots 0 to 2 are the root layout, the
        // list and the button read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been picked up into its field.
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[1];
        this.listView.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so mDirtyFlags goes from all ones to 0x40, and
        // the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so it forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 and 38 are the same ids that setRoot and setViewModel pass to notifyPropertyChanged.
        // Any other id returns false, so the caller can tell it was not handled.
        if (14 == variableId) {
            setRoot((android.view.View) variable);
        }
        else if (38 == variableId) {
            setViewModel((ConnectIQDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoot(@Nullable View Root) {
        this.mBoundView = Root;
        synchronized(this) {
            // Bit 0x2 affects only the root view applied to the list (mask 0x42).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ConnectIQDeviceViewModel ViewModel) {
        // Registers the new model as observed field 0 so that its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new model refreshes the adapter, both
            // listeners and the enabled state together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ConnectIQDeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ConnectIQDeviceViewModel ViewModel, int fieldId) {
        // A change to all properties marks the whole model dirty, just as setting a new model
        // does.
        if (fieldId == com.garmin.android.apps.phonelink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View root = this.mBoundView;
        ConnectIQDeviceViewModel viewModel = this.mViewModel;
        AdapterView.OnItemClickListener viewModelItemClickListener = null;
        boolean viewModelHasDevices = false;
        BaseAdapter viewModelCiqAdapter = null;
        View.OnClickListener viewModelSelectClickListener = null;
        // 0x7d is the union of the four view-model masks, and each getter is called only when its
        // own mask matches. For example, a property-23 change leaves only 0x8, which matches only
        // 0x49, so only getItemClickListener and setOnItemClickListener run.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {
                // With a null model the defaults stay in place: a null adapter, null listeners,
                // and false, which disables the button.
                if (viewModel != null) {
                    viewModelCiqAdapter = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelSelectClickListener = viewModel.getSelectClickListener();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    viewModelHasDevices = viewModel.isDevicesAvailable();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    viewModelItemClickListener = viewModel.getItemClickListener();
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            ListViewBindings.setAdapter(this.listView, viewModelCiqAdapter);
        }
        // root is applied on mask 0x42, which does not depend on the view model.
        if ((dirtyFlags & 0x42L) != 0) {

            ListViewBindings.setRootView(this.listView, root);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.listView.setOnItemClickListener(viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.actionButton.setEnabled(viewModelHasDevices);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.actionButton.setOnClickListener(viewModelSelectClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
