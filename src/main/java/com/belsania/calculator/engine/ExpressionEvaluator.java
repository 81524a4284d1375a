/*
 * Evaluates calculator display text into BigDecimal values, after turning ÷ and × into / and *,
 * resolving √ operands and rewriting percentages. evaluateExpression is the entry point: text
 * without % goes to evaluateNumber, whose mode picks whether terms are split on + first or factors
 * on * first, and text with % goes to evaluateWithOperators. Splitting is done on the text, not by
 * a parser, so each level splits on one operator and hands non-numeric pieces to the next level
 * down, ending in evaluateQuotient. The scale and rounding mode from the constructor drive the
 * scaled divisions, and half-up mode switches divide to double arithmetic and rescales sums.
 */
package com.belsania.calculator.engine;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only the scale and rounding mode; every method works on the string it is given, so one
 * instance can be reused across calls.
 */
public class ExpressionEvaluator {

    /**
     * Legacy BigDecimal.ROUND_* int constant, passed to divide and setScale; ROUND_HALF_UP also
     * changes how divide and sumAll compute, see usesHalfUpRounding.
     */
    private int roundingMode;
    /**
     * Decimal places kept by the scaled divisions in divide, multiplyAll, sumAll and
     * percentToValue.
     */
    private int scale;

    public ExpressionEvaluator(int scale, int roundingMode) {
        this.roundingMode = roundingMode;
        this.scale = scale;
    }

    /**
     * Divides left to right: "8/2/2" gives 8/2 = 4, then 4/2 = 2. Each step goes through divide,
     * so a zero divisor leaves the quotient as it is instead of throwing. If the first token is
     * not a number the quotient stays 1, and text with no tokens at all, such as "/", also gives
     * "1".
     */
    public String evaluateQuotient(String displayFormula) {
        String[] tokens = displayFormula.split("/");
        BigDecimal quotient = BigDecimal.ONE;

        if (tokens.length >= 2) {
            if (NumberUtils.isNumber(tokens[0])) {
                quotient = NumberUtils.toBigDecimalOrZero(tokens[0]);

                for (int i = 0; i < tokens.length - 1; ++i) {
                    String number1 = tokens[i + 1];

                    quotient = divide(quotient.toPlainString(), number1);
                }
            }
            // Only the multi-token path strips zeros; a single token keeps the scale it was parsed
            // with.
            quotient = quotient.stripTrailingZeros();
        } else if(tokens.length == 1) {
            quotient = NumberUtils.toBigDecimalOrZero(tokens[0]);
        } else {
            return quotient.toPlainString();
        }

        return quotient.toPlainString();
    }

    /**
     * Returns the numerator unchanged when either side is zero, so x/0 gives x and 0/x gives 0
     * without an ArithmeticException. In half-up mode the quotient is computed as doubles, so 1/3
     * gives 0.3333333333333333 whatever the scale; otherwise it is rounded to scale with
     * roundingMode.
     */
    private BigDecimal divide(String number1, String number2) {
        BigDecimal bNum2 = NumberUtils.toBigDecimalOrZero(number2); // denominator
        BigDecimal bNum1 = NumberUtils.toBigDecimalOrZero(number1); // numerator

        // if denominator = 0
        if (bNum2.doubleValue() == 0) {
            return bNum1; // return numerator as is
        }

        if (bNum1.doubleValue() != 0) {
            if (usesHalfUpRounding()) {
                return BigDecimal.valueOf(bNum1.doubleValue() / bNum2.doubleValue()); // double value
            } else {
                return bNum1.divide(bNum2, scale, roundingMode); // scaled division
            }
        } else {
            return bNum1;
        }
    }

    /**
     * Returns the text of the operand that ends at startIndex: it scans left to the nearest + - *
     * / and returns everything after it up to startIndex inclusive, or from index 0 when none is
     * found. For "12+34%" and startIndex 4 it stops at '+' and returns "34"; a leading '-' counts
     * as an operator and is left out. With startIndex -1 the whole expression is returned, and any
     * other startIndex must be a valid index.
     */
    public String findOperandStart(String expression, int startIndex) {
        int index = -1;

        for (int i = startIndex; i != index; i = startIndex) {
            // rewind of sign for determining the sign in front of the number
            for (int j = i; j >= 0; --j) {
                char sign = expression.charAt(j);

                if (sign == '-' || sign == '+' ||
                        sign == '*' || sign == '/') {
                    ++j;
                } else if (j == 0) {
                    j = 0;
                } else {
                    continue;
                }

                return expression.substring(j, startIndex + 1);
            }
        }

        return expression;
    }

