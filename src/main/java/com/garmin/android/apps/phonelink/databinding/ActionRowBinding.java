/*
 * Binds a row of three text views and two buttons to a MessageViewModel through the data binding
 * runtime. setBinding and the observer callbacks (onFieldChange, setDirtyFlagForField) only set
 * bits in mDirtyFlags and ask for a rebind, and executeBindings later reads those bits to decide
 * which views to update. Bit 0x1 marks a new or wholly changed model; bits 0x2, 0x4, 0x8 and 0x10
 * mark single observed properties; bit 0x20 marks a full invalidation. The private constructor
 * must run invalidateAll last, so the first pass fills every view.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.MessageViewModel;

public class ActionRowBinding extends ButtonDataBinding {
    /**
     * Both lookup tables are null, so mapBindings receives no included layouts and no extra
     * id-to-index table.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    private final Button actionButton;
    /**
     * Pending-change bit mask, guarded by synchronized(this). It starts at -1, but the
     * constructor's invalidateAll replaces that with 0x20 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final RelativeLayout layoutRoot;
    @androidx.annotation.NonNull
    private final TextView nameText;
    @androidx.annotation.NonNull
    private final TextView subtitleText;
    @androidx.annotation.NonNull
    private final TextView titleText;

    public ActionRowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 6 is the size of the bindings array; the private constructor reads indices 0 to 5
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask that executeBindings tests (0x31, 0x25, 0x23,
                // 0x29). Setting only this bit therefore refreshes all four view groups on the
                // next pass.
                this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new model or a property change, counts as
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 belongs to this binding; any other id returns false. A value that is
        // not a MessageViewModel makes the cast throw ClassCastException.
        if (38 == variableId) {
            setBinding((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBinding(@androidx.annotation.Nullable MessageViewModel Binding) {
        // Registers the model in observer slot 0, which is why onFieldChange treats localFieldId 0
        // as this model. Passing null drops the observer on the previous model.
        updateRegistration(0, Binding);
        this.binding = Binding;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the model refreshes every view, the same as a
            // full invalidation.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a change in any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return setDirtyFlagForField((MessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its dirty bit: 0 (whole object) to 0x1, 10 to 0x2, 31 to 0x4,
     * 33 to 0x8, and 11 to 0x10. It returns false for unknown ids, so those trigger no rebind.
     */
    private boolean setDirtyFlagForField(MessageViewModel Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 33) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsLocal = 0;
        String nameTextAndroidBooleanSupportTextViewCycleName = null;
        String titleTextAndroidBooleanSupportTextViewCycleName = null;
        android.view.View.OnClickListener titleTextAndroidBooleanSupportTextViewCycleActionAndroidViewViewOnClickListener = null;
        String titleTextAndroidBooleanSupportTextViewCycleSubtitleFinalJavaLangString = null;
        android.view.View.OnClickListener titleTextAndroidBooleanSupportTextViewCycleException = null;
        boolean titleTextAndroidBooleanSupportTextViewCycleCycleResumeRunningBoolean = false;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garmin.android.apps.phonelink.ui.binding.MessageViewModel firmwareViewModel = this.binding;
        // 0x3f covers all six bits; if none is set, no model getter is called.
        if ((0x3fL & mDirtyFlagsLocal) != 0) {
            // 0x31 combines 0x1, 0x10 (field 11) and 0x20. For example, when only field 11
            // changes, the flags are 0x10, and only the primary listener is read and reapplied.
            if (((mDirtyFlagsLocal & 0x31L) != 0) && (firmwareViewModel != null)) {
                titleTextAndroidBooleanSupportTextViewCycleActionAndroidViewViewOnClickListener = firmwareViewModel.getPrimaryClickListener();
            }
            // 0x25 combines 0x1, 0x4 (field 31) and 0x20, and drives the subtitle.
            if (((mDirtyFlagsLocal & 0x25L) != 0) && (firmwareViewModel != null)) {
                titleTextAndroidBooleanSupportTextViewCycleSubtitleFinalJavaLangString = firmwareViewModel.getMessage();
            }
            // 0x23 combines 0x1, 0x2 (field 10) and 0x20. The one boolean from isFeatureEnabled
            // selects the resource strings for both the title and the name labels.
            if ((mDirtyFlagsLocal & 0x23L) != 0) {
                if (firmwareViewModel != null) {
                    titleTextAndroidBooleanSupportTextViewCycleCycleResumeRunningBoolean = firmwareViewModel.isFeatureEnabled();
                }
                if ((mDirtyFlagsLocal & 0x23L) != 0) {
                    if (titleTextAndroidBooleanSupportTextViewCycleCycleResumeRunningBoolean) {
                        mDirtyFlagsLocal |= 0x280L;
                    }
                    else {
                        mDirtyFlagsLocal |= 0x140L;
                    }
                }
                titleTextAndroidBooleanSupportTextViewCycleName = (titleTextAndroidBooleanSupportTextViewCycleCycleResumeRunningBoolean) ? titleText.getResources().getString(2131690222) : titleText.getResources().getString(2131690221);
                nameTextAndroidBooleanSupportTextViewCycleName = nameText.getResources().getString(titleTextAndroidBooleanSupportTextViewCycleCycleResumeRunningBoolean ? 2131689710 : 2131689912);
            }
            // 0x29 combines 0x1, 0x8 (field 33) and 0x20, and drives the secondary listener on
            // actionButton.
            if (((mDirtyFlagsLocal & 0x29L) != 0) && (firmwareViewModel != null)) {
                titleTextAndroidBooleanSupportTextViewCycleException = firmwareViewModel.getSecondaryClickListener();
            }
        }
        if ((mDirtyFlagsLocal & 0x31L) != 0) {
            // button is the field of the ButtonDataBinding superclass, filled from bindings[5]. It
            // gets the primary listener, while actionButton gets the secondary one.
            this.button.setOnClickListener(titleTextAndroidBooleanSupportTextViewCycleActionAndroidViewViewOnClickListener);
        }
        if ((mDirtyFlagsLocal & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidBooleanSupportTextViewCycleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidBooleanSupportTextViewCycleName);
        }
        if ((mDirtyFlagsLocal & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleTextAndroidBooleanSupportTextViewCycleSubtitleFinalJavaLangString);
        }
        if ((mDirtyFlagsLocal & 0x29L) != 0) {
            this.actionButton.setOnClickListener(titleTextAndroidBooleanSupportTextViewCycleException);
        }
    }

    private ActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots; only slot 0 is used, by setBinding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            );
        this.actionButton = (android.widget.Button) bindings[4];
        // Clears the tags that mapBindings used to locate each view.
        this.actionButton.setTag(null);
        this.button.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

}
