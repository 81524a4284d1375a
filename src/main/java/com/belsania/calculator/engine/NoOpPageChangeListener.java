package com.belsania.calculator.engine;

import androidx.viewpager.widget.ViewPager;

/**
 * Every callback has an empty body, so a subclass overrides only the one it needs.
 */
public class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int position) {
        // Do nothing.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing.
    }

    @Override
    public void onPageSelected(int position) {
        // Do nothing.
    }

}
