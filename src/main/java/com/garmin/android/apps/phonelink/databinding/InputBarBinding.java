/*
 * Connects an inflated search bar layout to a DataModel so that its two image buttons call the
 * model's search and voice handlers. The constructor maps the views and wraps itself in two
 * ViewClickListener instances with source ids 1 and 2. It then calls invalidateAll, so the first
 * executeBindings pass installs those listeners. In mDirtyFlags, bit 2 marks that pass as due and
 * bit 1 marks a model change. Both bits are read and written under the object's lock.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.generated.callback.ViewClickListener;

import model.DataModel;

public class InputBarBinding extends SearchBarBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the text field is located by id, at slot 3 of the bindings array; the constructor
        // reads slots 0 to 2 as the root layout, search button and voice button.
        sViewsWithIds.put(R.id.search_input, 3);
    }

    public InputBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InputBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[2]);
        // The -1 is replaced by 2 in invalidateAll at the end of the constructor, so a fresh
        // binding reports pending work until its first executeBindings.
        this.mDirtyFlags = -1;
        this.searchButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voiceButton.setTag(null);
        setRootTag(root);
        // The int given here comes back as sourceId in onViewClick: 1 selects search and 2 selects
        // voice.
        this.mCallback5 = new ViewClickListener(this, 1);
        this.mCallback6 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2 installs the listeners; a model change alone does not touch them, because
        // each click reads mModel at the moment it happens.
        if ((dirtyFlags & 2) != 0) {
            this.searchButton.setOnClickListener(this.mCallback5);
            this.voiceButton.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted, the same id that setListener announces through
        // notifyPropertyChanged; any other id returns false.
        if (16 == variableId) {
            setListener((DataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable DataModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, @NonNull View view) {
        switch(sourceId) {
            case 1: {
                // The model is read once into a local, and a null model turns the click into a
                // no-op.
                DataModel model = mModel;
                if (model != null) {
                    model.onSearchClick();
                }
                break;
            }
            case 2: {
                DataModel model = mModel;
                if (model != null) {
                    model.onVoiceClick();
                }
                break;
            }
        }
    }
}