    /**
     * Replaces each number followed by % with that number divided by 100 at scale, so in "200*5%"
     * the "200*" is kept and "5%" is swapped. A percent whose operand reaches the start of the
     * text takes everything before it, including a leading sign, so "-5%" becomes its negative
     * value. Empty or null text is returned as it is.
     */
    public String convertPercents(String expression) {

        if (TextUtils.isEmpty(expression)) {
            return expression;
        }

        Iterator<Integer> iterator = indexesOf(expression, '%').iterator();
        String newExpression = expression;

        while (iterator.hasNext()) {
            int percentIndex = iterator.next();
            // Values already put in change the length left of this percent.
            int shift = newExpression.length() - expression.length();

            // Scans left from the percent to the operator that opens its operand.
            for (int index = percentIndex; index >= 0; --index) {
                char sign = expression.charAt(index);

                if (index == 0) {
                    String number = expression.substring(0, percentIndex + 1);
                    // Only this percent is swapped: offsets come from the original expression and
                    // are moved by the shift.
                    newExpression = percentToValue(number) + newExpression.substring(percentIndex + 1 + shift);

                    break;
                }

                if (sign == '-' || sign == '+' ||
                        sign == '*' || sign == '/') {
                    String number = expression.substring(index + 1, percentIndex + 1);
                    newExpression = newExpression.substring(0, index + 1 + shift) + percentToValue(number)
                            + newExpression.substring(percentIndex + 1 + shift);

                    break;
                }
            }
        }

        return newExpression;
    }

    /**
     * Empty or null text gives zero; text holding % takes the percent path, and everything else
     * goes by mode, 0 choosing evaluateSum and any other value evaluateProduct.
     */
    public BigDecimal evaluateExpression(String expression, int mode) {
        BigDecimal result;

        if (!TextUtils.isEmpty(expression)) {
            boolean hasPercent = expression.contains("%");

            if (hasPercent) {
                result = evaluateWithOperators(expression, mode);
            } else {
                result = evaluateNumber(expression, mode);
            }
        } else {
            result = BigDecimal.ZERO;
        }

        return result;
    }

    /**
     * Replaces each √ and the text after it, up to the next + - * / or the end, with its root from
     * evaluateSquareRoot: "√9+1" becomes "3+1". String.replace swaps every copy of the same root
     * text at once, and the loop searches again from the start until no √ is left.
     */
    public String resolveSquareRoots(String expression) {
        String newExpression = expression;

        // resolve √
        String sqrtMarker = "\u221A";

        for (int sqrtIndex = newExpression.indexOf(sqrtMarker);
             sqrtIndex != -1;
             sqrtIndex = newExpression.indexOf(sqrtMarker)) {
            int length = newExpression.length();

            // find first sign or end of line
            for (int j = sqrtIndex; j < length; ++j) {
                char sign = newExpression.charAt(j);
                String number;

                if (sign == '-' || sign == '+' ||
                        sign == '*' || sign == '/') {
                    number = newExpression.substring(sqrtIndex, j);
                } else if (j == length - 1) {
                    number = newExpression.substring(sqrtIndex);
                } else {
                    continue;
                }

                newExpression = newExpression.replace(number, evaluateSquareRoot(number));

                break;
            }
        }

        return newExpression;
    }

