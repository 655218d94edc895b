/*
 * Shows Android accounts as one-line rows. Each row uses the title-and-extra layout, shows the
 * account name, and keeps the extra line hidden. It plugs into TemplateListAdapter by building a
 * holder for each inflated view and setting the name on each bind.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.accounts.Account;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;

public class GoogleAccountAdapter
  extends TemplateListAdapter<Account>
{
  public GoogleAccountAdapter(Context paramContext)
  {
    super(paramContext, R.layout.compound_title_extra);
  }
  
  @Override
  protected TemplateListAdapter.ViewHolder createHolder(View paramView, int paramInt)
  {
    GoogleAccountAdapter.AccountHolder localAccountHolder = new GoogleAccountAdapter.AccountHolder();
    localAccountHolder.nameView = ((TextView)paramView.findViewById(R.id.summary_title));
    localAccountHolder.extraView = ((TextView)paramView.findViewById(R.id.summary_subtitle));
    // The extra line is hidden once, when the holder is created. bindHolder never touches it, so
    // it stays hidden on recycled rows too.
    localAccountHolder.extraView.setVisibility(View.GONE);
    return localAccountHolder;
  }
  
  @Override
  protected void bindHolder(ViewHolder paramViewHolder, int paramInt, Account paramAccount)
  {
    ((GoogleAccountAdapter.AccountHolder)paramViewHolder).nameView.setText(paramAccount.name);
  }
  
  private static class AccountHolder
    extends TemplateListAdapter.ViewHolder
  {
    TextView nameView;
    TextView extraView;
  }
}
