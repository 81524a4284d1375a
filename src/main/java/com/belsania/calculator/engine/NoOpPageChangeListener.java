package com.belsania.calculator.engine;

import androidx.viewpager.widget.ViewPager;

/**
 * Both a overloads have empty bodies, so a subclass overrides only the one it needs.
 */
public class NoOpPageChangeListener implements ViewPager.j {

    @Override
    public void a(int position) {
        // Do nothing.
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing.
    }

}
