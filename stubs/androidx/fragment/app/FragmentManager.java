// Stand-in for AndroidX FragmentManager (not served): adds, replaces and removes fragments and moves them with their host.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Owned by a FragmentActivity (host) or by a fragment (child manager). Every added fragment is
 * kept at the manager's state: INITIALIZING until the host is created, CREATED after onCreate,
 * ACTIVITY_CREATED once the host has its views, RESUMED while the host is resumed.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * A fragment already added is added again with no check, unlike AndroidX, which throws
     * IllegalStateException.
     */
    void add(Fragment fragment, int containerId) {
        fragment.manager = this;
        fragment.containerId = containerId;
        fragments.add(fragment);
        moveToState(fragment, state);
    }

    void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) return;
        moveToState(fragment, Fragment.INITIALIZING);
        fragment.manager = null;
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.containerId == containerId) remove(old);
        }
        add(fragment, containerId);
    }

    void dispatchState(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragments.contains(fragment)) moveToState(fragment, newState);
        }
    }

    void dispatchDestroy() {
        state = Fragment.INITIALIZING;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }

    private FragmentActivity getActivity() {
        return parent != null ? parent.getActivity() : activity;
    }

    private ViewGroup findContainer(int id) {
        if (id == 0) return null;
        View container = parent != null
                ? (parent.getView() != null ? parent.getView().findViewById(id) : null)
                : activity.findViewById(id);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        }
        return (ViewGroup) container;
    }

    private void moveToState(Fragment fragment, int target) {
        // Going up never calls onStart, unlike AndroidX, which calls it before onResume.
        while (fragment.state < target && fragment.manager == this) {
            if (fragment.state == Fragment.INITIALIZING) {
                fragment.performCreate(getActivity());
            } else if (fragment.state == Fragment.CREATED) {
                fragment.performCreateView(findContainer(fragment.containerId));
            } else {
                fragment.performResume();
            }
        }
        // Going down calls none of onStop, onDestroyView, onDestroy or onDetach, unlike AndroidX,
        // which calls each.
        while (fragment.state > target) {
            if (fragment.state == Fragment.RESUMED) {
                fragment.performPause();
            } else if (fragment.state == Fragment.ACTIVITY_CREATED) {
                fragment.performDestroyView();
            } else {
                fragment.performDetach();
            }
        }
    }
}
