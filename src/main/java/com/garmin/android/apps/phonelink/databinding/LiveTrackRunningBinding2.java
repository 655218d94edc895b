/*
 * Keeps the views of one data-bound layout in step with a single observable view model. Setting
 * the model, or any change notification from it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, calls only the model getters whose bits are
 * set, and writes the results into the views. Bit 0x1 stands for the model as a whole and 0x1000
 * for invalidateAll; every mask in executeBindings includes both, so either one refreshes every
 * view. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.garmin.android.apps.phonelink.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel;

public class LiveTrackRunningBinding2 extends LiveTrackRunningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final Button actionButton2;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final LinearLayout clickLayout;
    @NonNull
    private final TextView countView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final ListView listView;
    @NonNull
    private final Button secondButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1000 before
     * the first rebind is requested.
     */
    private long mDirtyFlags = -1L;

    public LiveTrackRunningBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 11 slots, which the private constructor
        // reads by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private LiveTrackRunningBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the view model, registered as local field
        // 0. Slot 10 goes to the superclass constructor rather than to a field declared here.
        super(component, root, 1, (Button) bindings[10]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, since mapBindings located it
        // through that tag.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.actionButton2 = (Button) bindings[2];
        this.actionButton2.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.clickLayout = (LinearLayout) bindings[5];
        this.clickLayout.setTag(null);
        this.countView = (TextView) bindings[6];
        this.countView.setTag(null);
        this.iconView = (ImageView) bindings[7];
        this.iconView.setTag(null);
        this.listView = (ListView) bindings[8];
        this.listView.setTag(null);
        this.secondButton = (Button) bindings[9];
        this.secondButton.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        
        // Marks everything dirty and schedules the first executeBindings, so the views get initial
        // values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so earlier bits are dropped; no update is lost,
                // because 0x1000 is part of every mask checked in executeBindings.
                mDirtyFlags = 0x1000L;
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
        // 38 is the only variable id accepted, the same id notifyPropertyChanged uses in
        // setViewModel. Other ids return false so the caller can tell the variable was not taken.
        if (38 == variableId) {
            setViewModel((com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel Variable) {
        // Registers the model as local field 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Variable);
        this.mViewModel = Variable;
        synchronized(this) {
            // Bit 0x1 forces every getter to be read again at the next executeBindings, since each
            // mask contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration made, so any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel) object, fieldId);
        }
        return false;
    }
    // Each generated property id of the view model marks its own dirty bit.
    private boolean onModelFieldChanged(com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and maps to the same bit as replacing the model.
        // For example, fieldId 20 sets only 0x80, which matches just the 0x1081 mask, so only the
        // icon and the list visibility are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Property ids not listed leave the flags untouched and report that nothing relevant
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a notification that arrives
        // during binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: no text, false flags,
        // a zero count and null listeners.
        String viewModelName = null;
        boolean viewModelListShown = false;
        Drawable iconViewDrawable = null;
        int listViewVisibility = 0;
        String statusViewText = null;
        int statusViewTextColor = 0;
        int statusViewBackgroundColor = 0;
        int labelViewVisibility = 0;
        boolean viewModelActive = false;
        boolean viewModelAlternateLabel = false;
        String labelViewText = null;
        int viewModelCount = 0;
        String countViewText = null;
        View.OnClickListener viewModelActionButtonClickListener = null;
        View.OnClickListener viewModelActionButton2ClickListener = null;
        View.OnClickListener viewModelLayoutClickListener = null;
        View.OnClickListener viewModelSecondButtonClickListener = null;
        BaseAdapter viewModelAdapter = null;
        String viewModelActionButtonText = null;
        // The model is read once, so the whole pass uses the same instance even if setViewModel
        // runs meanwhile.
        com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel viewModel = this.mViewModel;

        // 0x1fff covers every bit that the model and invalidateAll can set; the value computations
        // below are skipped when none of them is pending.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1081 is 0x1000 (invalidateAll) plus 0x80 (property 20) plus 0x1 (whole model).
            // Each block below is guarded in the same way by its own property bit combined with
            // these two.
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (viewModel != null) {
                        viewModelListShown = viewModel.isPaused();
                    }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if(viewModelListShown) {
                            dirtyFlags |= 0x140000L;
                    }
                    else {
                            dirtyFlags |= 0xa0000L;
                    }
                }


                    // Both values follow isPaused: true picks the first drawable and VISIBLE,
                    // while false or a null model picks the second drawable and GONE.
                    iconViewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), viewModelListShown ? 2131231123 : 2131231121);
                    listViewVisibility = viewModelListShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1003L) != 0) {

                    if (viewModel != null) {
                        viewModelName = viewModel.getSearchValue();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (viewModel != null) {
                        viewModelActionButtonClickListener = viewModel.getStopClickListener();
                    }
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (viewModel != null) {
                        viewModelActionButton2ClickListener = viewModel.getDoneClickListener();
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (viewModel != null) {
                        viewModelActive = viewModel.isTracking();
                    }
                if ((dirtyFlags & 0x1009L) != 0) {
                    if(viewModelActive) {
                            dirtyFlags |= 0x1414000L;
                    }
                    else {
                            dirtyFlags |= 0xa0a000L;
                    }
                }


                    // isTracking chooses between two strings, two background colors and two text
                    // colors. The label keeps the initial 0 (VISIBLE) only while tracking and is
                    // GONE otherwise.
                    statusViewText = viewModelActive ? statusView.getResources().getString(2131690231) : statusView.getResources().getString(2131690226);
                    if (!viewModelActive) {
                        labelViewVisibility = View.GONE;
                    }
                    statusViewBackgroundColor = ViewDataBinding.getColorFromResource(statusView, viewModelActive ? 2131099896 : 2131099895);
                    statusViewTextColor = viewModelActive ? ViewDataBinding.getColorFromResource(statusView, 2131099920) : ViewDataBinding.getColorFromResource(statusView, 2131099921);
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (viewModel != null) {
                        viewModelAlternateLabel = viewModel.isFeatureEnabled();
                    }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if(viewModelAlternateLabel) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // The label text follows isFeatureEnabled, but its visibility comes from
                    // isTracking in the 0x1009 block, so each of the two properties updates a
                    // different aspect of the same view.
                    labelViewText = labelView.getResources().getString(viewModelAlternateLabel ? 2131690230 : 2131690229);
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (viewModel != null) {
                        viewModelLayoutClickListener = viewModel.getPauseClickListener();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (viewModel != null) {
                        viewModelCount = viewModel.getItemCount();
                    }


                    // The count fills the format string resource as an Integer; a null model shows
                    // 0.
                    countViewText = java.lang.String.format(countView.getResources().getString(2131690233), Integer.valueOf(viewModelCount));
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (viewModel != null) {
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (viewModel != null) {
                        viewModelSecondButtonClickListener = viewModel.getStartClickListener();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        viewModelActionButtonText = viewModel.getStatusText();
                    }
            }
        }
        // In the second phase, each view is written only under the same mask that computed its
        // value, so a view whose inputs did not change keeps its current state.
        if ((dirtyFlags & 0x1003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            this.actionButton2.setOnClickListener(viewModelActionButton2ClickListener);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, androidx.databinding.adapters.Converters.convertColorToDrawable(statusViewBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusViewText);
            this.statusView.setTextColor(statusViewTextColor);
            this.labelView.setVisibility(labelViewVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelViewText);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            this.clickLayout.setOnClickListener(viewModelLayoutClickListener);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewText);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
            this.listView.setVisibility(listViewVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            bindingadapters.ListViewBindings.setAdapter(this.listView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.secondButton.setOnClickListener(viewModelSecondButtonClickListener);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // actionButton's listener and text come from separate properties, 37 (0x400) and 36
            // (0x800), so each can change without the other.
            this.actionButton.setOnClickListener(viewModelActionButtonClickListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelActionButtonText);
        }
    }
}
