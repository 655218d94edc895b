/*
 * Lists AuthAccount entries as two-line rows with a checkbox and keeps each row's check state in a
 * map keyed by position. Checkbox changes reach the map through one shared listener. It reads the
 * row position from the checkbox tag and forwards the change to the OnCheckChangeListener given to
 * the constructor. toggleChecked, setChecked and clearChecked change the map directly. Binding
 * shows the provider title and icon from AuthManager, plus a subtitle taken from the account name
 * or, failing that, from the stored account table.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.lib.authtokens.accounts.AuthAccount;
import com.garmin.android.lib.authtokens.accounts.AuthManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckableAccountAdapter extends TemplateListAdapter<AuthAccount> {

	/**
	 * Maps position to checked flag. A position missing from the map counts as unchecked. The
	 * listener can store false, so readers test the value and not just the key.
	 */
	private final HashMap<Integer, Boolean> checkedStates = new HashMap<>();
	private OnCheckChangeListener callback;
	
	private final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The tag is set in bindHolder; a null tag means the box has not been bound yet, and
			// the change is ignored.
			Integer position = (Integer) buttonView.getTag();
			if (position != null) {
				checkedStates.put(position, buttonView.isChecked());
				callback.onCheckChanged(position, buttonView.isChecked());
			}
		}
	};
	/**
	 * Looked up once from the app database and used to find a fallback account name by account
	 * type.
	 */
	private final AccountTokenTable accountTable;
	
	public CheckableAccountAdapter(final Context context, final OnCheckChangeListener callback) {
		super(context, R.layout.check_list_item_two_line);
		this.callback = callback;
		accountTable = (AccountTokenTable) PhoneLinkApp.getInstance().getDatabase().getTable(Account2.class);
	}

	@Override
	protected ViewHolder createHolder(final View view, final int position) {
		
		CheckViewHolder holder = new CheckViewHolder();
		
		holder.checkBox = (CheckBox) view.findViewById(R.id.check);
		holder.checkBox.setOnCheckedChangeListener(checkListener);
		holder.titleView = (TextView) view.findViewById(R.id.text1);
		holder.subtitleView = (TextView) view.findViewById(R.id.text2);
		
		return holder;
	}
	
	public boolean hasCheckedItems() {
		return getCheckedItems().size() > 0;
	}

	/**
	 * Changes only the map; no notifyDataSetChanged is made, so the row shows the new state after
	 * its next bind.
	 */
	public void setChecked(int position, boolean checked) {
		this.checkedStates.put(position, checked);
	}
	
	public void clearChecked() {

		checkedStates.clear();
		notifyDataSetChanged();
	}

	/**
	 * Walks the map keys, which come in HashMap order rather than list order, and keeps those
	 * whose flag is true. Each key goes to getItem, so stored positions must still be valid for
	 * the current items.
	 */
	public List<AuthAccount> getCheckedItems() {

		List<AuthAccount> items = new ArrayList<>();

		for (Integer key : checkedStates.keySet()) {
			if (checkedStates.get(key)) {
				items.add(getItem(key));
			}
		}

		return items;
	}
	
	public boolean isChecked(int position) {

		Boolean checked = checkedStates.get(position);
		return checked != null && checked;
	}

	@Override
	protected void bindHolder(final ViewHolder viewHolder, final int position, final AuthAccount object) {
		
		CheckViewHolder holder = (CheckViewHolder) viewHolder;
		
		holder.titleView.setText(context.getString(AuthManager.getProviderTitleRes(object)));
		holder.titleView.setCompoundDrawablesWithIntrinsicBounds(AuthManager.getProviderDescriptionRes(object), 0, 0, 0);

		String account = object.getName();

		// A name whose trimmed length is 0 or 1 is treated as missing; for example " x " trims to
		// "x" and falls back to the account table.
		if (account == null || account.trim().length() <= 1) {
			account = null;
		}

		if (account == null) {
			Account2 account2 = accountTable.findFirstByAccountType(object.getType());
			
			// The same length rule applies to the stored name; if neither source passes, the
			// subtitle is hidden.
			if (account2 != null && account2.getAccountName().trim().length() > 1) {
				account = account2.getAccountName();
			}
		}
		
		holder.subtitleView.setVisibility(account == null ? View.GONE : View.VISIBLE);
		holder.subtitleView.setText(account != null ? account: "");

		// The tag is set before setChecked because setChecked can fire checkListener. The listener
		// must record the change under this row's current position, not the position the recycled
		// view showed before.
		holder.checkBox.setTag(new Integer(position));
		holder.checkBox.setChecked(isChecked(position));
	}
	
	public void toggleChecked(int position) {

		Boolean checked = checkedStates.get(position);

		// Unchecking removes the key instead of storing false, so the map holds only checked rows;
		// the notifyDataSetChanged that follows rebinds the boxes.
		if (checked != null && checked) {
			checkedStates.remove(position);
		} else {
			checkedStates.put(position, true);
		}

		notifyDataSetChanged();
	}
	
	private static class CheckViewHolder extends ViewHolder {

		CheckBox checkBox;
		TextView titleView;
		TextView subtitleView;
	}

	/**
	 * Called from checkListener for each checkbox state change on a bound row, with that row's
	 * position.
	 */
	public interface OnCheckChangeListener {
		void onCheckChanged(int position, boolean isChecked);
	}

}
