/*
 * Maps the memory keypad layout onto MemoryCalculatorBaseBinding's fields and tracks whether a
 * rebind is pending. The public constructor has mapBindings walk the view tree and fill a 25-slot
 * array using the id-to-slot table. The private constructor casts each slot into a base field,
 * tags the root and marks the binding dirty. The layout has no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package com.belsania.calculator.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsania.calculator.R;

public class MemoryCalculatorBinding extends MemoryCalculatorBaseBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array slot; slot 0 is left for the root, so the keys take 1 through 24. The
     * table is built once when the class loads and is shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cm, 1);
        sViewsWithIds.put(R.id.rm, 2);
        sViewsWithIds.put(R.id.m_minus, 3);
        sViewsWithIds.put(R.id.m_plus, 4);
        sViewsWithIds.put(R.id.ac, 5);
        sViewsWithIds.put(R.id.c, 6);
        sViewsWithIds.put(R.id.square, 7);
        sViewsWithIds.put(R.id.percent, 8);
        sViewsWithIds.put(R.id.divide, 9);
        sViewsWithIds.put(R.id.multiple, 10);
        sViewsWithIds.put(R.id.minus, 11);
        sViewsWithIds.put(R.id.plus, 12);
        sViewsWithIds.put(R.id.seven, 13);
        sViewsWithIds.put(R.id.eight, 14);
        sViewsWithIds.put(R.id.nine, 15);
        sViewsWithIds.put(R.id.four, 16);
        sViewsWithIds.put(R.id.five, 17);
        sViewsWithIds.put(R.id.six, 18);
        sViewsWithIds.put(R.id.one, 19);
        sViewsWithIds.put(R.id.two, 20);
        sViewsWithIds.put(R.id.three, 21);
        sViewsWithIds.put(R.id.zero, 22);
        sViewsWithIds.put(R.id.period, 23);
        sViewsWithIds.put(R.id.equal, 24);
    }

    public MemoryCalculatorBinding(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the grid root plus 24 key ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its field by index: R.id.ac was put at slot 5, so bindings[5] becomes
     * acButton, the first button argument. A slot whose view is not a MaterialButton fails here
     * with ClassCastException.
     */
    private MemoryCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.gridlayout.widget.GridLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            );
        // Clears the root's plain tag once mapping is done; setRootTag then attaches this binding
        // to the root so it can be found from the view.
        gridRoot.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has run by this point, so this replaces its all-ones value
        // with 1 and asks ViewDataBinding to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to the long mDirtyFlags holds this lock, so no reader sees a 64-bit write
        // half done.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the pass only marks the binding clean;
            // hasPendingBindings then returns false until the next invalidateAll.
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
    /**
     * Only bit 0 is used; the constructor replaces the all-ones start value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