    /**
     * percent logic:
     * firstNum (+|-) 1% = firstNum (+|-) (firstNum*0,01)
     * firstNum * 1% = firstNum * (1*0,01)
     */
    public BigDecimal evaluateWithOperators(String expression, int mode) {
        BigDecimal result = null;
        String normalizedExpression = normalizeOperators(expression);
        String operand;
        String percentBase = "";
        char percentOperator = '!';
        // Splits on '-' if present, else '+', '*' or '/', so an operand may still hold other
        // operators.
        String[] operands = splitOperands(normalizedExpression);
        int length = normalizedExpression.length();

        // When the text before the first % is a plain number, the whole expression goes through
        // convertPercents and is then evaluated. For example, "50%" gives 0.5 and "50%+10" 10.5.
        if (isPercentExpression(normalizedExpression)) {
            return evaluateNumber(convertPercents(normalizedExpression), mode);
        }

        // The operator the operands were split on.
        char splitOperator = operands.length > 1 ? normalizedExpression.charAt(operands[0].length()) : '!';

        // Operands are handled right to left so that a percent operand sets percentBase and
        // percentOperator before the operands left of it are scaled: for "200+10%" the "10%" gives
        // base 10 and operator '+', then 200 becomes 200 × 1.1 = 220.0.
        for (int i = operands.length - 1; i >= 0; --i) {
            operand = operands[i];
            boolean hasPlus = operand.contains("+");
            boolean hasMinus = operand.contains("-");
            boolean hasMultiply = operand.contains("*");
            boolean hasDivide = operand.contains("/");
            boolean hasOperators = hasPlus || hasMinus || hasMultiply || hasDivide;
            int percentIndex = operand.indexOf('%');
            boolean hasPercent = percentIndex != -1;
            BigDecimal newResult = null;

            // An operand holding both another operator and a percent is worked out on its own: in
            // "2*10%+5" the operand "2*10%" gives 0.2, which the join below adds to 5 for 5.2.
            if (hasOperators && hasPercent) {
                newResult = evaluatePercentExpression(operand, mode);
            } else if (percentIndex != -1) {
                // find nearest previous operator
                percentBase = findOperandStart(operand, percentIndex - 1);
                // The percent operand adds no value itself; continue skips the join below, and
                // percentOperator is read from the first % of the whole expression.
                percentOperator = findPercentOperator(normalizedExpression);

                continue;
            } else if (!TextUtils.isEmpty(percentBase) && !operand.isEmpty()) {
                // A product or quotient is scaled once, through its first operand.
                char operator = i > 0 && (splitOperator == '*' || splitOperator == '/') ? '!' : percentOperator;
                // For "2*3*10%", 3 gets '!' and stays 3, 2 gets '*' and becomes 0.2, and
                // joinOperand gives 0.2 × 3 = 0.6.
                if (NumberUtils.isNumber(operand)) {
                    newResult = applyPercentOperation(operand, percentBase, operator);
                } else {
                    newResult = applyPercentOperation(
                            evaluateNumber(operand, mode).toPlainString(),
                            percentBase,
                            operator);
                }
            } else if (!operand.isEmpty()) {
                // length shrinks by each consumed operand and its operator, so this search finds
                // the operand in place. A '-' right before the operand negates it.
                int position = normalizedExpression.lastIndexOf(operand, length) - 1;
                char negativeSign = position >= 0 ? normalizedExpression.charAt(position) : '!';

                // No percent operand has been met yet, so the value is taken unscaled; in
                // "2*10%+5" the 5 is found right after '+' and stays positive.
                newResult = NumberUtils.isNumber(operand) ? new BigDecimal(operand)
                        : evaluateNumber(operand, mode);
                newResult = negativeSign == '-' ?
                        newResult.multiply(BigDecimal.valueOf(-1))
                        : newResult;
            }

            length -= operand.length() + 1;

            if (newResult != null) {
                // The branch above signs its own value; a percent value after a '-' is negated
                // here.
                if (i > 0 && splitOperator == '-' && (hasPercent || !TextUtils.isEmpty(percentBase))) {
                    newResult = newResult.negate();
                }
                // result is null until the first value is joined, and stays null if no operand
                // yields a value.
                result = joinOperand(newResult, result, splitOperator, i == 0);
            }
        }

        return result;
    }

