/*
 * Callbacks a keypad click handler sends: digit text, operator index, action codes, valued actions
 * and equals.
 */
package com.belsania.calculator.engine;

public interface CalculatorListener {

    void onEquals();

    void onAction(int action);

    void onActionWithValue(int action, int percent);

    void onDigit(String value);

    void onOperator(int operator);
}
