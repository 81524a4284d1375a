// Stand-in for AndroidX FragmentPagerAdapter (not served): each page is a fragment added into the pager through a FragmentManager.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A page's fragment comes from getItem and goes into the pager (the container with the pager's id)
 * through the given manager; it is removed when the page is left.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getItem runs on every visit here; AndroidX reuses the fragment by tag and only detaches
        // it on leaving.
        Fragment fragment = getItem(position);
        fragmentManager.add(fragment, container.getId());
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.remove((Fragment) object);
    }
}
