/*
 * Carries one pressed digit string from the keypad to bus subscribers.
 */
package com.belsania.calculator.event;

public class DigitEvent {
    private String digit;

    public DigitEvent(String digit) {
        this.digit = digit;
    }

    public String getDigit() {
        return digit;
    }
}
