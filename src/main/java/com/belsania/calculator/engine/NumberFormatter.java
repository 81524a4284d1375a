/*
 * Formats numbers and calculator expressions for display from the stored settings: decimal point
 * on or off, rounding mode, fraction digit count and separator style. formatExpression cuts an
 * expression into operands for formatOperand, which groups the integer part through formatNumber
 * and rejoins the fraction with the style's decimal point. formatNumber formats with DecimalFormat
 * using "," and ".", and replaceSeparators then swaps those for the chosen style. formatOperand
 * re-reads the settings on each call, and formatNumber overwrites two of them when the decimal
 * point is off.
 */
package com.belsania.calculator.engine;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {

    /**
     * Captured once at construction; isIndianLocale compares against it, so a later change of the
     * default locale is not picked up by this instance.
     */
    private Locale locale = Locale.getDefault();
    private boolean decimalPoint;
    private int fractionDigits;
    /**
     * Separator style from display_format: 0 gives 1,234.5, 1 gives 1 234,5, 2 gives 1.234,5 and 3
     * gives 1'234.5; any other value removes both separators.
     */
    private int groupingStyle;
    /**
     * A legacy BigDecimal rounding constant read from fraction_round; the default 4 is
     * ROUND_HALF_UP.
     */
    private int roundingMode;
    private AppPreferences preferences;

    private static String indianPattern1 = "#,##,##,##,##,###.#";
    private static String indianPattern2 = "#,##,##,##,##,###.##";
    private static String indianPattern3 = "#,##,##,##,##,###.###";
    private static String indianPattern4 = "#,##,##,##,##,###.####";
    private static String indianPattern5 = "#,##,##,##,##,###.#####";
    private static String indianPattern6 = "#,##,##,##,##,###.######";
    private static String indianPattern7 = "#,##,##,##,##,###.#######";
    private static String indianPattern8 = "#,##,##,##,##,###.########";
    private static String indianPattern9 = "#,##,##,##,##,###.#########";
    private static String indianPattern10 = "#,##,##,##,##,###.##########";
    private static String indianPattern11 = "#,##,##,##,##,###.###########";
    private static String indianPattern12 = "#,##,##,##,##,###.############";

    public NumberFormatter(Context context) {
        preferences = AppPreferences.create(context);
        reloadSettings();
    }

    /**
     * Maps fractionDigits to a pattern whose optional # fraction places drop trailing zeros; for
     * example, 2 gives "###,###,###,###.##", so 1234.50 prints as 1,234.5. A fractionDigits
     * outside 1 to 12 applies no pattern, which leaves the 340-digit maximum set by formatNumber.
     */
    private void applyDisplayPattern(DecimalFormat decimalFormat) {
        String pattern = null;
        if (!isIndianLocale()) {
            switch (fractionDigits) {
                case 1:
                    pattern = "###,###,###,###.#";
                    break;
                case 2:
                    pattern = "###,###,###,###.##";
                    break;
                case 3:
                    pattern = "###,###,###,###.###";
                    break;
                case 4:
                    pattern = "###,###,###,###.####";
                    break;
                case 5:
                    pattern = "###,###,###,###.#####";
                    break;
                case 6:
                    pattern = "###,###,###,###.######";
                    break;
                case 7:
                    pattern = "###,###,###,###.#######";
                    break;
                case 8:
                    pattern = "###,###,###,###.########";
                    break;
                case 9:
                    pattern = "###,###,###,###.#########";
                    break;
                case 10:
                    pattern = "###,###,###,###.##########";
                    break;
                case 11:
                    pattern = "###,###,###,###.###########";
                    break;
                case 12:
                    pattern = "###,###,###,###.############";
                    break;
            }
        } else {
            switch (fractionDigits) {
                case 1:
                    pattern = indianPattern1;
                    break;
                case 2:
                    pattern = indianPattern2;
                    break;
                case 3:
                    pattern = indianPattern3;
                    break;
                case 4:
                    pattern = indianPattern4;
                    break;
                case 5:
                    pattern = indianPattern5;
                    break;
                case 6:
                    pattern = indianPattern6;
                    break;
                case 7:
                    pattern = indianPattern7;
                    break;
                case 8:
                    pattern = indianPattern8;
                    break;
                case 9:
                    pattern = indianPattern9;
                    break;
                case 10:
                    pattern = indianPattern10;
                    break;
                case 11:
                    pattern = indianPattern11;
                    break;
                case 12:
                    pattern = indianPattern12;
                    break;
            }
        }
        if (pattern != null) {
            decimalFormat.applyPattern(pattern);
        }
    }

    /**
     * Returns the text with each "," and "." swapped for the style's separators; formatOperand
     * also calls it on "." alone to get the style's decimal separator.
     */
    private String replaceSeparators(String result) {
        // mark the separators with placeholders before swapping them
        String formattedResult = result.replace(",", "$").replace(".", "&");
        String replaceDecimalSeparator;
        String replaceGroupingSeparator;
        switch (groupingStyle) {
            case 0:
                replaceDecimalSeparator = ".";
                replaceGroupingSeparator = ",";
                break;
            case 1:
                replaceDecimalSeparator = ",";
                replaceGroupingSeparator = " ";
                break;
            case 2:
                replaceDecimalSeparator = ",";
                replaceGroupingSeparator = ".";
                break;
            case 3:
                replaceDecimalSeparator = ".";
                replaceGroupingSeparator = "'";
                break;
            default:
                replaceDecimalSeparator = "";
                replaceGroupingSeparator = "";
                break;
        }
        // The placeholders keep the two swaps apart: with style 2, "1,234.5" becomes "1$234&5" and
        // then "1.234,5", where direct replacement would have turned every separator into one
        // character.
        return formattedResult.replace("$", replaceGroupingSeparator)
                .replace("&", replaceDecimalSeparator);
    }

    private String formatNumber(String value, boolean shouldRound) {
        // The sign is noted before formatting because a negative zero loses it: "-0" parses to 0
        // and prints as "0", and the check at the end puts the "-" back, so formatOperand("-0.5")
        // still shows "-0.5".
        boolean negative = !TextUtils.isEmpty(value) && value.charAt(0) == '-';
        // With the decimal point off, this overwrites roundingMode and fractionDigits with
        // ROUND_DOWN and 12, and they keep those values until reloadSettings runs again.
        if (!decimalPoint) {
            roundingMode = BigDecimal.ROUND_DOWN;
            fractionDigits = 12;
        }
        String result;
        // The Japanese locale's format uses "," for grouping and "." for the decimal point, the
        // two characters that replaceSeparators expects.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.JAPAN);
        formatter.setMaximumFractionDigits(340);
        applyDisplayPattern(formatter);
        value = value.replaceAll("[ ]", "");
        try {
            BigDecimal bigResult = new BigDecimal(value);
            if (shouldRound) {
                bigResult = bigResult.setScale(fractionDigits, roundingMode);
            } else {
                // RoundingMode.UNNECESSARY throws ArithmeticException when digits would be
                // dropped, e.g. "2.345" at scale 2; the catch keeps the unscaled value, so nothing
                // is rounded.
                try {
                    bigResult = bigResult.setScale(fractionDigits, RoundingMode.UNNECESSARY);
                } catch (ArithmeticException ex) {
                    ex.printStackTrace();
                }
            }
            result = formatter.format(bigResult);
        } catch (NumberFormatException ex) {
            result = value;
        }
        if (groupingStyle == 3) {
            result = result.replace(",", "'");
        }
        result = replaceSeparators(result);
        if (negative && !result.contains("-")) {
            result = "-" + result;
        }
        return result;
    }

    /**
     * Matches only the exact locale strings hi_IN and en_IN; a locale with a variant or script
     * suffix does not match.
     */
    private boolean isIndianLocale() {
        return this.locale.toString().equals("hi_IN") || this.locale.toString().equals("en_IN");
    }

    /**
     * Operators and "=" all act as split points, so "12+3.5=" yields the operands "12" and "3.5",
     * with the trailing empty piece dropped by split. A leading minus gives an empty first
     * operand, which formats to an empty string and leaves the text unchanged.
     */
    public String formatExpression(String value) {
        String[] args = value.replace("+", "|").replace("-", "|").
                replace("×", "|").replace("*", "|").
                replace("÷", "|").replace("/", "|").
                replace("=", "|").split("\\|");
        String formattedExpr = value;
        // Each operand is looked for after the one before it, so digits that also stand inside an
        // earlier operand are left there.
        int from = 0;
        for (String str : args) {
            // A percent sign and everything after it is left out of the operand, so "50%" is
            // formatted as "50" and the sign stays in place.
            int index = str.indexOf('%');
            if (index != -1) {
                str = str.substring(0, index);
            }
            // Only the text after a root sign is formatted, e.g. "√16" formats "16".
            index = str.indexOf('√');
            if (index != -1) {
                str = str.substring(++index, str.length());
            }
            from = formattedExpr.indexOf(str, from);
            String formatted = formatOperand(str, true);
            if (str.contains(".")) {
                formattedExpr = formattedExpr.substring(0, from) + formatted
                        + formattedExpr.substring(from + str.length());
            } else {
                formattedExpr = formattedExpr.substring(0, from) + formatted
                        + formattedExpr.substring(from + str.length());
            }
            from += formatted.length();
        }
        return formattedExpr;
    }

    /**
     * The integer part goes through formatNumber without rounding. Fraction digits are kept as
     * typed and are cut, not rounded, to fractionDigits when shouldRound is set. "12345.6789" with
     * 2 digits gives "12,345.67". The joining point is the style's decimal separator.
     */
    public String formatOperand(String operand, boolean shouldRound) {
        String formatted;
        // Running this first also undoes the overrides that formatNumber made on the previous call
        // with the decimal point off.
        reloadSettings();
        if (operand.contains(".")) {
            String[] tokens = operand.split("\\.");
            if (tokens.length == 2) {
                String separated = formatNumber(tokens[0], false);
                // fractionDigits is read after formatNumber has run, so with the decimal point off
                // the cut is at 12 digits, not the 3 that reloadSettings loaded.
                if (shouldRound && tokens[1].length() > fractionDigits) {
                    formatted = separated + replaceSeparators(".") + tokens[1].substring(0, fractionDigits);
                } else {
                    formatted = separated + replaceSeparators(".") + tokens[1];
                }
            } else {
                // A split that does not give two pieces, such as "1234." whose empty fraction
                // split drops, formats the whole operand and appends the decimal separator, so a
                // typed trailing point stays visible: "1234." shows as "1,234." in style 0.
                formatted = formatNumber(operand, false) + replaceSeparators(".");
            }
        } else {
            formatted = formatNumber(operand, shouldRound);
        }
        return formatted;
    }

    public void reloadSettings() {
        if (preferences != null) {
            decimalPoint = preferences.isDecimalPoint();
            roundingMode = preferences.getFractionRound();
            fractionDigits = preferences.getNumberDigits();
            groupingStyle = preferences.getDisplayFormat();
        }
    }
}
