// Stand-in for AndroidX PagerAdapter (not served): supplies a ViewPager's pages.
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * isViewFromObject is not required here, unlike AndroidX, where it is abstract.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    /**
     * Puts the page at position into container and returns the object that stands for it.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /**
     * Takes the page returned by instantiateItem out of container.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
}
