// Stand-in for AndroidX DrawerLayout (not served): first child is the content, a child with a start/end layout_gravity is a drawer shown over it when opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A gravity with no matching drawer does nothing here; AndroidX throws
        // IllegalArgumentException.
        if (drawer != null) {
            setOpen(drawer, true);
        }
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                setOpen(child, false);
            }
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && ((LayoutParams) drawer.getLayoutParams()).open;
    }

    private void setOpen(View drawer, boolean open) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.open == open) {
            return;
        }
        lp.open = open;
        // Opening is instant: the drawer is only shown or hidden and laid out again, with no slide
        // animation or scrim as AndroidX draws.
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        requestLayout();
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            // Listeners get a single slide offset of 1 or 0, and onDrawerStateChanged is never
            // called, where AndroidX reports each step of the drag and settle.
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private int edge(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int edge = edge(child);
        return edge == Gravity.LEFT || edge == Gravity.RIGHT;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && edge(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (isDrawer(child) && !((LayoutParams) child.getLayoutParams()).open) {
            child.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the given sizes whatever the measure mode; AndroidX throws unless both modes are
        // EXACTLY.
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childHeight = MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
            int childWidth;
            if (isDrawer(child)) {
                childWidth = getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
            } else {
                childWidth = MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
            }
            child.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int left;
            if (!isDrawer(child)) {
                left = lp.leftMargin;
            } else if (edge(child) == Gravity.LEFT) {
                left = lp.open ? lp.leftMargin : -childWidth;
            } else {
                left = lp.open ? width - childWidth - lp.rightMargin : width;
            }
            child.layout(left, lp.topMargin, left + childWidth, lp.topMargin + child.getMeasuredHeight());
        }
    }

    /** A touch outside an open drawer closes it, as a tap on the scrim does. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down event outside an open drawer closes it; there is no edge swipe or drag to
        // open, which AndroidX supports.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && ((LayoutParams) child.getLayoutParams()).open) {
                if (ev.getX() < child.getLeft() || ev.getX() >= child.getRight()) {
                    closeDrawers();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        boolean open;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
