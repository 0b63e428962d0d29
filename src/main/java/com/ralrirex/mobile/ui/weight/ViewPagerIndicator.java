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

public class ViewPagerIndicator extends LinearLayout {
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
        int width = getResources().getDisplayMetrics().widthPixels / Math.max(1, visibleTabCount);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(index);
                }
            });
            addView(tab, width, LayoutParams.WRAP_CONTENT);
        }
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
        markTab(pos);
    }

    private void markTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.rgb(255, 102, 0) : Color.DKGRAY);
        }
        scrollView.smoothScrollTo(getChildAt(position).getLeft(), 0);
    }
}
