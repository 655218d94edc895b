/*
 * Contract for a component that follows a ViewPager as its page-change listener, bound with attach
 * or setViewPager and released with detach.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerController extends ViewPager.OnPageChangeListener {
    void attach(ViewPager viewPager, int i);

    void setCurrentItem(int i);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener);

    void setViewPager(ViewPager viewPager);

    void detach();
}
