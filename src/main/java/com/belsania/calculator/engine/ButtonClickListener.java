/*
 * Turns keypad clicks into CalculatorListener calls for one of four keypad layouts. Each
 * constructor stores its layout's binding, leaving the other three binding fields null, and
 * registers this object on that layout's buttons. On a click, onClick vibrates when enabled, then
 * switches on the view ID: digits go to onDigit as resource text, function keys to onAction as
 * CalculatorView codes, operators to onOperator, percent shortcuts to onActionWithValue and equals
 * to onEquals. The only state kept between clicks is the basic keypad's clear-key label, which
 * onClick both reads and rewrites.
 */
package com.belsania.calculator.engine;

import android.content.res.Resources;
import android.view.View;

import com.belsania.calculator.R;
import com.belsania.calculator.binding.BasicKeypadBinding;
import com.belsania.calculator.binding.CalculatorBaseBinding;
import com.belsania.calculator.binding.ExtendedKeypadBinding;
import com.belsania.calculator.binding.MemoryCalculatorBaseBinding;
import com.belsania.calculator.ui.widget.CalculatorView;

public class ButtonClickListener implements View.OnClickListener {

    /**
     * Receives every event this object dispatches; each constructor sets it.
     */
    private CalculatorListener listener;
    private ExtendedKeypadBinding extendedBinding;
    /**
     * Non-null only when this object is built for the basic keypad; the clear-label logic checks
     * it to decide whether there is a ce key to relabel.
     */
    private BasicKeypadBinding basicBinding;
    private CalculatorBaseBinding shoppingBinding;
    private MemoryCalculatorBaseBinding memoryBinding;

