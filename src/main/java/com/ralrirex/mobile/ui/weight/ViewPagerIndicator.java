/*
 * Row of text tabs bound to a ViewPager. setVisibleTabCount sets how many tabs fit the screen
 * width, setTabItemTitles adds one tab per title, and setViewPager links the two. After that, taps
 * turn the pager, and page changes recolour the tabs and scroll the chosen one into view. The
 * calls must come in that order.
 */
package com.ralrirex.mobile.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ViewPagerIndicator extends LinearLayout implements View.OnClickListener {
    private int visibleTabCount;
    private ViewPager viewPager;
    private HorizontalScrollView scrollView;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleTabCount(int count) {
        visibleTabCount = count;
    }

    public void setTabItemTitles(List<String> titles) {
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            tab.setOnClickListener(this);
            // Each tab is the screen width divided by the visible count, so 1080 pixels with 4
            // visible gives 270. A count of 0 throws ArithmeticException.
            addView(tab, getResources().getDisplayMetrics().widthPixels / visibleTabCount, LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View tab) {
        // A tab's child index is its page index, so the titles must follow the adapter's page
        // order.
        viewPager.setCurrentItem(indexOfChild(tab));
    }

    public void setViewPager(ViewPager viewPager, HorizontalScrollView scrollView, int pos) {
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        viewPager.setCurrentItem(pos);
        // Tabs are marked directly because setting the current item fires no onPageSelected when
        // that page is already current.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.rgb(255, 102, 0) : Color.DKGRAY);
        }
        // Scrolls so the chosen tab's left edge sits at the row's start; a position with no tab
        // throws NullPointerException.
        scrollView.smoothScrollTo(getChildAt(position).getLeft(), 0);
    }
}
