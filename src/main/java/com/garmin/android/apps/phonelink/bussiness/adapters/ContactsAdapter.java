/*
 * Lists contacts' email entries from a cursor, one row per entry, with the display name and the
 * address below it. newView builds each row and stores a holder in the view tag, and bindView
 * fills the row. getItem turns the row at a position into an EmailAddress. Filtering is handed to
 * a ContactsFilter that is given this adapter.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.content.ContactsFilter;
import com.garmin.android.apps.phonelink.util.livetracking.EmailAddress;

public class ContactsAdapter
  extends CursorAdapter
{
  private ContactsFilter contactsFilter;
  
  public ContactsAdapter(Context paramContext)
  {
    // Starts with no cursor and with auto-requery off, so rows appear only once a cursor is
    // supplied later.
    super(paramContext, null, false);
    this.contactsFilter = new ContactsFilter(paramContext, this);
  }
  
  public EmailAddress getItem(int paramInt)
  {
    Cursor localCursor = (Cursor)super.getItem(paramInt);
    String displayName = localCursor.getString(localCursor.getColumnIndex("display_name"));
    String email = localCursor.getString(localCursor.getColumnIndex("data1"));
    return new EmailAddress(email.toLowerCase(), displayName.equals(email) ? null : displayName);
  }
  
  public void bindView(View paramView, Context paramContext, Cursor paramCursor)
  {
    ContactsAdapter.ContactHolder localContactHolder = (ContactsAdapter.ContactHolder)paramView.getTag();
    String displayName = paramCursor.getString(paramCursor.getColumnIndex("display_name"));
    String email = paramCursor.getString(paramCursor.getColumnIndex("data1"));
    localContactHolder.nameView.setText(displayName);
    localContactHolder.numberView.setText(email);
    TextView localTextView = localContactHolder.numberView;
    int i = 0;
    // 8 is View.GONE. When the contact has no separate name, the address line is hidden because
    // the name line already shows the same text.
    if (displayName.equals(email)) {
      i = 8;
    }
    localTextView.setVisibility(i);
  }
  
  @NonNull
  public Filter getFilter()
  {
    return this.contactsFilter;
  }
  
  public View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
  {
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.simple_list_item_3, paramViewGroup, false);
    localView.setBackgroundResource(R.color.transparent);
    ContactsAdapter.ContactHolder localContactHolder = new ContactsAdapter.ContactHolder();
    localContactHolder.nameView = ((TextView)localView.findViewById(android.R.id.text1));
    localContactHolder.numberView = ((TextView)localView.findViewById(android.R.id.text2));
    localView.setTag(localContactHolder);
    return localView;
  }
  
  private static class ContactHolder
  {
    public TextView nameView;
    public TextView numberView;
  }
}
