/*
 * Combines several adapters into one list in which each section is a header row followed by that
 * section's rows, in the order the sections were added. A position is resolved by walking the
 * sections in insertion order and subtracting each section's size plus one for its header. Header
 * rows come from an ArrayAdapter of section names and use view type 0, while child view types are
 * shifted past it and past the types of earlier sections. One shared observer, registered on every
 * section, forwards any section change as a change of this adapter.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.garmin.android.apps.phonelink.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SeparatedListAdapter
  extends BaseAdapter
  implements CompletionListener
{
  private static final String TAG = "SeparatedListAdapter";
  public static final int VIEW_TYPE_HEADER = 0;
  public final ArrayAdapter<String> headerAdapter;
  /**
   * LinkedHashMap keeps insertion order, which must match the order of names in headerAdapter so
   * that header i labels section i.
   */
  public final Map<String, Adapter> sections = new LinkedHashMap();
  /**
   * When set, getView returns child rows disabled; headers are unaffected.
   */
  public boolean sectionsDisabled;
  private DataSetObserver observer = new DataSetObserver()
  {
    public void onChanged()
    {
      SeparatedListAdapter.this.notifyDataSetChanged();
    }
  };

  public SeparatedListAdapter(Context paramContext)
  {
    this.headerAdapter = new ArrayAdapter(paramContext, R.layout.separated_list_item_header);
  }

  public SeparatedListAdapter(Context paramContext, int paramInt)
  {
    this.headerAdapter = new ArrayAdapter(paramContext, paramInt);
  }

  public boolean areAllItemsEnabled()
  {
    // False tells the list that some rows, the headers, are not clickable, so the list asks
    // isEnabled for each row.
    return false;
  }

  @Override
  public void onFinished()
  {
    Iterator localIterator = this.sections.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      if ((localEntry.getValue() instanceof CompletionListener)) {
        ((CompletionListener)localEntry.getValue()).onFinished();
      }
    }
  }

  public void addSection(String paramString, Adapter paramAdapter)
  {
    this.headerAdapter.add(paramString);
    this.sections.put(paramString, paramAdapter);
    // A registration failure is caught and dropped. The section is still added, but its changes
    // will not redraw this list.
    try
    {
      paramAdapter.registerDataSetObserver(this.observer);
      return;
    }
    catch (Throwable localThrowable)
    {
      localThrowable.getMessage();
    }
  }

  public void clearSections()
  {
    this.headerAdapter.clear();
    this.sections.clear();
    notifyDataSetInvalidated();
  }

  public void disableSections()
  {
    this.sectionsDisabled = true;
  }

  public void enableSections()
  {
    this.sectionsDisabled = false;
  }

  public int getCount()
  {
    Iterator localIterator = this.sections.values().iterator();
    int i = 0;
    while (localIterator.hasNext()) {
      // Each section contributes its rows plus one header; for example, sections of 2 and 3 rows
      // give a count of 7.
      i += ((Adapter)localIterator.next()).getCount() + 1;
    }
    return i;
  }

  public Object getItem(int paramInt)
  {
    Iterator localIterator = this.sections.keySet().iterator();
    while (localIterator.hasNext())
    {
      Object localObject = localIterator.next();
      Adapter localAdapter = (Adapter)this.sections.get(localObject);
      int j = 1 + localAdapter.getCount();
      if (paramInt == 0) {
        return localObject;
      }
      // Trace of position 4 with sections A (2 rows) and B (3 rows): A spans positions 0 to 2, so
      // 4 becomes 1; B's header is 0, so 1 maps to B's row 0.
      if (paramInt < j) {
        return localAdapter.getItem(paramInt - 1);
      }
      paramInt -= j;
    }
    return null;
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public int getItemViewType(int paramInt)
  {
    Iterator localIterator = this.sections.keySet().iterator();
    int i = 1;
    while (localIterator.hasNext())
    {
      Object localObject = localIterator.next();
      Adapter localAdapter = (Adapter)this.sections.get(localObject);
      int j = 1 + localAdapter.getCount();
      if (paramInt == 0) {
        return 0;
      }
      if (paramInt < j) {
        // The offset i is 1 plus the type counts of earlier sections; for example, if A has 1
        // type, a row of B gets 2 plus B's own type.
        return i + localAdapter.getItemViewType(paramInt - 1);
      }
      paramInt -= j;
      i += localAdapter.getViewTypeCount();
    }
    return -1;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    int i = 0;
    Iterator localIterator = this.sections.keySet().iterator();
    while (localIterator.hasNext())
    {
      Object localObject = localIterator.next();
      Adapter localAdapter = (Adapter)this.sections.get(localObject);
      int j = 1 + localAdapter.getCount();
      if (paramInt == 0) {
        // i counts the sections passed so far, which is the index of this section's header in
        // headerAdapter.
        return this.headerAdapter.getView(i, paramView, paramViewGroup);
      }
      if (paramInt < j)
      {
        View localView = localAdapter.getView(paramInt - 1, paramView, paramViewGroup);
        localView.setEnabled(!this.sectionsDisabled);
        return localView;
      }
      paramInt -= j;
      i++;
    }
    return null;
  }

  public int getViewTypeCount()
  {
    Iterator localIterator = this.sections.values().iterator();
    // Starts at 1 for the shared header type; for example, A with 1 type and B with 2 types give
    // 4.
    int i = 1;
    while (localIterator.hasNext()) {
      i += ((Adapter)localIterator.next()).getViewTypeCount();
    }
    return i;
  }

  public boolean hasStableIds()
  {
    return false;
  }

  public boolean isEmpty()
  {
    return getCount() == 0;
  }

  public boolean isEnabled(int paramInt)
  {
    return getItemViewType(paramInt) != 0;
  }

  public Adapter removeSection(String paramString)
  {
    Adapter localAdapter = (Adapter)this.sections.get(paramString);
    if (localAdapter != null)
    {
      this.headerAdapter.remove(paramString);
      this.sections.remove(paramString);
      localAdapter.unregisterDataSetObserver(this.observer);
    }
    return localAdapter;
  }
}
