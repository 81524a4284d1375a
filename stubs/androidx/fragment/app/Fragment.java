// Stand-in for AndroidX Fragment (not served): a fragment driven by its FragmentManager on the platform views.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int RESUMED = 3;

    int state = INITIALIZING;
    FragmentManager manager;
    int containerId;

    private Bundle arguments;
    private FragmentActivity activity;
    private FragmentManager childManager;
    private View view;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public Resources getResources() {
        // Before attach this throws NullPointerException, unlike AndroidX, which throws
        // IllegalStateException.
        return getContext().getResources();
    }

    /**
     * Fragments added here put their views into containers inside this fragment's view and follow
     * this fragment's lifecycle.
     */
    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(null, this);
            childManager.state = state;
        }
        return childManager;
    }

    public boolean isAdded() {
        return activity != null && manager != null;
    }

    /**
     * Added, its view attached to a window or a parent, and shown.
     */
    public boolean isVisible() {
        // A view that only has a parent counts as visible here, unlike AndroidX, which requires a
        // window token and also checks isHidden.
        return isAdded()
                && view != null
                && (view.isAttachedToWindow() || view.getParent() != null)
                && view.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return view;
    }

    // Steps the manager takes, one state at a time.

    void performCreate(FragmentActivity host) {
        activity = host;
        onAttach(host);
        // Saved state is never restored: every callback gets null, unlike AndroidX, which passes
        // the saved Bundle after recreation.
        onCreate(null);
        state = CREATED;
        if (childManager != null) childManager.dispatchState(CREATED);
    }

    void performCreateView(ViewGroup container) {
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            if (container != null) container.addView(view);
            onViewCreated(view, null);
        }
        onActivityCreated(null);
        state = ACTIVITY_CREATED;
        if (childManager != null) childManager.dispatchState(ACTIVITY_CREATED);
    }

    void performResume() {
        onResume();
        state = RESUMED;
        if (childManager != null) childManager.dispatchState(RESUMED);
    }

    void performPause() {
        if (childManager != null) childManager.dispatchState(ACTIVITY_CREATED);
        onPause();
        state = ACTIVITY_CREATED;
    }

    void performDestroyView() {
        if (childManager != null) childManager.dispatchState(CREATED);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        state = CREATED;
    }

    void performDetach() {
        if (childManager != null) {
            childManager.dispatchDestroy();
            childManager = null;
        }
        activity = null;
        state = INITIALIZING;
    }
}
