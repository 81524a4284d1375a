/*
 * Maps the shopping keypad layout onto CalculatorBaseBinding's fields and tracks one
 * pending-rebind flag. The public constructor has mapBindings fill a 31-slot array, one slot per
 * id in the table plus slot 0 for the root. The private constructor casts those slots into the
 * base fields in parameter order, then tags the root and requests a first rebind. With no
 * variables or observed fields, each later rebind only clears the flag.
 */
package com.belsania.calculator.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsania.calculator.R;

public class TaxCalculatorBinding extends CalculatorBaseBinding  {

    /**
     * The layout includes no other layouts, so there is nothing for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each key id to its slot in the array that mapBindings fills: the percent keys take 1 to
     * 10, the tax keys 11 and 12, and the clear, operator, digit, period and equal keys take 13 to
     * 30. The table is static, so it is built once and shared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.five_percent, 1);
        sViewsWithIds.put(R.id.ten_percent, 2);
        sViewsWithIds.put(R.id.twenty_percent, 3);
        sViewsWithIds.put(R.id.thirty_percent, 4);
        sViewsWithIds.put(R.id.forty_percent, 5);
        sViewsWithIds.put(R.id.fifty_percent, 6);
        sViewsWithIds.put(R.id.sixty_percent, 7);
        sViewsWithIds.put(R.id.seventy_percent, 8);
        sViewsWithIds.put(R.id.eighty_percent, 9);
        sViewsWithIds.put(R.id.ninety_percent, 10);
        sViewsWithIds.put(R.id.tax_plus, 11);
        sViewsWithIds.put(R.id.tax_minus, 12);
        sViewsWithIds.put(R.id.ac, 13);
        sViewsWithIds.put(R.id.c, 14);
        sViewsWithIds.put(R.id.divide, 15);
        sViewsWithIds.put(R.id.multiple, 16);
        sViewsWithIds.put(R.id.minus, 17);
        sViewsWithIds.put(R.id.plus, 18);
        sViewsWithIds.put(R.id.seven, 19);
        sViewsWithIds.put(R.id.eight, 20);
        sViewsWithIds.put(R.id.nine, 21);
        sViewsWithIds.put(R.id.four, 22);
        sViewsWithIds.put(R.id.five, 23);
        sViewsWithIds.put(R.id.six, 24);
        sViewsWithIds.put(R.id.one, 25);
        sViewsWithIds.put(R.id.two, 26);
        sViewsWithIds.put(R.id.three, 27);
        sViewsWithIds.put(R.id.zero, 28);
        sViewsWithIds.put(R.id.period, 29);
        sViewsWithIds.put(R.id.equal, 30);
    }

    public TaxCalculatorBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots: the grid root plus 30 key ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers follow the id table, not the parameter order: tax_plus was put at slot 11 and
     * tax_minus at 12, yet taxMinusButton comes first and takes bindings[12], then taxPlusButton
     * takes bindings[11]. A wrong index still compiles and binds the wrong key.
     */
    private TaxCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.gridlayout.widget.GridLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            );
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on the
        // root view.
        gridRoot.setTag(null);
        setRootTag(root);
        // By now the mDirtyFlags initializer has run, since field initializers run after super
        // returns, so this sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the long flag's writes and reads whole across threads.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the constructor leaves bit 0 set until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag to clean.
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
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }
    /**
     * Starts with all bits set, but the constructor replaces that with 1 before any call can read
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
