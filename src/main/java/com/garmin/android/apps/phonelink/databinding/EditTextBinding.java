/*
 * Connects a TextInputViewModel to a LinearLayout holding an EditText and a button. Observable
 * changes arrive through onFieldChange, which maps the model (local field 0) and its inputText
 * field (local field 1) to dirty bits. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views that the set bits touch. User edits flow back through
 * textWatcher into inputText, so text moves both ways, while the button only receives the model's
 * submit listener.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.TextInputViewModel;

/**
 * Two-way binds an EditText to viewModel.inputText and a button to the submit listener. Dirty bits: 0x1
 * is the model, 0x2 is the contents of text, 0x4 is model property 27, and 0x8 is invalidateAll.
 */
public class EditTextBinding extends ViewModelBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final EditText editText;
    @androidx.annotation.NonNull
    private final Button actionButton;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * the first rebind.
     */
    private long mDirtyFlags = -1L;

    public EditTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects the three views of this layout, which the private constructor reads
        // by index as root, edit text and button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: index 0 for the view model and index 1 for
        // its inputText.
        super(bindingComponent, root, 2);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        editText = (EditText) bindings[1];
        editText.setTag(null);

        actionButton = (Button) bindings[2];
        actionButton.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 set, and every mask tested in executeBindings includes it, so the first
        // pass installs the text watcher, the text and the click listener.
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
            // Assigns the flags instead of OR-ing them, because 0x8 alone already selects every
            // update in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TextInputViewModel) object, fieldId);
            case 1:
                return onTextChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(TextInputViewModel ViewModel, int fieldId) {
        // Only property 27 marks anything besides a whole-model change, and it feeds only the
        // click listener (mask 0xd). Any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable TextInputViewModel ViewModel) {
        // Moves the observation of local field 0 to the new model, so the previous model's changes
        // stop arriving. notifyPropertyChanged(38) uses the same id that setVariable accepts.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> viewModelText = null;
        TextInputViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextGet = null;
        android.view.View.OnClickListener viewModelSubmitClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb covers model, text and invalidateAll. For example, setting inputText from
            // code sets only 0x2, so this branch runs and the text is updated, but the click
            // listener branch (0xd) is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelText = viewModel.inputText;
                }
                // Registered even when null, so replacing the model moves the observation to the
                // new model's inputText, or drops it when there is none.
                updateRegistration(1, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.inputText.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // Mask 0xd covers model, property 27 and invalidateAll. Only the submit listener
            // depends on these, and a null model clears the listener.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubmitClickListener()
                    viewModelSubmitClickListener = viewModel.getSubmitClickListener();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelTextGet);
        }
        // The watcher is installed only on a full invalidation. Model swaps do not need to
        // reinstall it, because it reads this.viewModel when it fires.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.actionButton.setOnClickListener(viewModelSubmitClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 38 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (38 == variableId) {
            setViewModel((TextInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Writes the edited text back into viewModel.inputText
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the current text into inputText of whichever model is set at that moment.
            // With no model, or a model whose inputText is null, the edit is not stored.
            java.lang.String callbackAttrvalue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            TextInputViewModel viewModel = EditTextBinding.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelText = viewModel.inputText;
                if (viewModelText != null) {
                    viewModelText.set(callbackAttrvalue);
                }
            }
        }
    };
}