    /**
     * The extended layout registers the all-clear, clear, delete, grand-total, tax and sign keys
     * but has no ce key, so the two-step clear in onClick never applies to it.
     */
    public ButtonClickListener(ExtendedKeypadBinding binding, CalculatorListener listener) {
        this.extendedBinding = binding;
        this.listener = listener;
        // Registration happens here, so building this object is enough to wire the keypad; a later
        // setOnClickListener on any of these buttons would replace this listener.
        binding.oneButton.setOnClickListener(this);
        binding.twoButton.setOnClickListener(this);
        binding.threeButton.setOnClickListener(this);
        binding.fourButton.setOnClickListener(this);
        binding.fiveButton.setOnClickListener(this);
        binding.sixButton.setOnClickListener(this);
        binding.sevenButton.setOnClickListener(this);
        binding.eightButton.setOnClickListener(this);
        binding.nineButton.setOnClickListener(this);
        binding.zeroButton.setOnClickListener(this);
        binding.twoZeroButton.setOnClickListener(this);
        binding.cmButton.setOnClickListener(this);
        binding.rmButton.setOnClickListener(this);
        binding.mMinusButton.setOnClickListener(this);
        binding.mPlusButton.setOnClickListener(this);
        binding.acButton.setOnClickListener(this);
        binding.cButton.setOnClickListener(this);
        binding.deleteButton.setOnClickListener(this);
        binding.gtButton.setOnClickListener(this);
        binding.taxPlusButton.setOnClickListener(this);
        binding.taxMinusButton.setOnClickListener(this);
        binding.plusMinusButton.setOnClickListener(this);
        binding.percentButton.setOnClickListener(this);
        binding.divideButton.setOnClickListener(this);
        binding.multiplyButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);
        binding.plusButton.setOnClickListener(this);
        binding.periodButton.setOnClickListener(this);
        binding.equalButton.setOnClickListener(this);
    }

    /**
     * The basic layout registers the ce key instead of separate ac and c keys, and has no delete,
     * grand-total or tax keys. Only this layout's clear-key label is ever changed.
     */
    public ButtonClickListener(BasicKeypadBinding binding,
                               CalculatorListener listener) {
        this.basicBinding = binding;
        this.listener = listener;
        binding.oneButton.setOnClickListener(this);
        binding.twoButton.setOnClickListener(this);
        binding.threeButton.setOnClickListener(this);
        binding.fourButton.setOnClickListener(this);
        binding.fiveButton.setOnClickListener(this);
        binding.sixButton.setOnClickListener(this);
        binding.sevenButton.setOnClickListener(this);
        binding.eightButton.setOnClickListener(this);
        binding.nineButton.setOnClickListener(this);
        binding.zeroButton.setOnClickListener(this);
        binding.twoZeroButton.setOnClickListener(this);
        binding.cmButton.setOnClickListener(this);
        binding.rmButton.setOnClickListener(this);
        binding.mMinusButton.setOnClickListener(this);
        binding.mPlusButton.setOnClickListener(this);
        binding.plusMinusButton.setOnClickListener(this);
        binding.percentButton.setOnClickListener(this);
        binding.divideButton.setOnClickListener(this);
        binding.multiplyButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);
        binding.plusButton.setOnClickListener(this);
        binding.periodButton.setOnClickListener(this);
        binding.equalButton.setOnClickListener(this);
        binding.ceButton.setOnClickListener(this);
    }

    /**
     * The percent shortcut buttons send DISCOUNT with their percent as the value. This layout
     * registers no memory, delete or percent key.
     */
    public ButtonClickListener(CalculatorBaseBinding binding,
                               CalculatorListener listener) {
        this.shoppingBinding = binding;
        this.listener = listener;
        binding.oneButton.setOnClickListener(this);
        binding.twoButton.setOnClickListener(this);
        binding.threeButton.setOnClickListener(this);
        binding.fourButton.setOnClickListener(this);
        binding.fiveButton.setOnClickListener(this);
        binding.sixButton.setOnClickListener(this);
        binding.sevenButton.setOnClickListener(this);
        binding.eightButton.setOnClickListener(this);
        binding.nineButton.setOnClickListener(this);
        binding.zeroButton.setOnClickListener(this);
        binding.divideButton.setOnClickListener(this);
        binding.multipleButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);
        binding.plusButton.setOnClickListener(this);
        binding.periodButton.setOnClickListener(this);
        binding.equalButton.setOnClickListener(this);
        binding.acButton.setOnClickListener(this);
        binding.cButton.setOnClickListener(this);
        binding.taxMinusButton.setOnClickListener(this);
        binding.taxPlusButton.setOnClickListener(this);
        binding.fivePercentButton.setOnClickListener(this);
        binding.tenPercentButton.setOnClickListener(this);
        binding.twentyPercentButton.setOnClickListener(this);
        binding.thirtyPercentButton.setOnClickListener(this);
        binding.fortyPercentButton.setOnClickListener(this);
        binding.fiftyPercentButton.setOnClickListener(this);
        binding.sixtyPercentButton.setOnClickListener(this);
        binding.seventyPercentButton.setOnClickListener(this);
        binding.eightyPercentButton.setOnClickListener(this);
        binding.ninetyPercentButton.setOnClickListener(this);
    }

    /**
     * The memory layout registers the memory keys, percent, all-clear, clear and square, but no
     * sign toggle, delete or double-zero key.
     */
    public ButtonClickListener(MemoryCalculatorBaseBinding binding, CalculatorListener listener) {
        this.memoryBinding = binding;
        this.listener = listener;
        binding.oneButton.setOnClickListener(this);
        binding.twoButton.setOnClickListener(this);
        binding.threeButton.setOnClickListener(this);
        binding.fourButton.setOnClickListener(this);
        binding.fiveButton.setOnClickListener(this);
        binding.sixButton.setOnClickListener(this);
        binding.sevenButton.setOnClickListener(this);
        binding.eightButton.setOnClickListener(this);
        binding.nineButton.setOnClickListener(this);
        binding.zeroButton.setOnClickListener(this);
        binding.cmButton.setOnClickListener(this);
        binding.rmButton.setOnClickListener(this);
        binding.mMinusButton.setOnClickListener(this);
        binding.mPlusButton.setOnClickListener(this);
        binding.percentButton.setOnClickListener(this);
        binding.divideButton.setOnClickListener(this);
        binding.multipleButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);
        binding.plusButton.setOnClickListener(this);
        binding.periodButton.setOnClickListener(this);
        binding.equalButton.setOnClickListener(this);
        binding.acButton.setOnClickListener(this);
        binding.cButton.setOnClickListener(this);
        binding.squareButton.setOnClickListener(this);
    }

    private void dispatchAction(int action) {
        listener.onAction(action);
    }

    /**
     * percent carries the whole-number percent of the pressed shortcut, e.g. 30 for the
     * thirty_percent key.
     */
    private void dispatchActionWithValue(int action, int percent) {
        listener.onActionWithValue(action, percent);
    }

    private void dispatchOperator(int operator) {
        listener.onOperator(operator);
    }

    /**
     * Any digit, including the period, switches the basic keypad's clear key to its c_ce label, so
     * the next press clears only the entry.
     */
    private void appendDigit(String value) {
        // Without the basic binding there is no ce key to relabel, so the digit is only forwarded.
        if (basicBinding != null) {
            basicBinding.ceButton.setText(R.string.c_ce);
        }
        listener.onDigit(value);
    }

    /**
     * Resets the clear-key label before evaluating, so after a result the next ce press sends
     * CLEAR rather than CLEAR_ENTRY.
     */
    private void onEqualsPressed() {
        resetClearLabel();
        // onEquals carries no data, so the result depends only on what the listener has collected
        // from earlier calls.
        listener.onEquals();
    }

    /**
     * After a result or a memory store, the basic keypad's clear key shows its ca_c label.
     */
    private void resetClearLabel() {
        if (basicBinding != null) {
            basicBinding.ceButton.setText(R.string.ca_c);
        }
    }

    @Override
    public void onClick(View v) {
        // Vibration happens on every click, including IDs that match no case below; such clicks
        // dispatch nothing.
        VibrationHelper.vibrateIfEnabled(v.getContext());
        // The view ID alone picks the action, so buttons from all four layouts share one switch as
        // long as they use the same IDs.
        int id = v.getId();
        // Digit text comes from string resources rather than literals, so onDigit receives
        // whatever those resources hold.
        Resources resources = v.getResources();
        // The function codes are CalculatorView's. Operators are plus 0, minus 1, multiple 2 and
        // divide 3, as OperatorEvent reads them.
        switch (id) {
            case R.id.one:
                appendDigit(resources.getString(R.string.one));
                break;
            case R.id.two:
                appendDigit(resources.getString(R.string.two));
                break;
            case R.id.three:
                appendDigit(resources.getString(R.string.three));
                break;
            case R.id.four:
                appendDigit(resources.getString(R.string.four));
                break;
            case R.id.five:
                appendDigit(resources.getString(R.string.five));
                break;
            case R.id.six:
                appendDigit(resources.getString(R.string.six));
                break;
            case R.id.seven:
                appendDigit(resources.getString(R.string.seven));
                break;
            case R.id.eight:
                appendDigit(resources.getString(R.string.eight));
                break;
            case R.id.nine:
                appendDigit(resources.getString(R.string.nine));
                break;
            case R.id.zero:
                appendDigit(resources.getString(R.string.zero));
                break;
            // The double-zero key sends its whole resource text in one onDigit call, not two
            // single-digit calls.
            case R.id.two_zero:
                appendDigit(resources.getString(R.string.two_zero));
                break;
            // Memory clear and recall leave the clear-key label alone, unlike the memory add and
            // subtract keys below.
            case R.id.cm:
                dispatchAction(CalculatorView.MEMORY_CLEAR);
                break;
            case R.id.rm:
                dispatchAction(CalculatorView.MEMORY_SHOW);
                break;
            // A memory store ends the entry, so the basic keypad's clear key reverts to ca_c.
            case R.id.m_plus:
                dispatchAction(CalculatorView.MEMORY_ADD);
                resetClearLabel();
                break;
            case R.id.m_minus:
                dispatchAction(CalculatorView.MEMORY_SUBTRACT);
                resetClearLabel();
                break;
            // These codes go out unchanged; the basic layout has no ac or c key, so they leave its
            // clear-key label as it is.
            case R.id.ac:
                dispatchAction(CalculatorView.AC);
                break;
            case R.id.c:
                dispatchAction(CalculatorView.CLEAR);
                break;
            // Two-step clear: with the c_ce label, a press sends CLEAR_ENTRY and flips the label to
            // ca_c, and the next press sends CLEAR. The labels are compared to string resources, so
            // the text must match exactly. Without the basic keypad's binding nothing happens.
            case R.id.c_ce:
                if (basicBinding != null) {
                    if (basicBinding.ceButton.getText().equals(resources.getString(R.string.c_ce))) {
                        dispatchAction(CalculatorView.CLEAR_ENTRY);
                        basicBinding.ceButton.setText(R.string.ca_c);
                    } else if (basicBinding.ceButton.getText().equals(resources.getString(R.string.ca_c))) {
                        // With the ca_c label the press sends CLEAR and leaves the label as it is;
                        // a label matching neither resource sends nothing.
                        dispatchAction(CalculatorView.CLEAR);
                    }
                }
                break;
            // Delete and gt are registered only by the extended layout, and the tax keys only by
            // the extended and shopping layouts.
            case R.id.delete:
                dispatchAction(CalculatorView.BACKSPACE);
                break;
            case R.id.gt:
                dispatchAction(CalculatorView.ACCUMULATOR_GT);
                break;
            case R.id.tax_plus:
                dispatchAction(CalculatorView.TAX_PLUS);
                break;
            case R.id.tax_minus:
                dispatchAction(CalculatorView.TAX_MINUS);
                break;
            // The sign toggle is registered by the extended and basic layouts only.
            case R.id.plus_minus:
                dispatchAction(CalculatorView.TOGGLE_SIGN);
                break;
            // PERCENT is sent before onEquals, so the listener sees the percent action before it
            // evaluates.
            case R.id.percent:
                // onEqualsPressed also resets the clear label, so after percent the basic keypad's
                // next ce press sends CLEAR.
                dispatchAction(CalculatorView.PERCENT);
                onEqualsPressed();
                break;
            case R.id.divide:
                dispatchOperator(3);
                break;
            case R.id.multiple:
                dispatchOperator(2);
                break;
            case R.id.minus:
                dispatchOperator(1);
                break;
            case R.id.plus:
                dispatchOperator(0);
                break;
            case R.id.period:
                appendDigit(resources.getString(R.string.period));
                break;
            // Equals goes through onEqualsPressed, the same path that percent and square use after
            // sending their own code.
            case R.id.equal:
                onEqualsPressed();
                break;
            // Each shortcut sends DISCOUNT with its percent. Only the shopping layout registers
            // these keys, and none of them is followed by onEquals, unlike percent and square.
            case R.id.five_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 5);
                break;
            case R.id.ten_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 10);
                break;
            case R.id.twenty_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 20);
                break;
            case R.id.thirty_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 30);
                break;
            case R.id.forty_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 40);
                break;
            case R.id.fifty_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 50);
                break;
            case R.id.sixty_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 60);
                break;
            case R.id.seventy_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 70);
                break;
            case R.id.eighty_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 80);
                break;
            case R.id.ninety_percent:
                dispatchActionWithValue(CalculatorView.DISCOUNT, 90);
                break;
            // Same order as percent: SQRT is sent first, then the expression is evaluated.
            case R.id.square:
                dispatchAction(CalculatorView.SQRT);
                onEqualsPressed();
        }
    }

}
