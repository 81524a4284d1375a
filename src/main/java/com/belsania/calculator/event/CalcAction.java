/*
 * Carries a function code and, when built with two arguments, a percent; getOperator formats only
 * the percent.
 */
package com.belsania.calculator.event;

/**
 * A function key press. The shopping keypad's percent keys send function 16 with their percent,
 * which getOperator turns into a discount: 10 gives "-10%".
 */
public class CalcAction {
    private int function;
    private int percent;

    public CalcAction(int function) {
        this.function = function;
    }

    public CalcAction(int function, int percent) {
        this.function = function;
        this.percent = percent;
    }

    public int getFunction() {
        return function;
    }

    /**
     * With the one-argument constructor, percent stays 0 and this gives "-0%"; a percent of 25
     * gives "-25%".
     */
    public String getOperator() {
        return "-" + percent + "%";
    }
}
