/*
 * Base adapter that keeps its items in its own ArrayList and leaves the row layout to subclasses.
 * For a new row, getView inflates the given layout, asks createHolder for a holder and stores it
 * in the view's tag. On every call it passes the holder, position and item to bindHolder, and
 * recycled views go straight to binding. setItems and setItemsArray replace the list and notify
 * observers.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class TemplateListAdapter<T>
  extends BaseAdapter
{
  protected Context context;
  protected final ArrayList<T> items = new ArrayList();
  protected LayoutInflater inflater;
  protected int layoutResId;
  
  public TemplateListAdapter(Context paramContext, int paramInt)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.layoutResId = paramInt;
  }
  
  public ArrayList<T> getItems()
  {
    // Returns the live list, so callers that change it must call notifyDataSetChanged themselves.
    return this.items;
  }
  
  public TemplateListAdapter<T> setItems(Iterable<T> paramIterable)
  {
    this.items.clear();
    // A null input leaves the adapter empty rather than failing.
    if (paramIterable != null)
    {
      Iterator<T> localIterator = paramIterable.iterator();
      while (localIterator.hasNext())
      {
        T localObject = localIterator.next();
        this.items.add(localObject);
      }
    }
    notifyDataSetChanged();
    return this;
  }
  
  public TemplateListAdapter<T> setItemsArray(T[] paramArrayOfT)
  {
    this.items.clear();
    if (paramArrayOfT != null)
    {
      int i = paramArrayOfT.length;
      for (int j = 0; j < i; j++)
      {
        T localObject = paramArrayOfT[j];
        this.items.add(localObject);
      }
    }
    notifyDataSetChanged();
    return this;
  }
  
  public int getCount()
  {
    return this.items.size();
  }
  
  public T getItem(int paramInt)
  {
    return (T) this.items.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TemplateListAdapter.ViewHolder localViewHolder;
    if (paramView == null)
    {
      // Inflated without a parent, so the row is not attached here; the list view adds the
      // returned view.
      paramView = this.inflater.inflate(this.layoutResId, null);
      localViewHolder = createHolder(paramView, paramInt);
      paramView.setTag(localViewHolder);
    }
    else
    {
      // Assumes recycled views came from this adapter, since only those carry a ViewHolder tag.
      localViewHolder = (TemplateListAdapter.ViewHolder)paramView.getTag();
    }
    bindHolder(localViewHolder, paramInt, (T)getItem(paramInt));
    return paramView;
  }
  
  protected abstract void bindHolder(TemplateListAdapter.ViewHolder paramViewHolder, int paramInt, T paramT);
  
  protected abstract TemplateListAdapter.ViewHolder createHolder(View paramView, int paramInt);
  
  protected static class ViewHolder
  {
  }
}