    /**
     * percentBase/100 never throws, because any decimal divided by 100 terminates. For '*', 200
     * with base 10 gives 200 × 0.1 = 20.0. For '/', a base that rounds to 0 at scale leaves the
     * operand, as a zero divisor does. Any other operator, including '!', returns the operand
     * unchanged.
     */
    private BigDecimal applyPercentOperation(String operand, String percentBase, char operator) {
        BigDecimal result = new BigDecimal(operand);
        BigDecimal percentRate = null;

        switch (operator) {
            case '+':
                percentRate = BigDecimal.ONE.add(
                        new BigDecimal(percentBase).divide(new BigDecimal(100)));
                break;
            // Base 10 gives a rate of 0.9, so 300 becomes 270.0; after "100-5-10%" both 5 and 100
            // are scaled this way, giving 90.0 - 4.5 = 85.5.
            case '-':
                percentRate = BigDecimal.ONE.subtract(
                        new BigDecimal(percentBase).divide(new BigDecimal(100)));
                break;
            case '*':
                percentRate = BigDecimal.ONE.multiply(
                        new BigDecimal(percentBase).divide(new BigDecimal(100)));
                break;
            case '/':
                // The rate is 1 over base/100 as a double: base 50 at a scale of at least 1 gives
                // 0.5 and a rate of 2.0, so 200 becomes 400.0.
                String expression = convertPercents(percentBase + "%");
                double percentValue = NumberUtils.toBigDecimalOrZero(expression).doubleValue();

                if (percentValue != 0) {
                    percentRate = BigDecimal.valueOf(1.0 / percentValue);
                }
                break;
            default:
                break;
        }

        if (percentRate != null) {
            result = result.multiply(percentRate);
        }

        return result;
    }

    /**
     * Evaluates one operand that holds both a percent and other operators, using the same
     * right-to-left base and operator scheme as evaluateWithOperators. percentOperator stays '!'
     * until a percent is seen, so values right of it pass through applyPercentOperation unchanged
     * and the empty base is never parsed.
     */
    private BigDecimal evaluatePercentExpression(String operand, int mode) {
        BigDecimal result = null;
        char percentOperator = '!';
        String[] numbers = splitOperands(operand);
        String percentBase = "";
        char splitOperator = numbers.length > 1 ? operand.charAt(numbers[0].length()) : '!';

        if (numbers.length == 1 && operand.contains("%")) {
            return new BigDecimal(convertPercents(operand));
        } else {
            for (int j = numbers.length - 1; j >= 0; --j) {
                String number = numbers[j];
                int index = number.indexOf('%');
                BigDecimal partResult;

                if (index != -1) {
                    // find nearest previous operator
                    percentBase = findOperandStart(number, index - 1);
                    percentOperator = findPercentOperator(operand);

                    continue;
                } else {
                    if (!NumberUtils.isNumber(number)) {
                        number = evaluateNumber(number, mode).toPlainString();
                    }

                    // In a '*' or '/' chain only the first factor is scaled, so the percent
                    // applies once to the whole product.
                    partResult = applyPercentOperation(number, percentBase,
                            j > 0 && (splitOperator == '*' || splitOperator == '/') ? '!' : percentOperator);
                }

                result = joinOperand(partResult, result, splitOperator, j == 0);
            }
        }

        return result;
    }

    /**
     * Joins a value to the result of the operands right of it by the operator they were split
     * on: '*' multiplies, '/' divides the first operand by the product of the others, and any
     * other operator adds.
     */
    private BigDecimal joinOperand(BigDecimal value, BigDecimal rest, char operator, boolean first) {
        if (rest == null) {
            return value;
        } else if (operator == '*' || operator == '/' && !first) {
            return value.multiply(rest);
        } else if (operator == '/') {
            return divide(value.toPlainString(), rest.toPlainString());
        }
        return value.add(rest);
    }

    /**
     * Multiplies the *-separated factors of one term; a factor that is not a plain number, such as
     * "6/3", is worked out through addSumParts first, and the product is not rounded here.
     */
    private String multiplyExpression(String muls) {
        String[] operands = splitFactors(muls);
        BigDecimal result = BigDecimal.ONE;

        for (String operand : operands) {
            String newOperand = operand;

            if (!NumberUtils.isNumber(operand)) {
                newOperand = addSumParts(operand);
            }

            result = result.multiply(NumberUtils.toBigDecimalOrZero(newOperand));
        }

        return result.toPlainString();
    }

