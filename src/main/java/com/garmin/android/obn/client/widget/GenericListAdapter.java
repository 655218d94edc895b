package com.garmin.android.obn.client.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garmin.android.framework.util.ResultListener;
import com.garmin.android.framework.util.ResultContainer;

/**
 * List adapter which presents generic results represented by a ResultContainer.
 * <br/>
 * Each item is shown as the text of its <code>toString()</code>.
 */

public class GenericListAdapter<T> extends BaseAdapter implements ResultListener<T> {

	private int count;
	private ResultContainer<T> source;

	/**
	 * Without a source the adapter stays empty: count is 0, and getItem and getView return null.
	 */
	public GenericListAdapter() {}
	
    /**
     * Sets the adapter's source where will be fetched the items for the list.
     * <br/>
     * The adapter will register with the <code>ResultContainer</code> to receive all the results.
     * @param source The source container to use
     * @see ResultContainer
     */
    public GenericListAdapter(ResultContainer<T> source) {
        this.source = source;
        // Starts from the results already present. onResults adds each later batch.
        this.count = source.size();
        this.source.addListener(this);
    }    
    
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		return count;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position) {
		return (source != null) ? source.getResult(position) : null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (source == null) {
			return null;
		}
		
		final String title = source.getResult(position).toString();		
		View view = null;
		
		// A recycled TextView is reused. Any other view type is replaced by a new TextView.
		if (convertView instanceof TextView) {
			((TextView) convertView).setText(title);
			view = convertView;
		} else {
			TextView tv = new TextView(parent.getContext());
			tv.setText(title);
			view = tv;
		}
		
		return view;
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.framework.util.ResultListener#onResults(java.lang.Object[])
	 */
	@Override
	public void onResults(T... results) {
		count += results.length;
		notifyDataSetChanged();
	}
}
