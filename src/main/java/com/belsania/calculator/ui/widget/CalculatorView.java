/*
 * Keeps a calculator's state as two strings, the expression being built and the operand or result
 * on screen, and draws them into views inflated from a layout. Digits arrive through setOperand or
 * appendDigit, operators through setOperator, and function codes through setFunction. Each path
 * changes the strings, mostly through setResult and setCalculation, which also write them to
 * AppPreferences, and then refreshes the views. An expression containing '=' marks a finished
 * result, and replaceOnInput decides whether the next digit replaces or extends the shown operand.
 * The memory and grand-total doubles are saved and restored along with the strings by saveState
 * and restoreState.
 */
package com.belsania.calculator.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsania.calculator.R;
import com.belsania.calculator.event.CalcAction;
import com.belsania.calculator.event.OperatorEvent;
import com.belsania.calculator.engine.AppPreferences;
import com.belsania.calculator.engine.ExpressionEvaluator;
import com.belsania.calculator.engine.NumberFormatter;
import com.belsania.calculator.engine.NumberUtils;
import com.belsania.calculator.ui.activity.SettingActivity;

import java.math.BigDecimal;

public class CalculatorView extends RelativeLayout {
    // Function codes delivered by CalcAction.getFunction(), as ButtonClickListener sends them
    public static final int CLEAR = 0;
    /**
     * No codes 2 or 5 are defined; setFunction has no case for an unknown code but still passes it
     * to handleMemoryAction.
     */
    public static final int CLEAR_ENTRY = 1;
    public static final int ACCUMULATOR_GT = 3;
    public static final int TOGGLE_SIGN = 4;
    public static final int MEMORY_SHOW = 6;
    public static final int MEMORY_ADD = 7;
    public static final int MEMORY_SUBTRACT = 8;
    public static final int MEMORY_CLEAR = 9;
    public static final int AC = 10;
    public static final int BACKSPACE = 11;
    public static final int TAX_PLUS = 12;
    public static final int TAX_MINUS = 13;
    public static final int PERCENT = 14;
    public static final int SQRT = 15;
    public static final int DISCOUNT = 16;

    /**
     * Expression text such as "12+3"; once "=" and the answer are appended, isResultShown treats
     * it as finished.
     */
    private String calculation;
    private TextView calculationView;
    /**
     * The shown operand or answer as text; it may carry a trailing '%' or a leading '√' or '-', so
     * it does not always parse, hence the isNumeric checks.
     */
    private String result;
    private TextView resultView;
    private AppPreferences storage;
    private TextView operatorView;
    private TextView statusView;
    private NumberFormatter formatter;
    /**
     * True when the next digit should start a new operand instead of extending result; right after
     * an operator it also makes a second operator replace the first.
     */
    private boolean replaceOnInput;
    private boolean isMemoryStored;
    /**
     * Memory register changed by M+ and M-, shown by MEMORY_SHOW and cleared by MC and AC.
     */
    private double memory;
    /**
     * Grand total: set from every result computed by calculate(true) and recalled by
     * ACCUMULATOR_GT.
     */
    private double accumulator;