    /**
     * Outside half-up mode the product is rounded to scale and stripped of trailing zeros; in
     * half-up mode its value is kept unrounded.
     */
    private BigDecimal multiplyAll(String[] operands) {
        BigDecimal result = BigDecimal.ONE;

        for (String operand : operands) {
            result = result.multiply(NumberUtils.toBigDecimalOrZero(operand));
        }

        if (usesHalfUpRounding()) {
            result = result.divide(BigDecimal.ONE);
        } else {
            result = result.divide(BigDecimal.ONE, scale, roundingMode).stripTrailingZeros();
        }

        return result;
    }

    /**
     * Adds exactly, then in half-up mode rounds a nonzero sum to scale. A zero sum, such as from
     * "0.5+-0.5", is set to scale 0 so it prints as "0" and not "0.0"; in other modes a nonzero
     * sum keeps the scale of its inputs.
     */
    private BigDecimal sumAll(String[] values) {
        BigDecimal result = BigDecimal.ZERO;

        for (String value : values) {
            result = result.add(NumberUtils.toBigDecimalOrZero(value), MathContext.UNLIMITED);
        }

        if (usesHalfUpRounding() && result.doubleValue() != 0) {
            result = result.divide(BigDecimal.ONE, this.scale, this.roundingMode);
        } else if (result.doubleValue() == 0) {
            result = result.setScale(0, this.roundingMode);
        }

        return result;
    }

    private boolean usesHalfUpRounding() {
        return this.roundingMode == BigDecimal.ROUND_HALF_UP;
    }

    /**
     * Divides the text before the first % by 100 at scale and returns "0" when that rounds to
     * zero: at scale 2, "12%" gives 0.12, while "0.4%" gives 0.00 and so "0".
     */
    private String percentToValue(String number) {
        String[] tokens = splitPercent(number);
        BigDecimal value = NumberUtils.toBigDecimalOrZero(tokens[0])
                .divide(new BigDecimal(100), scale, roundingMode);

        if(value.doubleValue() == 0) {
            number = "0";
        } else {
            number = value.toPlainString();
        }

        return number;
    }

    /**
     * Finds the value of the square root expression.
     *
     * @param sqrtNumber string in format [RadicalSign][Number]
     * @return String containing the square root value, "0" if the number can't be parsed
     */
    private String evaluateSquareRoot(String sqrtNumber) {
        String result;

        try {
            String[] tokens = splitSquareRoot(sqrtNumber);
            double number = Double.parseDouble(tokens[1]); // ignore first empty token

            // new BigDecimal(double) keeps the double's exact binary value, so √2 gives a long
            // decimal while √9 gives "3". A negative input yields NaN, which that constructor
            // rejects with NumberFormatException, so it also gives "0".
            result = new BigDecimal(Math.sqrt(number)).toString();
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
            result = new BigDecimal(0).toString();
        }

        return result;
    }

    /**
     * Positions of each occurrence in ascending order, or an empty list when there is none.
     */
    private List<Integer> indexesOf(String line, char value) {
        List<Integer> result = new ArrayList<>();

        for (int i = 0; i < line.length(); ++i) {
            char sign = line.charAt(i);

            if (sign == value) {
                result.add(i);
            }
        }

        return result;
    }

    /**
     * Finds the operator in front of the first percentage operand, or '!' if there is none.
     */
    private char findPercentOperator(String expression) {
        String operand = findOperandStart(expression, expression.indexOf("%") - 1) + "%";
        // The operand text ends in '%', and the first % ends the earliest possible match, so
        // indexOf lands on exactly that operand; when it starts the text, index is -1 and '!' is
        // returned.
        int index = expression.indexOf(operand) - 1;

        if (index >= 0) {
            return expression.charAt(index);
        }

        return '!';
    }

    /**
     * True only when the text has a % and everything before the first one passes
     * NumberUtils.isNumber.
     */
    private boolean isPercentExpression(String expression) {
        boolean isPercentExpression;

        if (TextUtils.isEmpty(expression)) {
            return false;
        }

        int index = expression.indexOf("%");

        if (index != -1) {
            expression = expression.substring(0, index);
            isPercentExpression = NumberUtils.isNumber(expression);
        } else {
            isPercentExpression = false;
        }

        return isPercentExpression;
    }

