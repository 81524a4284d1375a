/*
 * Finds the extended keypad's views in an inflated layout and hands them to the abstract holder. A
 * static table maps each of 29 view ids to a slot, mapBindings fills 30 slots with slot 0 left for
 * the root grid, and the private constructor casts every slot into the holder's parameter order.
 * No variables or observed fields exist, so binding only clears a dirty flag.
 */
package com.belsania.calculator.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsania.calculator.R;

public class ExtendedKeypadBindingImpl extends ExtendedKeypadBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the indices cast below, e.g. R.id.ac is slot 21 and is
     * passed first as acButton, and R.id.c is slot 16 and is passed second as cButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tax_plus, 1);
        sViewsWithIds.put(R.id.tax_minus, 2);
        sViewsWithIds.put(R.id.percent, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.gt, 5);
        sViewsWithIds.put(R.id.cm, 6);
        sViewsWithIds.put(R.id.rm, 7);
        sViewsWithIds.put(R.id.m_minus, 8);
        sViewsWithIds.put(R.id.m_plus, 9);
        sViewsWithIds.put(R.id.divide, 10);
        sViewsWithIds.put(R.id.plus_minus, 11);
        sViewsWithIds.put(R.id.seven, 12);
        sViewsWithIds.put(R.id.eight, 13);
        sViewsWithIds.put(R.id.nine, 14);
        sViewsWithIds.put(R.id.multiple, 15);
        sViewsWithIds.put(R.id.c, 16);
        sViewsWithIds.put(R.id.four, 17);
        sViewsWithIds.put(R.id.five, 18);
        sViewsWithIds.put(R.id.six, 19);
        sViewsWithIds.put(R.id.minus, 20);
        sViewsWithIds.put(R.id.ac, 21);
        sViewsWithIds.put(R.id.one, 22);
        sViewsWithIds.put(R.id.two, 23);
        sViewsWithIds.put(R.id.three, 24);
        sViewsWithIds.put(R.id.plus, 25);
        sViewsWithIds.put(R.id.zero, 26);
        sViewsWithIds.put(R.id.two_zero, 27);
        sViewsWithIds.put(R.id.period, 28);
        sViewsWithIds.put(R.id.equal, 29);
    }

    public ExtendedKeypadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 slots: the root grid at 0 plus the 29 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ExtendedKeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots in the holder's parameter order rather than slot order, e.g. slot 29
        // (R.id.equal) goes eighth into equalButton, and slots 2 then 1 fill taxMinusButton then
        // taxPlusButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.gridlayout.widget.GridLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            );
        // mapBindings located views through their tags; the grid's tag is cleared once it has been
        // mapped.
        gridRoot.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Lowers the all-ones initial flags to 1 and requests the first rebind; the field
        // initializer has already run here, since instance initializers run right after the super
        // constructor call.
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
            // Any nonzero flag means a bind is still pending; only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout takes bound values, so the only work is clearing the flags, after
        // which hasPendingBindings returns false.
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
        // No observable fields are registered, so no field change is acted on.
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
