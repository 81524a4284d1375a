/*
 * Pins down ExpressionEvaluator and NumberFormatter behaviour without the UI. eval runs an
 * expression with a given mode, scale and rounding, then normalises the number to a short plain
 * string. formatter commits the display_format and number_digits preferences synchronously, then
 * builds the NumberFormatter.
 */
package com.belsania.calculator;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.belsania.calculator.engine.ExpressionEvaluator;
import com.belsania.calculator.engine.NumberFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/**
 * The evaluator and formatter rules behind the display.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorRulesTest {

    private static String eval(String expression, int mode, int scale, int rounding) {
        // stripTrailingZeros turns 20.000 into 20. toPlainString then prints 2000 instead of the
        // 2E+3 that stripping alone would give.
        return new ExpressionEvaluator(scale, rounding).evaluateExpression(expression, mode)
                .stripTrailingZeros().toPlainString();
    }

    private static String eval(String expression, int mode) {
        // Defaults to three decimal places with half-up rounding, which is why √2 shows 1.414.
        return eval(expression, mode, 3, BigDecimal.ROUND_HALF_UP);
    }

    @Test
    public void precedenceModesAndDivision() {
        assertEquals("26", eval("2×3+4×5", 0));
        assertEquals("7", eval("10-6÷2", 0));
        assertEquals("0", eval("0÷5", 0));
        // the second mode adds before it multiplies
        assertEquals("70", eval("2×3+4×5", 1));
        assertEquals("-3", eval("-6÷2", 1));
        // a zero divisor leaves the dividend
        assertEquals("8", eval("8÷0", 0));
    }

    @Test
    public void percentFormsAndSquareRoots() {
        // A percent after + or - is a share of the left operand, giving 200±20. After × or ÷ it is
        // a plain fraction, giving 200×0.1 and 200÷0.1.
        assertEquals("220", eval("200+10%", 0));
        assertEquals("180", eval("200-10%", 0));
        assertEquals("20", eval("200×10%", 0));
        assertEquals("2000", eval("200÷10%", 0));
        assertEquals("-0.05", eval("-5%", 0));
        // A leading or standalone percent is a fraction too: 50% is 0.5, and 5%+15% is 0.05+0.15.
        assertEquals("10.5", eval("50%+10", 0));
        assertEquals("0.2", eval("5%+15%", 0));
        assertEquals("-4.8", eval("2×10%-5", 0));
        assertEquals("6.5", eval("2×3+5×10%", 0));
        assertEquals("0.6", eval("2×3×10%", 0));
        // 2÷4 is 0.5, and 0.5÷0.1 is 5.
        assertEquals("5", eval("2÷4÷10%", 0));
        // a percent that rounds to zero leaves the dividend, as a zero divisor does
        assertEquals("200", eval("200÷0.0001%", 0));
        assertEquals("7", eval("√9+√16", 0));
        assertEquals("1.414", eval("√2", 0));
    }

    @Test
    public void roundingModes() {
        assertEquals("0.667", eval("2÷3", 0, 3, BigDecimal.ROUND_UP));
        assertEquals("0.666", eval("2÷3", 0, 3, BigDecimal.ROUND_DOWN));
        assertEquals("0.67", eval("2÷3", 0, 2, BigDecimal.ROUND_HALF_UP));
        // half-up divides as doubles in the second mode
        assertEquals("0.6666666666666666", eval("2÷3", 1, 3, BigDecimal.ROUND_HALF_UP));
    }

    private static NumberFormatter formatter(String style, String digits) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("display_format", style).putString("number_digits", digits).commit();
        return new NumberFormatter(RuntimeEnvironment.getApplication());
    }

    @Test
    public void groupingStylesAndTrailingPoint() {
        // Styles 0 to 3 group with a comma, a space, a dot and an apostrophe. Styles 1 and 2 also
        // use a comma as the decimal mark.
        String[] shown = {"1,234,567.891", "1 234 567,891", "1.234.567,891", "1'234'567.891"};
        for (int style = 0; style < 4; style++) {
            NumberFormatter formatter = formatter(String.valueOf(style), "3");
            assertEquals(shown[style], formatter.formatOperand("1234567.891", true));
        }
        assertEquals("12,", formatter("2", "3").formatOperand("12.", false));
    }

    @Test
    public void digitsNegativeZeroAndExpressions() {
        NumberFormatter formatter = formatter("0", "2");
        // With the second argument false the digit limit is not applied, so all four fraction
        // digits stay.
        assertEquals("1,234.5678", formatter.formatOperand("1234.5678", false));
        // fraction digits are cut, not rounded
        assertEquals("999.99", formatter.formatOperand("999.9996", true));
        assertEquals("-0", formatter.formatOperand("-0", true));
        assertEquals("-0.5", formatter.formatOperand("-0.5", true));
        // formatExpression regroups each number in place and leaves symbols and signs alone. With
        // two digits, the result 1234.5678 shows as 1,234.56.
        assertEquals("1,234×100=123,400", formatter.formatExpression("1234×100=123400"));
        assertEquals("√1,234+5%=1,234.56", formatter.formatExpression("√1234+5%=1234.5678"));
        assertEquals("1,234+12,345=13,579", formatter.formatExpression("1234+12345=13579"));
        assertEquals("-5+3=-2", formatter.formatExpression("-5+3=-2"));
        assertEquals("1.2345+2,345=2,346.2345", formatter("0", "4").formatExpression("1.2345+2345=2346.2345"));
    }
}
