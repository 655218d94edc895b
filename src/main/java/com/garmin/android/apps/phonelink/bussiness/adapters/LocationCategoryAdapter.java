/*
 * Shows id-and-name pairs as single-title rows. A holder with the title view is built once per
 * inflated view, and the pair's name is set on each bind.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.IdNamePair;

public class LocationCategoryAdapter
  extends TemplateListAdapter<IdNamePair>
{
  public LocationCategoryAdapter(Context paramContext)
  {
    super(paramContext, R.layout.compound_title);
  }
  
  @Override
  protected TemplateListAdapter.ViewHolder createHolder(View paramView, int paramInt)
  {
    LocationCategoryAdapter.CategoryHolder localCategoryHolder = new LocationCategoryAdapter.CategoryHolder();
    localCategoryHolder.nameView = ((TextView)paramView.findViewById(R.id.summary_title));
    return localCategoryHolder;
  }
  
  @Override
  protected void bindHolder(TemplateListAdapter.ViewHolder paramViewHolder, int paramInt, IdNamePair paramIdNamePair)
  {
    ((LocationCategoryAdapter.CategoryHolder)paramViewHolder).nameView.setText(paramIdNamePair.getName());
  }
  
  /**
   * TemplateListAdapter keeps this holder in the view tag, so the title lookup runs once per
   * inflated row instead of on every bind.
   */
  protected static class CategoryHolder
    extends TemplateListAdapter.ViewHolder
  {
    TextView nameView;
  }
}
