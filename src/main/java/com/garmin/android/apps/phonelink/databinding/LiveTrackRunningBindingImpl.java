/*
 * Binds a ContactSearchViewModel to a layout with a search box, a result list, empty and content
 * panels, and inherited positive and negative buttons and message text. Changes reach it through
 * observable registrations, which onFieldChange turns into bits in mDirtyFlags. requestRebind then
 * leads to executeBindings, which snapshots and clears the bits, reads only the view model
 * properties whose bits are set, and pushes the results into the views. The search box also writes
 * back: its text watcher copies typed text into viewModel.searchText, whose change marks the
 * search text bit again. Bit 0x10000, set by invalidateAll, refreshes every view.
 */
package com.garmin.android.apps.phonelink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LiveTrackRunningBindingImpl extends DialogBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; the single entry puts that view
        // at slot 11 of the bindings array, which the constructor passes to the superclass as its
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296399, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout container2;
    @androidx.annotation.NonNull
    private final android.widget.TextView emptyText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout contentLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    private final android.widget.Button actionButton;
    @androidx.annotation.NonNull
    private final android.widget.AutoCompleteTextView searchView;
    @androidx.annotation.NonNull
    private final android.widget.ImageView toggleImage;
    @androidx.annotation.NonNull
    private final android.widget.ListView resultsList;
    /**
     * Reverse half of the two-way binding on the search box: executeBindings installs it through
     * setTextWatcher, and it runs whenever the search box text changes, copying the text into the
     * view model.
     */
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String searchTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LiveTrackRunningBindingImpl.this.searchView);
            // viewModel.searchText.set((java.lang.String) callbackArg_0)
            com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel viewModel = LiveTrackRunningBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // Both the view model and its searchText field may be null; in either case the typed
            // text is dropped rather than stored.
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            if (viewModelJavaLangObjectNull) {



                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // Setting the field fires onChangeSearchText, which marks bit 0x1 and
                    // schedules a rebind that writes the same text back;
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so the
                    // edit does not loop.
                    viewModelSearchText.set(((java.lang.String) (searchTextValue)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and collects 12 views into an array by their binding
     * tags and the sViewsWithIds table; the private constructor then unpacks that array.
     */
    public LiveTrackRunningBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiveTrackRunningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 for viewModel.searchText and slot 1 for
        // the view model itself. Slots 11, 9, 10 and 7 become the superclass's LinearLayout, two
        // Buttons and TextView.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.container2 = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view's marker tag is cleared once the view has been captured; the inherited
        // views get the same treatment below.
        this.container2.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.searchView = (android.widget.AutoCompleteTextView) bindings[5];
        this.searchView.setTag(null);
        this.toggleImage = (android.widget.ImageView) bindings[6];
        this.toggleImage.setTag(null);
        this.resultsList = (android.widget.ListView) bindings[8];
        this.resultsList.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first pass with every binding marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10000 alone matches every mask in executeBindings, so
                // one pass rereads all properties and also installs the search box text watcher,
                // the only step keyed to this bit alone.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings clears the flags, and again
            // after any change is marked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the variable id this binding maps to viewModel; any other id is reported back as
        // not set by returning false.
        if (38 == variableId) {
            setViewModel((com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel ViewModel) {
        // Registers the new view model in observable slot 1, replacing any earlier one, so its
        // property changes arrive in onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every property mask except the bare 0x10000 one, so a new view model,
            // even a null one, rereads all its properties but leaves the text watcher as it is.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed, then asks for a rebind.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration, where 0 is viewModel.searchText and 1
        // is the view model; the return value says whether the change dirtied anything.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.databinding.ObservableField<java.lang.String> SearchText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the field's whole value, marks bit 0x1, which makes
            // executeBindings reread the text.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit, which is then tested against the masks in
        // executeBindings; fieldId 0 marks bit 0x2, the same as a new view model, so everything is
        // reread. For example, fieldId 10 sets 0x400, so only the 0x10402 blocks run: the feature
        // flag, the positive button visibility, and the negative button and message texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // Property 12 reuses bit 0x1, the search text bit, so the searchText field is read
            // again and re-registered in slot 0.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unknown property ids change nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change marked while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the view model is null: false flags, and null values
        // and listeners, which clear the views' handlers and adapters when applied.
        java.lang.String searchTextValue = null;
        boolean viewModelAllowNewEntries = false;
        int isFeatureEnabledViewVISIBLEViewGONE = 0;
        int viewModelAllowNewEntriesViewGONEViewVISIBLE = 0;
        int viewModelAllowNewEntriesViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        android.widget.AdapterView.OnItemLongClickListener viewModelItemLongClickListener = null;
        android.view.View.OnClickListener viewModelSaveClickListener = null;
        boolean viewModelIsFeatureEnabled = false;
        android.widget.BaseAdapter viewModelAdapter = null;
        com.garmin.android.apps.phonelink.ui.binding.ContactSearchViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelAddClickListener = null;
        java.lang.String viewModelSearchValue = null;
        android.widget.CursorAdapter viewModelContactsAdapter = null;
        boolean viewModelHasValidSearch = false;
        boolean viewModelHasItems = false;
        android.view.View.OnClickListener viewModelDoneClickListener = null;
        java.lang.String messageTextValue = null;
        java.lang.String negativeButtonText = null;
        android.widget.TextView.OnEditorActionListener viewModelEditorActionListener = null;
        android.view.View.OnClickListener viewModelCancelButton = null;
        android.widget.AdapterView.OnItemClickListener viewModelItemClickListener = null;

        // 0x1ffff covers bits 0x1 through 0x10000, so this block runs when any bit is set; each
        // inner block recomputes one value only if its mask overlaps the snapshot.
        if ((dirtyFlags & 0x1ffffL) != 0) {


                // allowNewEntries is reread on a full refresh, a new view model or property 15
                // (bit 0x4).
                if ((dirtyFlags & 0x10006L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allowNewEntries
                            viewModelAllowNewEntries = viewModel.isAllowNewEntries();
                        }
                    if((dirtyFlags & 0x10006L) != 0) {
                        if(viewModelAllowNewEntries) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read viewModel.allowNewEntries ? View.GONE : View.VISIBLE
                        viewModelAllowNewEntriesViewGONEViewVISIBLE = ((viewModelAllowNewEntries) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.allowNewEntries ? View.VISIBLE : View.GONE
                        viewModelAllowNewEntriesViewVISIBLEViewGONE = ((viewModelAllowNewEntries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Mask 0x10003 includes the searchText bit 0x1, so a new view model or a replaced
                // searchText field re-registers slot 0 to whichever field is current;
                // updateRegistration with null drops the old listener.
                if ((dirtyFlags & 0x10003L) != 0) {


                        // read viewModel.searchText
                        viewModelSearchText = viewModel != null ? viewModel.searchText : null;

                    updateRegistration(0, viewModelSearchText);


                        // A null field leaves the text null, which setText below shows as empty.
                        if (viewModelSearchText != null) {
                            // read viewModel.searchText.get()
                            searchTextValue = viewModelSearchText.get();
                        }
                }
                if ((dirtyFlags & 0x11002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemLongClickListener
                            viewModelItemLongClickListener = viewModel.getItemLongClickListener();
                        }
                }
                if ((dirtyFlags & 0x14002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saveClickListener
                            viewModelSaveClickListener = viewModel.getSaveClickListener();
                        }
                }
                if ((dirtyFlags & 0x10402L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFeatureEnabled
                            viewModelIsFeatureEnabled = viewModel.isFeatureEnabled();
                        }
                    if((dirtyFlags & 0x10402L) != 0) {
                        if(viewModelIsFeatureEnabled) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // read viewModel.isFeatureEnabled ? View.VISIBLE : View.GONE
                        isFeatureEnabledViewVISIBLEViewGONE = ((viewModelIsFeatureEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // Both texts come from a pair of string resources picked by the same flag;
                        // the lookup runs even with a null view model, which then selects the
                        // second id of each pair.
                        negativeButtonText = this.negativeButton.getResources().getString((viewModelIsFeatureEnabled) ? (2131689941) : (2131689940));
                        messageTextValue = this.messageText.getResources().getString((viewModelIsFeatureEnabled) ? (2131690220) : (2131690219));
                }
                if ((dirtyFlags & 0x10802L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                        }
                }
                if ((dirtyFlags & 0x10202L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addClickListener
                            viewModelAddClickListener = viewModel.getAddClickListener();
                        }
                }

                if ((dirtyFlags & 0x10022L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contactsAdapter
                            viewModelContactsAdapter = viewModel.getContactsAdapter();
                        }
                }
                if ((dirtyFlags & 0x10102L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasValidSearch
                            viewModelHasValidSearch = viewModel.isSearchValid();
                        }
                }
                if ((dirtyFlags & 0x12002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasItems
                            viewModelHasItems = viewModel.isItemsAvailable();
                        }
                }
                if ((dirtyFlags & 0x10012L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.doneClickListener
                            viewModelDoneClickListener = viewModel.getDoneClickListener();
                        }
                }
                if ((dirtyFlags & 0x10042L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editorActionListener
                            viewModelEditorActionListener = viewModel.getEditorActionListener();
                        }
                }
                if ((dirtyFlags & 0x18002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cancelClickListener
                            viewModelCancelButton = viewModel.getCancelClickListener();
                        }
                }
                if ((dirtyFlags & 0x1000aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchValue
                            viewModelSearchValue = viewModel.getSearchValue();
                        }
                }
                if ((dirtyFlags & 0x10082L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemClickListener
                            viewModelItemClickListener = viewModel.getItemClickListener();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10006L) != 0) {

            // The two visibilities are opposite: with allowNewEntries true, emptyText is VISIBLE
            // and contentLayout GONE; with false, including a null view model, it is the reverse.
            this.emptyText.setVisibility(viewModelAllowNewEntriesViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(viewModelAllowNewEntriesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1000aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSearchValue);
        }
        if ((dirtyFlags & 0x10012L) != 0) {

            this.actionButton.setOnClickListener(viewModelDoneClickListener);
        }
        if ((dirtyFlags & 0x10022L) != 0) {

            bindingadapters.AutoCompleteBindings.setAdapter(this.searchView, viewModelContactsAdapter);
        }
        if ((dirtyFlags & 0x10042L) != 0) {

            this.searchView.setOnEditorActionListener(viewModelEditorActionListener);
        }
        if ((dirtyFlags & 0x10082L) != 0) {

            this.searchView.setOnItemClickListener(viewModelItemClickListener);
        }
        if ((dirtyFlags & 0x10003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchView, searchTextValue);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            // Runs only on the 0x10000 bit, so the watcher carrying searchTextListener is
            // installed by invalidateAll passes and not reinstalled on each property change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        if ((dirtyFlags & 0x10102L) != 0) {

            // toggleImage is enabled only while the search is valid, and it takes the add
            // listener; a null view model disables it.
            this.toggleImage.setEnabled(viewModelHasValidSearch);
        }
        if ((dirtyFlags & 0x10202L) != 0) {

            this.toggleImage.setOnClickListener(viewModelAddClickListener);
        }
        if ((dirtyFlags & 0x10802L) != 0) {

            bindingadapters.ListViewBindings.setAdapter(this.resultsList, viewModelAdapter);
        }
        if ((dirtyFlags & 0x11002L) != 0) {

            this.resultsList.setOnItemLongClickListener(viewModelItemLongClickListener);
        }
        if ((dirtyFlags & 0x12002L) != 0) {

            // Both buttons share the hasItems flag, so with no items neither can be pressed.
            this.positiveButton.setEnabled(viewModelHasItems);
            this.negativeButton.setEnabled(viewModelHasItems);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            this.positiveButton.setOnClickListener(viewModelSaveClickListener);
        }
        if ((dirtyFlags & 0x10402L) != 0) {

            // positiveButton is GONE unless isFeatureEnabled is true; the negative button's text
            // and the message swap with the same flag.
            this.positiveButton.setVisibility(isFeatureEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, negativeButtonText);
            this.negativeButton.setText(negativeButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // A null view model or listener leaves negativeButton with no click handler.
            this.negativeButton.setOnClickListener(viewModelCancelButton);
        }
    }
}
