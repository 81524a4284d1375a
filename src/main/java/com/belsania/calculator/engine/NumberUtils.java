/*
 * Static helpers for converting between doubles, strings and BigDecimal.
 */
package com.belsania.calculator.engine;

import java.math.BigDecimal;

public class NumberUtils {

    public static String formatDouble(double val) {
        // Goes through BigDecimal.valueOf, so 2.50 gives "2.5" and 1e10 gives "10000000000"
        // instead of scientific notation.
        return BigDecimal.valueOf(val).stripTrailingZeros().toPlainString();
    }

    public static boolean isNumber(String strNum) {
        try {
            new BigDecimal(strNum);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static String[] splitOnEquals(String input) {
        return input.split("\\=");
    }

    /**
     * Any text that BigDecimal cannot parse, such as "" or "abc", gives zero.
     */
    public static BigDecimal toBigDecimalOrZero(String input) {
        BigDecimal output;
        try {
            output = new BigDecimal(input);
        } catch (NumberFormatException e) {
            output = BigDecimal.ZERO;
        }
        return output;
    }
}
