/*
 * A centered text view that listens to one ViewPager at a time and shows the adapter's page title
 * for the current item. attach and setViewPager register it as the pager's page-change listener,
 * first detaching from any earlier pager. A page selection updates the title, and every page
 * callback is passed on to the single listener set by setOnPageChangeListener. setCurrentItem
 * needs a bound pager.
 */
package com.garmin.android.apps.phonelink.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the title of the current page of a ViewPager and passes the pager's page changes on to
 * one listener.
 */
public class TitlePageIndicator extends AppCompatTextView implements ViewPagerController {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void attach(ViewPager pager, int position) {
        // The pager is bound before the item is set, since setCurrentItem throws without one.
        setViewPager(pager);
        setCurrentItem(position);
    }

    public void setViewPager(ViewPager pager, int position) {
        attach(pager, position);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // Detaching first unregisters from any earlier pager, so the view never receives events
        // from two pagers. If the check below then throws, the view is left unbound.
        detach();
        // showTitle reads the adapter, so a pager without one is refused before anything is
        // stored.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager has no adapter");
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        showTitle(pager.getCurrentItem());
    }

    @Override
    public void detach() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }
    }

    @Override
    public void setCurrentItem(int position) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound");
        }
        viewPager.setCurrentItem(position);
        // ViewPager calls onPageSelected only when the page actually changes; the direct call
        // updates the title in the other case too.
        showTitle(position);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        // Only one listener is kept: a later call replaces it, and null stops the forwarding.
        listener = pageChangeListener;
    }

    private void showTitle(int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        // Positions past the adapter's count show no text, and getPageTitle itself may return
        // null.
        setText(position < adapter.getCount() ? adapter.getPageTitle(position) : null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The title is updated before the listener hears of the selection.
        showTitle(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
