/*
 * Carries the operator code of a key press and maps any code to the string resource used to show
 * it.
 */
package com.belsania.calculator.event;

import com.belsania.calculator.R;

/**
 * An operator key press: plus 0, minus 1, multiple 2 and divide 3, as ButtonClickListener sends
 * them.
 */
public class OperatorEvent {
    private int operator;

    public OperatorEvent(int operator) {
        this.operator = operator;
    }

    public int getOperator() {
        return operator;
    }

    /**
     * The string resource whose text CalculatorView appends for the operator code.
     */
    public static int getOperatorRes(int operator) {
        // Codes outside 1 to 3 fall through to plus, so both 0 and an unknown code such as 7 give
        // R.string.plus.
        switch (operator) {
            case 1:
                return R.string.minus;
            case 2:
                return R.string.multiple;
            case 3:
                return R.string.divide;
            default:
                return R.string.plus;
        }
    }
}
