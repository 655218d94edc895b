/*
 * Drives a single TextView inside a LinearLayout from a TrackingViewModel that is set through
 * setActionHandler. onViewModelChanged turns the model's property changes into dirty bits, and
 * executeBindings reads those bits to recompute only the affected values. Colors come from
 * isRunning, visibility from isActive, text from getStatusText and the click handler from
 * getToggleClickListener. Every one of them is also refreshed when the whole model is replaced or
 * on invalidateAll.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.TrackingViewModel;

public class SettingsItemBinding extends SummaryBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView mboundView1;
    /**
     * Bit layout: 0x1 is the model, 0x2 property 9, 0x4 property 28, 0x8 property 26, 0x10
     * property 25 and 0x20 invalidateAll. It starts with every bit set, but the constructor resets
     * it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public SettingsItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects two views, the root and the text view, which the private
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields: the TrackingViewModel at index 0.
        super(bindingComponent, root, 1);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask that executeBindings tests (0x31, 0x23, 0x29, 0x25), so
            // on its own it refreshes all four bound attributes.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TrackingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // Maps the view model's property ids to dirty flags
    private boolean onViewModelChanged(TrackingViewModel ViewModel, int fieldId) {
        // Each listed id sets exactly one bit. An id not listed, such as 10, returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActionHandler(@androidx.annotation.Nullable TrackingViewModel ViewModel) {
        // Moves the observation of local field 0 to the new handler and away from the previous
        // one, then marks 0x1 so that all four attributes are recomputed on the next pass.
        updateRegistration(0, ViewModel);
        this.actionHandler = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the update
        // sets bits for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackingViewModel actionHandler = this.actionHandler;
        // Only backgroundColor gets a default here. The other locals are assigned on every path
        // below, and backgroundColor is used only under the 0x23 mask, which also assigns it.
        int backgroundColor = 0;
        int actionHandlerIsActiveViewVISIBLEViewGONE;
        int textColor;
        String actionHandlerStatusText;
        android.view.View.OnClickListener actionHandlerToggleClickListener;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 covers the model, property 25 and invalidateAll, the only inputs to
            // visibility. A null actionHandler counts as not active, so the view becomes GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                boolean actionHandlerIsActive = false;
                if (actionHandler != null) {
                    // read actionHandler.isActive()
                    actionHandlerIsActive = actionHandler.isActive();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (actionHandlerIsActive) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read actionHandler.isActive() ? View.VISIBLE : View.GONE
                actionHandlerIsActiveViewVISIBLEViewGONE = actionHandlerIsActive ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but it is never applied on this path because
                // setVisibility runs only under the same 0x31 mask.
                actionHandlerIsActiveViewVISIBLEViewGONE = 0;
            }
            // Mask 0x23 covers the model, property 9 and invalidateAll. For example, when property
            // 9 fires the flags are 0x2, so only the colors are recomputed and applied. A null
            // handler counts as not running.
            if ((dirtyFlags & 0x23L) != 0) {
                boolean actionHandlerIsRunning = false;
                if (actionHandler != null) {
                    // read actionHandler.isRunning()
                    actionHandlerIsRunning = actionHandler.isRunning();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (actionHandlerIsRunning) {
                        dirtyFlags |= 0x280L;
                    } else {
                        dirtyFlags |= 0x140L;
                    }
                }

                // Each color is one of two resources chosen by the running state, and both are
                // resolved against the text view.
                backgroundColor = actionHandlerIsRunning ? getColorFromResource(mboundView1, 2131099895) : getColorFromResource(mboundView1, 2131099896);
                textColor = getColorFromResource(mboundView1, actionHandlerIsRunning ? 2131099921 : 2131099920);
            } else {
                textColor = 0;
            }
            // read actionHandler.getStatusText()
            actionHandlerStatusText = (dirtyFlags & 0x29L) != 0 && actionHandler != null ? actionHandler.getStatusText() : null;
            // Mask 0x25 covers the model, property 28 and invalidateAll. When this mask is set and
            // the handler is null, the listener is cleared.
            if ((dirtyFlags & 0x25L) != 0 && actionHandler != null) {
                // read actionHandler.getToggleClickListener()
                actionHandlerToggleClickListener = actionHandler.getToggleClickListener();
            } else {
                actionHandlerToggleClickListener = null;
            }
        } else {
            // No tracked bit is set, so nothing below is applied and these values only satisfy
            // definite assignment.
            actionHandlerIsActiveViewVISIBLEViewGONE = 0;
            textColor = 0;
            actionHandlerStatusText = null;
            actionHandlerToggleClickListener = null;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Background and text color are applied together because both come from the same
            // isRunning read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            mboundView1.setOnClickListener(actionHandlerToggleClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, actionHandlerStatusText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView1.setVisibility(actionHandlerIsActiveViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 38 is routed to setActionHandler. Any other id leaves the binding unchanged
        // and returns false.
        if (38 == variableId) {
            setActionHandler((TrackingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