    private String normalizeOperators(String expression) {
        return expression.replace("\u00f7", "/") // ÷
                .replace("\u00D7", "*"); //  ×
    }

    /**
     * Moves to the next operator only when the previous split gave one piece: "2*3-4" gives
     * ["2*3", "4"]. A leading '-' yields an empty first operand, and String.split drops trailing
     * empty pieces.
     */
    private String[] splitOperands(String expression) {
        String[] operands = expression.split("\\-");

        if (operands.length == 1) {
            operands = expression.split("\\+");

            if (operands.length == 1) {
                operands = expression.split("\\*");

                if (operands.length == 1) {
                    operands = expression.split("\\/");
                }
            }
        }

        return operands;
    }

    /**
     * Trailing zeros are stripped, so a sum rescaled to 14.00 comes back as 14.
     */
    private BigDecimal evaluateNumber(String number, int mode) {
        BigDecimal result = mode == 0 ?
                evaluateSum(number) : evaluateProduct(number);

        return result.stripTrailingZeros();
    }

    /**
     * Usual precedence: signed terms are split out, each non-number term is multiplied out by
     * multiplyExpression, and sumAll adds them, so "2+3*4" gives 2 + 12 = 14.
     */
    private BigDecimal evaluateSum(String sum) {
        sum = normalizeOperators(sum);
        sum = resolveSquareRoots(sum);

        String[] items = splitTerms(sum);

        for (int i = 0; i < items.length; ++i) {
            String item = items[i];

            if (!NumberUtils.isNumber(item)) {
                item = multiplyExpression(item);
            }
            items[i] = item;
        }

        return sumAll(items);
    }

    /**
     * Adds the signed terms of a factor, dividing out each non-number term through
     * evaluateQuotient: "6/3+1" gives 3.
     */
    private String addSumParts(String sum) {
        String[] parts = splitTerms(sum);
        BigDecimal result = BigDecimal.ZERO;

        for (String part : parts) {
            String newPart = part;

            if (!NumberUtils.isNumber(part)) {
                newPart = evaluateQuotient(part);
            }
            result = result.add(NumberUtils.toBigDecimalOrZero(newPart));
        }

        return result.toPlainString();
    }

    /**
     * Sums bind tighter here: factors are split on '*' first and each is summed through
     * addSumParts, so "2+3*4" gives (2+3) × 4 = 20.
     */
    private BigDecimal evaluateProduct(String expression) {
        String normalizedExpression = normalizeOperators(expression);

        normalizedExpression = resolveSquareRoots(normalizedExpression);

        String[] items = splitFactors(normalizedExpression);

        for (int i = 0; i < items.length; ++i) {
            String item = items[i];

            if (!NumberUtils.isNumber(item)) {
                item = addSumParts(item);
            }
            items[i] = item;
        }

        return multiplyAll(items);
    }

    private String[] splitPercent(String expression) {
        return expression.split("%");
    }

    /**
     * expression must be non-empty since its first char is read; keeping a leading '-' as it is
     * avoids an empty first term from "+-3". "3-2*-1" becomes "3+-2*-1" and splits into ["3",
     * "-2*-1"].
     */
    private String[] splitTerms(String expression) {
        // 1-2 becomes 1+-2, a leading minus stays as it is
        String terms = expression.charAt(0) == '-'
                ? "-" + expression.substring(1).replaceAll("-", "+-")
                : expression.replaceAll("-", "+-");

        /*
         * Drop the + after / and * to preserve the negative sign (5/+-2 back to 5/-2, 5*+-2 back to 5*-2)
         */
        terms = terms.replaceAll("/\\+", "/")
                .replaceAll("\\*\\+", "*");

        return terms.split("\\+");
    }

    private String[] splitSquareRoot(String sqrt) {
        return sqrt.split("\u221A");
    }

    private String[] splitFactors(String factors) {
        return factors.split("\\*");
    }
}
