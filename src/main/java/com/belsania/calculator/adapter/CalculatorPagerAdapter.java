/*
 * Feeds a ViewPager a page count fixed at construction, each page a KeyboardFragment built for its
 * own index.
 */
package com.belsania.calculator.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belsania.calculator.fragment.main.KeyboardFragment;

public class CalculatorPagerAdapter extends FragmentPagerAdapter {
    private int pageCount;

    public CalculatorPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.pageCount = count;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when the fragment manager doesn't already
        // hold that page, so each index gets a new fragment here.
        return KeyboardFragment.newInstance(position);
    }
}
