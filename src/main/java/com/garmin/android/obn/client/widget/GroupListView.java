/*
 * A `ListView` whose default style attribute is `group_list_view_style` when it is built from code
 * or from XML.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.garmin.android.obn.client.AppResources;

public class GroupListView extends ListView {

	public GroupListView(Context context) {
		this(context, null);
	}
	
	public GroupListView(Context context, AttributeSet attrs) {
		// The theme's value for this attribute styles the list unless the XML attributes override
		// it.
		this(context, attrs, AppResources.AttrRes.group_list_view_style );
	}
	
	public GroupListView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		
	}
	
	
}