    /**
     * These defaults are overwritten at once, because initViews calls restoreState.
     */
    public CalculatorView(Context context) {
        super(context);
        calculation = "";
        result = charToString('0');
        memory = BigDecimal.ZERO.stripTrailingZeros().doubleValue();
        accumulator = BigDecimal.ZERO.doubleValue();
        replaceOnInput = false;
        isMemoryStored = false;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater lay = LayoutInflater.from(context);
        // Until this view is attached, getRootView returns the view itself, so the lookups below
        // search the layout just inflated into it.
        lay.inflate(R.layout.view_screen, this, true);
        storage = AppPreferences.create(context);
        // Needs storage to be set on the line before; it touches no views, so it can run before
        // they are found.
        restoreState();
        final View v = getRootView();
        formatter = new NumberFormatter(context);
        resultView = (TextView) v.findViewById(R.id.result_number);
        operatorView = (TextView) v.findViewById(R.id.operator);
        calculationView = (TextView) v.findViewById(R.id.calculation);
        statusView = (TextView) v.findViewById(R.id.status);
        ImageView backspaceButton = (ImageView) v.findViewById(R.id.backspace);
        backspaceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                backspace();
                refreshResult(true);
            }
        });

    }

    /**
     * Divides result by (1 + n/100): with result 110 and n 10, 110 / 110 * 100 = 100. A result
     * that does not parse, such as "50%", is left unchanged.
     */
    private void applyReversePercent(double n) {
        if (isNumeric(result)) {
            setResult(NumberUtils.formatDouble(BigDecimal.valueOf(new BigDecimal(result).doubleValue() / (n + 100) * 100).doubleValue()));
        }
    }

    private boolean endsWithPercent() {
        return result.endsWith(charToString('%'));
    }

    private void showResult(String v) {
        setResult(v);
        resultView.setText(formatter.formatOperand(result, true));
    }

    /**
     * Scales result by (100 - n) / 100: with result 200 and n 15, 200 * 85 / 100 = 170.
     */
    private void applyPercentDecrease(double n) {
        if (isNumeric(result)) {
            setResult(NumberUtils.formatDouble(BigDecimal.valueOf((new BigDecimal(result).doubleValue() * (100 - n)) / 100).doubleValue()));
        }
    }

    /**
     * Removes the last character and falls back to "0" if what remains does not parse: "12"
     * becomes "1", while "5" becomes "" and "-5" becomes "-", and both of those become "0".
     */
    private void backspace() {
        StringBuilder sb = new StringBuilder(result);
        int len = result.length();
        if (len - 1 >= 0) {
            sb.delete(len - 1, len);
            setResult(sb.toString());
            if (isNumeric(result)) {
                return;
            }
        }
        setResult(charToString('0'));
    }

    private String charToString(char c) {
        return c + "";
    }

    public void saveState() {
        storage.setResult(result);
        storage.setCalculation(calculation);
        storage.setMemory(memory);
        storage.setMemoryGt(accumulator);
    }

    /**
     * Restores neither replaceOnInput nor the views; callers must call showCalculation and
     * refreshResult to display what was loaded.
     */
    public void restoreState() {
        result = storage.getResult();
        calculation = storage.getCalculation();
        memory = storage.getMemory();
        accumulator = storage.getMemoryGt();
    }

    public void showCalculation() {
        calculationView.setText(formatter.formatExpression(calculation));
    }

    public void setOperand(String n) {
        appendDigit(n);
        showCalculation();
        refreshResult(false);
    }

    /**
     * Only the four arithmetic signs count; a trailing '%' or '=' does not.
     */
    private boolean endsWithOperator() {
        return calculation.endsWith(charToString('+'))
                || calculation.endsWith(charToString('-'))
                || calculation.endsWith(charToString('×'))
                || calculation.endsWith(charToString('÷'));
    }

    /**
     * Traced: with an empty expression and result "12", "+" gives "12+". A following "×" swaps the
     * sign, giving "12×". After a finished "12+3=15", the expression is cleared, so "+" starts
     * "15+" from the shown answer.
     */
    private void appendOperator(String op) {
        operatorView.setText(op);
        if (isResultShown()) {
            setCalculation("");
            replaceOnInput = false;
        }
        if (replaceOnInput) {
            // an operator was just entered: swap it for the new one
            StringBuilder sb = new StringBuilder(calculation);
            int strLen = calculation.length();
            // replaceOnInput can be true with an empty expression, for example after reset, so the
            // shown result becomes the first operand.
            if (calculation.isEmpty()) {
                calculation += result + op;
            } else if (strLen >= 2) {
                sb.deleteCharAt(strLen - 1);
                setCalculation(sb.toString() + op);
            }
            return;
        } else if (!calculation.isEmpty()) {
            // Appends without going through setCalculation, so doubled signs are only normalised
            // when calculate evaluates.
            calculation += result + op;
        } else {
            setCalculation(result + op);
        }
        // Evaluates the running expression into result without closing it, so "12+3+" shows 15
        // before the next operand is typed.
        calculate(false);
        replaceOnInput = true;
    }

    /**
     * If the expression is unfinished, it is first completed with calculate(true), which also
     * updates accumulator and appends '='. A result ending in '%' is never added.
     */
    private void addToMemory() {
        if (isResultShown()) {
            if (!endsWithPercent() && isNumeric(result)) {
                memory += new BigDecimal(result).doubleValue();
            }
        } else {
            calculate(true);
            if (!endsWithPercent() && isNumeric(result)) {
                memory += new BigDecimal(result).doubleValue();
            }
        }
    }

    /**
     * "50" becomes "50%", which no longer parses; the evaluator only sees it once calculate joins
     * it into the expression.
     */
    private void appendPercent() {
        if (isNumeric(result)) {
            result += charToString('%');
        }
    }

    /**
     * With rate 10 and result 200: 200 + 10 * 200 / 100 = 220. setFunction checks the rate first,
     * but a rate that does not parse still throws NumberFormatException here.
     */
    private void addTax() {
        String sTaxRate = storage.getTaxRate();
        if (isNumeric(result)) {
            double tax = Double.parseDouble(sTaxRate);
            double tmpResult = Double.parseDouble(result);
            setResult(NumberUtils.formatDouble(tmpResult + tax * tmpResult / 100));
        }
    }

    public void refreshResult(boolean viewOnly) {
        resultView.setText(formatter.formatOperand(result, viewOnly));
    }

    /**
     * Collapses doubled signs, such as a negated operand after an operator: "5--3" becomes "5+3"
     * and "5+-3" becomes "5-3". Each pattern is replaced once in order, so "5---3" becomes "5+-3"
     * and then "5-3".
     */
    private String normalizeSigns(String expr) {
        return expr.replace("--", "+").replace("-+", "-").replace("+-", "-").replace("++", "+");
    }

    /**
     * With setCalculation true (M+, M-), the operand is joined to the expression, and on success
     * the expression is closed as "expr=answer" and accumulator is set. With false, only result
     * changes.
     */
    public void calculate(boolean setCalculation) {
        if (setCalculation) {
            if (isResultShown()) {
                // A '%' or '√' answer replaces the finished expression; this drops the '=', so the
                // branch below evaluates it.
                if (result.contains(charToString('%')) || result.contains(charToString('√'))) {
                    calculation = result;
                }
            } else {
                calculation += result;
            }
        }
        // On a finished expression, the expression is rewritten from accumulator as "x=x" instead
        // of being evaluated again: with accumulator 15 it becomes "15=15".
        if (isResultShown()) {
            double tmpResult = accumulator;
            calculation = NumberUtils.formatDouble(tmpResult) + "=" + NumberUtils.formatDouble(tmpResult);
        } else {
            ExpressionEvaluator e = new ExpressionEvaluator(
                    storage.getNumberDigits(),
                    storage.getFractionRound());
            // A null return leaves result, expression and accumulator unchanged.
            BigDecimal res = e.evaluateExpression(
                    normalizeSigns(calculation),
                    storage.getCalculationResult());
            if (res != null) {
                // Removes the scale noise of the BigDecimal: 15.000 gives "15", and toPlainString
                // gives "1000" rather than "1E+3".
                String stmpResult = res.stripTrailingZeros().toPlainString();
                setResult(stmpResult);
                if (setCalculation) {
                    accumulator = Double.valueOf(stmpResult);
                    if (endsWithOperator()) {
                        calculation = calculation.substring(0, calculation.length() - 1);
                    }

                    calculation += "=" + stmpResult;
                    setCalculation(calculation);
                    operatorView.setText("");
                }
            }
        }
    }


    /**
     * Any '%' or '√' form fails here; Double.parseDouble also accepts forms such as "1e3" or
     * "NaN".
     */
    private boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Returns true for an empty string, so appendDigit treats an empty operand like "0".
     */
    private boolean isAllZeros(String str) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    private boolean canAddDecimalPoint() {
        return TextUtils.isEmpty(result) || !result.contains(charToString('.'));
    }

    /**
     * True for "0", "0.00" or "-0"; used to reject a zero tax rate.
     */
    private boolean isZero(String str) {
        return !str.isEmpty() && isNumeric(str) && new BigDecimal(str).doubleValue() == 0;
    }

    /**
     * The 20-character limit counts the sign and the decimal point.
     */
    private boolean isResultTooLong() {
        return result.length() >= 20;
    }

    /**
     * Traced: result "0" with "7" gives "7"; "0" with "." gives "0."; "12" with "00" gives "1200".
     * When replacing, "." gives "0." and any other input becomes the whole operand.
     */
    public void appendDigit(String d) {
        // Typing after a finished result starts a fresh expression and a fresh operand.
        if (isResultShown()) {
            replaceOnInput = true;
            setCalculation("");
        }
        // A point is checked against the shown value only when it is appended to that value.
        if (d.equals(charToString('.')) && !replaceOnInput && !canAddDecimalPoint()) {
            return;
        }
        if (replaceOnInput) {
            if (d.equals(".")) {
                d = "0" + d;
                setResult(d);
            } else if (isAllZeros(result) && d.equals("00")) {
                d = "0";
                setResult(d);
            } else {
                setResult(d);
            }
            replaceOnInput = false;
        } else if (!isResultTooLong()) {
            if (result.isEmpty() && d.equals(".")) {
                d = "0" + d;
            }
            // Leading zeros collapse: "0" followed by "0" or "00" stays "0", and another digit
            // replaces the zero.
            if (isAllZeros(result) && (d.equals("0") || d.equals("00"))) {
                d = "0";
                setResult(d);
            } else if (isAllZeros(result) && !d.equals(".")) {
                setResult(d);
            } else setResult(result + d);
        }
    }

    /**
     * Only changes the field; setFunction redraws afterward.
     */
    public void addSquareRoot() {
        if (isNumeric(result)) {
            result = charToString('√').concat(result);
        }
    }

    /**
     * Keeps the expression; setFunction then sets replaceOnInput so the next digit replaces this
     * "0".
     */
    private void clearEntry() {
        replaceOnInput = false;
        setResult(charToString('0'));
        showResult(result);
    }

    private void clearStatus() {
        statusView.setText("");
    }

    /**
     * Works on the text alone: "5" becomes "-5", "-5" becomes "5", "0" becomes "-0", and "√9"
     * becomes "-√9".
     */
    private void toggleSign() {
        if (!TextUtils.isEmpty(result)) {
            StringBuilder sb = new StringBuilder(result);
            if (result.charAt(0) == '-') {
                sb.delete(0, 1);
            } else {
                sb.insert(0, '-');
            }
            setResult(sb.toString());
        }
    }

    private void clearAccumulator() {
        accumulator = BigDecimal.ZERO.stripTrailingZeros().doubleValue();
    }

    private void clearMemoryValue() {
        memory = BigDecimal.ZERO.stripTrailingZeros().doubleValue();
    }

    /**
     * Zero is shown as plain "0"; any other value goes through NumberUtils.formatDouble.
     */
    private void displayValue(double v) {
        setResult(v == 0 ? charToString('0') : NumberUtils.formatDouble(v));
    }

    /**
     * The expression contains '=' only after calculate(true) or setupCalculation; this flag drives
     * every "start fresh" branch.
     */
    private boolean isResultShown() {
        return calculation.contains("=");
    }

    private void updateMemoryIndicator() {
        isMemoryStored = memory != 0;
        Log.d("thinkpad", "mIsMemoryStored: " + isMemoryStored);
        if (isMemoryStored) {
            showMemory();
        } else {
            clearStatus();
        }
    }

    /**
     * Leaves the status text untouched when memory is zero.
     */
    public void showMemory() {
        if (memory != 0) {
            String sb = "M " + formatter.formatOperand(NumberUtils.formatDouble(memory), false);
            statusView.setText(sb);
        }
    }

    /**
     * Runs after every setFunction call; only M+, M-, MC and AC change the indicator.
     */
    private void handleMemoryAction(int function) {
        switch (function) {
            case MEMORY_ADD:
            case MEMORY_SUBTRACT:
                updateMemoryIndicator();
                break;
            case MEMORY_CLEAR:
            case AC:
                clearStatus();
                isMemoryStored = false;
                break;
        }
    }

    /**
     * Leaves memory and accumulator alone; replaceOnInput is set so the next digit replaces the
     * "0".
     */
    public void reset() {
        setResult(charToString('0'));
        setCalculation("");
        operatorView.setText("");
        replaceOnInput = true;
    }

    private void subtractFromMemory() {
        if (isResultShown()) {
            if (!endsWithPercent() && isNumeric(result)) {
                memory -= new BigDecimal(result).doubleValue();
            }
        } else {
            calculate(true);
            if (!endsWithPercent() && isNumeric(result)) {
                memory -= new BigDecimal(result).doubleValue();
            }
        }
    }

    /**
     * Reverses addTax with the same rate: 110 with rate 10 gives 100.
     */
    private void removeTax() {
        applyReversePercent(Double.parseDouble(storage.getTaxRate()));
    }

    /**
     * Loads a text such as "expression=answer"; when splitOnEquals returns two parts, the second
     * becomes the shown result, and any other input is ignored.
     */
    public void setupCalculation(String existingCalculation) {
        String[] tmpRes = NumberUtils.splitOnEquals(existingCalculation);
        if (tmpRes.length == 2) {
            setCalculation(existingCalculation);
            setResult(tmpRes[1]);
            showCalculation();
            refreshResult(true);
            replaceOnInput = true;
        }
    }

    public void setFunction(CalcAction action) {
        Context context;
        Intent intent;
        switch (action.getFunction()) {
            case CLEAR:
                reset();
                showCalculation();
                refreshResult(true);
                break;
            case CLEAR_ENTRY:
                clearEntry();
                refreshResult(true);
                replaceOnInput = true;
                break;
            case TOGGLE_SIGN:
                toggleSign();
                refreshResult(true);
                break;
            case PERCENT:
                appendPercent();
                showCalculation();
                refreshResult(true);
                break;
            case SQRT:
                addSquareRoot();
                showCalculation();
                refreshResult(true);
                break;
            case TAX_PLUS:
                // With an empty or zero tax rate, the settings screen opens instead and result
                // stays unchanged.
                if (TextUtils.isEmpty(storage.getTaxRate()) || isZero(storage.getTaxRate())) {
                    context = getContext();
                    intent = new Intent(context, SettingActivity.class);
                    context.startActivity(intent);
                } else {
                    addTax();
                    showCalculation();
                    refreshResult(true);
                }
                break;
            case TAX_MINUS:
                if (TextUtils.isEmpty(storage.getTaxRate()) || isZero(storage.getTaxRate())) {
                    context = getContext();
                    intent = new Intent(context, SettingActivity.class);
                    context.startActivity(intent);
                } else {
                    removeTax();
                    showCalculation();
                    refreshResult(true);
                }
                break;
            // DISCOUNT enters the action's operator text through the normal operator path.
            case DISCOUNT:
                appendOperator(action.getOperator());
                showCalculation();
                refreshResult(true);
                break;
            case ACCUMULATOR_GT:
                // Clearing the flag lets further digits extend the recalled total instead of
                // replacing it.
                replaceOnInput = false;
                displayValue(accumulator);
                refreshResult(false);
                showCalculation();
                break;
            case MEMORY_ADD:
                replaceOnInput = false;
                addToMemory();
                showCalculation();
                refreshResult(true);
                break;
            case MEMORY_SUBTRACT:
                replaceOnInput = false;
                subtractFromMemory();
                showCalculation();
                refreshResult(true);
                break;
            case MEMORY_SHOW:
                replaceOnInput = false;
                displayValue(memory);
                refreshResult(false);
                break;
            // Only the value is cleared here; the status text is cleared by handleMemoryAction
            // below.
            case MEMORY_CLEAR:
                clearMemoryValue();
                break;
            case BACKSPACE:
                backspace();
                refreshResult(true);
                break;
            case AC:
                clearMemoryValue();
                clearAccumulator();
                reset();
                showCalculation();
                refreshResult(true);
                break;
        }
        // show/hide indicator immediatly
        handleMemoryAction(action.getFunction());
    }

    public void setOperator(int res) {
        // res is mapped by OperatorEvent.getOperatorRes to a string resource whose text becomes
        // the operator.
        appendOperator(this.getResources().getString(OperatorEvent.getOperatorRes(res)));
        showCalculation();
        refreshResult(false);
    }

    /**
     * Same defaults as the one-argument constructor, replaced by stored state in initViews.
     */
    public CalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calculation = "";
        result = charToString('0');
        memory = BigDecimal.ZERO.stripTrailingZeros().doubleValue();
        accumulator = BigDecimal.ZERO.doubleValue();
        replaceOnInput = false;
        isMemoryStored = false;
        initViews(context);
    }

    public CalculatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        calculation = "";
        result = charToString('0');
        memory = BigDecimal.ZERO.stripTrailingZeros().doubleValue();
        accumulator = BigDecimal.ZERO.doubleValue();
        replaceOnInput = false;
        isMemoryStored = false;
        initViews(context);
    }

    public String getValueCalculation() {
        return calculation;
    }

    public String getValueResult() {
        return result;
    }

    /**
     * Each change is written to storage at once; appendPercent and addSquareRoot assign the field
     * directly and skip this write.
     */
    private void setResult(String result) {
        this.result = result;
        storage.setResult(result);
    }


    private void setCalculation(String calculation) {
        // The field keeps the sign-normalised text, while storage gets the argument as passed.
        this.calculation = normalizeSigns(calculation);
        storage.setCalculation(calculation);
    }
}
