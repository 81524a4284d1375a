/*
 * Finds the calculator screen's views in an inflated layout and passes them to the abstract
 * holder, keeping the root LinearLayout itself. A static id table assigns slots 1 to 8,
 * mapBindings fills nine slots, and the constructor casts each into place. With no variables
 * declared, binding only clears a dirty flag.
 */
package com.belsania.calculator.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsania.calculator.R;

public class CalculatorLayoutBindingImpl extends CalculatorLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts below, e.g. R.id.history is slot 5 and becomes
     * historyList, and R.id.expland is slot 8 and becomes expandButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calculator_view, 1);
        sViewsWithIds.put(R.id.sliding_layout, 2);
        sViewsWithIds.put(R.id.keyboard_pager, 3);
        sViewsWithIds.put(R.id.dragView, 4);
        sViewsWithIds.put(R.id.history, 5);
        sViewsWithIds.put(R.id.slide_bar, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.expland, 8);
    }
    /**
     * The layout's root, slot 0, kept here because the holder has no field for it.
     */
    private final LinearLayout rootLayout;

    public CalculatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CalculatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belsania.calculator.ui.widget.CalculatorView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.belsania.calculator.ui.widget.CircleIndicator) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout, now that it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, setting the flags to 1 and asking for a first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so none is set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
