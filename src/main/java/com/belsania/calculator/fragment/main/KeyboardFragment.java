/*
 * Shows one of four keypads in the calculator pager and turns its key presses into bus posts.
 * onCreate() reads the style argument and onCreateView() inflates the matching layout binding.
 * onViewCreated() then attaches a ButtonClickListener to whichever binding was set, handing it a
 * CalculatorListener that posts digits, operators, equals and function actions. Only one of the
 * four binding fields is non-null per instance, which is how onViewCreated() finds the inflated
 * keypad.
 */
package com.belsania.calculator.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.belsania.calculator.R;
import com.belsania.calculator.binding.BasicKeypadBinding;
import com.belsania.calculator.binding.CalculatorBaseBinding;
import com.belsania.calculator.binding.ExtendedKeypadBinding;
import com.belsania.calculator.binding.MemoryCalculatorBaseBinding;
import com.belsania.calculator.engine.ButtonClickListener;
import com.belsania.calculator.engine.CalculatorListener;
import com.belsania.calculator.event.EventBus;

public class KeyboardFragment extends Fragment {
    /**
     * 0, 1 and 2 choose the first three keypads; any other value, negatives included, chooses the
     * shopping keypad.
     */
    private int style;
    private ExtendedKeypadBinding firstKeyboard;
    private BasicKeypadBinding secondKeyboard;
    private MemoryCalculatorBaseBinding thirdKeyboard;
    private CalculatorBaseBinding shoppingKeyboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the key is absent, but getArguments() itself must be non-null,
        // which newInstance() ensures.
        style = getArguments().getInt("extra_style", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Common supertype of the four generated bindings, so one getRoot() call covers every
        // branch.
        ViewDataBinding binder;
        if (style == 0) {
            firstKeyboard = DataBindingUtil.inflate(
                    inflater,
                    R.layout.view_keyboard_first,
                    container,
                    false
            );

            binder = firstKeyboard;
        } else if (style == 1) {
            secondKeyboard = DataBindingUtil.inflate(inflater,
                    R.layout.view_keyboard_second,
                    container,
                    false
            );

            binder = secondKeyboard;
        } else if (style == 2) {
            thirdKeyboard = DataBindingUtil.inflate(inflater,
                    R.layout.view_keyboard_third,
                    container,
                    false
            );

            binder = thirdKeyboard;
        } else {
            shoppingKeyboard = DataBindingUtil.inflate(
                    inflater,
                    R.layout.view_keyboard_shopping,
                    container,
                    false
            );

            binder = shoppingKeyboard;
        }

        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The checks follow the same order as onCreateView(), and only one binding is set, so
        // exactly one branch runs after a normal inflate. The listener object is not kept in a
        // field here.
        if (firstKeyboard != null) {
            new ButtonClickListener(firstKeyboard, createKeyListener(view));
        } else if (secondKeyboard != null) {
            new ButtonClickListener(secondKeyboard, createKeyListener(view));
        } else if (thirdKeyboard != null) {
            new ButtonClickListener(thirdKeyboard, createKeyListener(view));
        } else if (shoppingKeyboard != null) {
            new ButtonClickListener(shoppingKeyboard, createKeyListener(view));
        }
    }

    /**
     * The view parameter goes unused. All five callbacks follow the visibility rule shown in
     * onDigit and differ only in which bus post they make.
     */
    private CalculatorListener createKeyListener(View view) {
        return new CalculatorListener() {
            @Override
            public void onDigit(String value) {
                // A key press is posted only while isVisible() holds; otherwise it is dropped.
                if (isVisible()) {
                    EventBus.postDigit(value);
                }
            }

            @Override
            public void onOperator(int value) {
                if (isVisible()) {
                    EventBus.postOperator(value);
                }
            }

            @Override
            public void onEquals() {
                if (isVisible()) {
                    EventBus.postEqual();
                }
            }

            @Override
            public void onActionWithValue(int action, int percent) {
                if (isVisible()) {
                    // The action and its percent travel together in one CalcAction; onAction below
                    // sends a CalcAction with the function alone.
                    EventBus.postFunctionPair(action, percent);
                }
            }

            @Override
            public void onAction(int function) {
                if (isVisible()) {
                    EventBus.postFunction(function);
                }
            }
        };
    }

    /**
     * Use this factory so the style argument exists when onCreate() reads it. Style 3 or above gives the
     * shopping keypad.
     */
    public static KeyboardFragment newInstance(int style) {

        Bundle args = new Bundle();
        args.putInt("extra_style", style);

        KeyboardFragment fragment = new KeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
