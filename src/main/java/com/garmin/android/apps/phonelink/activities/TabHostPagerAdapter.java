/*
 * Keeps a TabHost and a ViewPager in step. The constructor registers this object as the pager's
 * adapter and page listener and as the tab host's tab listener. Selecting a page sets the current
 * tab. Changing a tab sets the pager item and then forwards the change to the optional outside
 * listener. The tabs list supplies both the page count and the fragment classes. getItem creates
 * each fragment lazily, reusing a cached or tag-matched fragment before instantiating a new one.
 * getTabs and setTabs expose the list of Parcelable TabInfo entries so it can be saved and
 * restored.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabHostPagerAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener
{

	private final TabHost tabHost;
	private final ViewPager viewPager;
	private final FragmentManager fragmentManager;
	private final FragmentActivity activity;
	private final TabHost.OnTabChangeListener tabChangeListener;
	/**
	 * List index is both the page position and the tab index, so tabs must be added in the same
	 * order as the TabHost's tabs.
	 */
	private ArrayList<TabInfo> tabs = new ArrayList<>();

	public TabHostPagerAdapter(FragmentActivity activity, TabHost tabHost, ViewPager viewPager, TabHost.OnTabChangeListener onTabChangeListener)
	{
		// The same fragment manager is kept in a field so getItem can look up existing fragments
		// by tag.
		super(activity.getSupportFragmentManager());

		this.activity = activity;
		this.fragmentManager = activity.getSupportFragmentManager();
		this.tabHost = tabHost;
		this.tabChangeListener = onTabChangeListener;
		this.viewPager = viewPager;
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
		tabHost.setOnTabChangedListener(this);
	}

	@Override
	public void onPageScrolled(int i, float v, int i1)
	{}

	@Override
	public void onPageSelected(int i)
	{
		// Unfortunately when TabHost changes the current tab, it kindly
		// also takes care of putting focus on it when not in touch mode.
		// The jerk.
		// This hack tries to prevent this from pulling focus out of our
		// ViewPager.
		ViewGroup widget = tabHost.getTabWidget();
		int oldFocusability = widget.getDescendantFocusability();
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		tabHost.setCurrentTab(i);
		widget.setDescendantFocusability(oldFocusability);
	}

	@Override
	public void onPageScrollStateChanged(int i)
	{}

	@Override
	public int getCount()
	{
		return tabs.size();
	}

	@Override
	public void onTabChanged(String s)
	{
		// The tab host's current index is used as the page position, relying on the tab order
		// matching the list order.
		int pos = tabHost.getCurrentTab();
		viewPager.setCurrentItem(pos);

		// The outside listener is optional and runs after the pager has moved.
		if (tabChangeListener != null)
		{
			tabChangeListener.onTabChanged(s);
		}
	}

	@Override
	public Fragment getItem(int position)
	{
		// An index beyond the added tabs throws, so getCount and the tab list must agree.
		TabInfo info = tabs.get(position);

		// A fragment already cached on the entry is returned without any lookup.
		if (info.fragment == null)
		{
			// A fragment the manager already holds under this tag, for example after restoration,
			// is reused instead of creating a duplicate.
			info.fragment = fragmentManager.findFragmentByTag(info.tag);

			if (info.fragment == null)
			{
				// The class is instantiated by name with the stored arguments.
				info.fragment = Fragment.instantiate(activity, info.clazz.getName(), info.args);
				info.tag = info.fragment.getTag();
			}
		}

		return info.fragment;
	}

	/**
	 * Appends a tab; its position is the number of tabs added before it.
	 */
	public void addTab(String tag, Class<?> clss, Bundle args)
	{
		TabInfo info = new TabInfo(tag, clss, args);
		tabs.add(info);
	}

	/**
	 * Returns the live list, so changes made by the caller affect the adapter directly.
	 */
	public ArrayList<TabInfo> getTabs()
	{
		return tabs;
	}

	/**
	 * Replaces the whole list, which getCount and getItem read on every call.
	 */
	public void setTabs(ArrayList<TabInfo> tabs)
	{
		this.tabs = tabs;
	}

	/**
	 * The fragment field is not parcelled, so restored entries start with a null fragment and are
	 * resolved again by tag in getItem.
	 */
	public static final class TabInfo implements Parcelable
	{
		public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>()
		{
			@Override
			public TabInfo createFromParcel(Parcel in)
			{
				return new TabInfo(in);
			}

			@Override
			public TabInfo[] newArray(int size)
			{
				return new TabInfo[size];
			}
		};
		public String tag;
		public Fragment fragment;
		private final Class<?> clazz;
		private final Bundle args;

		TabInfo(String tag, Class<?> clazz, Bundle args)
		{
			this.tag = tag;
			this.clazz = clazz;
			this.args = args;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// Write order tag, args, clazz must match the read order in the Parcel constructor.
			dest.writeString(this.tag);
			dest.writeParcelable(this.args, flags);
			// Class implements Serializable, which lets the fragment class travel through the
			// parcel.
			dest.writeSerializable(clazz);
		}

		public TabInfo(Parcel in)
		{
			this.tag = in.readString();
			// Bundle's class loader is passed so the arguments bundle can be rebuilt on
			// unparcelling.
			this.args = in.readParcelable(Bundle.class.getClassLoader());
			this.clazz = (Class<?>) in.readSerializable();
		}
	}
}
