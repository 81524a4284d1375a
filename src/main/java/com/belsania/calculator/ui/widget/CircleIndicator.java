/*
 * Draws a row of round page dots for a ViewPager. setViewPager builds one dot view per adapter
 * page and registers a page listener. select repaints every dot whenever the page changes.
 */
package com.belsania.calculator.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.belsania.calculator.engine.NoOpPageChangeListener;

/**
 * One dot per keypad page; the dot of the current page is filled dark, the others light.
 */
public class CircleIndicator extends LinearLayout {
    private static final int DOT_SIZE_DP = 8;

    public CircleIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds the dots from the pager's adapter, which must be set first, and follows its page
     * changes.
     */
    public void setViewPager(ViewPager viewPager) {
        // Drops the old dots, so a second call does not add a new row after the first.
        removeAllViews();
        // Converts 8 dp to pixels and truncates: at density 2.0 a dot is 16 px, at 1.5 it is 12
        // px.
        int size = (int) (DOT_SIZE_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot's width on each side leaves a full dot's width between neighbours, e.g.
            // 16 px at density 2.0.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new NoOpPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Makes a new oval for every dot on each call; a position outside 0 to count minus one
        // leaves every dot light.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
            getChildAt(i).setSelected(i == position);
        }
    }
}
