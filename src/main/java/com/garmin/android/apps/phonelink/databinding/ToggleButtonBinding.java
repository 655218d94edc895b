/*
 * Wires a layout's toggle button and status text to a ToggleBindingHandler. Two ViewClickListener
 * instances, created once in the constructor, carry source ids 1 and 2, which onViewClick uses to
 * call toggleBluetoothService or onNotificationAction on the handler it reads at click time.
 * executeBindings attaches those listeners only on a full rebind, so replacing the handler through
 * setListener takes effect without re-attaching anything.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.generated.callback.ViewClickListener;

import handler.ToggleBindingHandler;

public class ToggleButtonBinding extends ToggleBinding implements ViewClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id, so all three views come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public ToggleButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, in order: the root layout, the toggle button and the status text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bluetoothToggle and statusText are the superclass fields set from bindings[1] and
        // bindings[2] just above.
        this.bluetoothToggle.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ViewClickListener(this, 1);
        clickListener2 = new ViewClickListener(this, 2);
        // Replaces the all-ones initial value with 0x2, the only bit that executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 16 is the id that setListener passes to notifyPropertyChanged; any other id returns
        // false.
        if (16 == variableId) {
            setListener((ToggleBindingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ToggleBindingHandler Presenter) {
        this.mToggleHandler = Presenter;
        synchronized(this) {
            // Bit 0x1 is set, but no binding tests it, so the next pass re-attaches nothing; the
            // listeners already read mToggleHandler when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll. The listeners are fixed objects, so attaching them once
        // per full rebind is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bluetoothToggle.setOnClickListener(clickListener1);
            this.statusText.setOnClickListener(clickListener2);
        }
    }
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // A sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ToggleBindingHandler toggleHandler = this.mToggleHandler;


                // The handler is copied to a local first, so a setListener(null) arriving between
                // this check and the call cannot cause a NullPointerException. With no handler,
                // the click is ignored.
                if (toggleHandler != null) {
                    toggleHandler.toggleBluetoothService();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ToggleBindingHandler toggleHandler = this.mToggleHandler;


                if (toggleHandler != null) {
                    toggleHandler.onNotificationAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
