/*
 * Data-binding view model for picking email addresses, either typed into a search box or chosen
 * from a contacts list. Typed text lives in searchText, and every change to it notifies a binding
 * property so that dependent views refresh. The add button, an editor action and a contact tap all
 * go through addEntry, which appends new valid addresses to the inherited selectedKeys and adapter
 * and then clears the search text. Done, save, cancel and long press are forwarded to the
 * listener, and keyboard hiding uses the stored context.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.bussiness.adapters.ContactsAdapter;
import com.garmin.android.apps.phonelink.util.livetracking.EmailAddress;

public class ContactSearchViewModel extends LiveTrackBaseViewModel {

    /**
     * Starts empty and is reset to empty after each valid address is submitted.
     */
    @Bindable
    public final ObservableField<String> searchText;
    private ContactsAdapter contactsAdapter;
    private ContactSearchListener listener;
    private Context context;
    private boolean allowNewEntries;

    @Bindable
    public boolean isFeatureEnabled() {
        return PhoneLinkApp.getInstance().isLiveTrackDispatchEnabled();
    }

    @Bindable
    public boolean isAllowNewEntries() {
        return allowNewEntries;
    }

    @Bindable
    public boolean isItemsAvailable() {
        // Counts rows in the inherited selected-address adapter, not in the contacts adapter.
        return adapter.getCount() > 0;
    }

    public ContactSearchViewModel(Context ctx, boolean isAllowNewEntries) {
        // Passes true as showDeleteColumn to the inherited adapter.
        super(ctx, true);
        allowNewEntries = isAllowNewEntries;
        contactsAdapter = new ContactsAdapter(ctx);
        context = ctx;
        searchText = new ObservableField<>("");

        // Any change to searchText, including the reset in addEntry, notifies binding property id
        // 3.
        searchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ContactSearchViewModel.this.notifyPropertyChanged(3);
            }
        });
    }

    public void setListener(ContactSearchListener listener) {
        this.listener = listener;
    }

    @Override
    @Bindable
    public View.OnClickListener getDoneClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDoneClicked();
                }
            }
        };
    }

    @Bindable
    public View.OnClickListener getAddClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw search text goes through the same validation as other entries; invalid
                // text reaches onTextSubmitted instead.
                addEntry(new EmailAddress(searchText.get()));
                hideKeyboard(v);
            }
        };
    }

    @Bindable
    public AdapterView.OnItemClickListener getItemClickListener() {
            return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The contacts adapter yields an EmailAddress for the tapped row, which is then
                // validated like typed text.
                addEntry(contactsAdapter.getItem(position));
                hideKeyboard(view);
            }
        };
    }

    @Bindable
    public CursorAdapter getContactsAdapter() {
        return contactsAdapter;
    }

    @Bindable
    public TextView.OnEditorActionListener getEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, next and go all submit the current text and consume the event; any other
                // action returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO) {

                    addEntry(new EmailAddress(searchText.get()));
                    hideKeyboard(v);
                    return true;
                }

                return false;
            }
        };
    }

    @Bindable
    public AdapterView.OnItemLongClickListener getItemLongClickListener() {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Reads from the selected-address adapter and returns false, so the long press
                    // is not reported as consumed.
                    listener.onItemLongPressed((EmailAddress) adapter.getItem(position));
                }
                return false;
            }
        };
    }

    @Bindable
    public View.OnClickListener getSaveClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSaveClicked();
                }
                hideKeyboard(v);
            }
        };
    }

    @Bindable
    public View.OnClickListener getCancelClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        };
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token to target the keyboard of that view's window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Bindable
    public boolean isSearchValid() {
        String searchValue = searchText.get();
        // True only for non-empty text that EmailAddress also accepts; an empty box is rejected
        // without calling the validator.
        return !TextUtils.isEmpty(searchValue) && EmailAddress.isValidAddress(searchValue);
    }

    /**
     * Valid addresses clear the box and are reported through onItemAdded even when already listed;
     * invalid ones leave the text as it is and are reported through onTextSubmitted.
     */
    private void addEntry(EmailAddress entry) {
        String key = entry.getAddress();
        if (EmailAddress.isValidAddress(key)) {
            // Addresses already in the list are not added again, whatever their case.
            boolean hasKey = false;
            for (String k : selectedKeys) {
                if (k.equalsIgnoreCase(key)) {
                    hasKey = true;
                }
            }
            if (!selectedKeys.contains(key) && !hasKey) {
                selectedKeys.add(key);
                adapter.add(entry);
                adapter.notifyDataSetChanged();
                notifyPropertyChanged(35);
            }

            searchText.set("");

            if (listener != null) {
                listener.onItemAdded(entry);
            }
        } else if (listener != null) {
            listener.onTextSubmitted(key);
        }
    }

    public interface ContactSearchListener {
        void onDoneClicked();
        void onSaveClicked();
        void onCancelClicked();
        void onTextSubmitted(String enter);
        void onItemLongPressed(EmailAddress key);
        void onItemAdded(EmailAddress key);
    }
}
