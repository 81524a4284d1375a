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

/**
 * Inflates one of four keypad layouts, chosen by the "extra_style" argument, and wires its buttons
 * to post on EventBus.
 */
public class KeyboardFragment extends Fragment {
    private int style;
    private ExtendedKeypadBinding firstKeyboard;
    private BasicKeypadBinding secondKeyboard;
    private MemoryCalculatorBaseBinding thirdKeyboard;
    private CalculatorBaseBinding shoppingKeyboard;

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Defaults to 0, the first keypad, when no style was given.
        style = p().getInt("extra_style", 0);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binder;
        if (style == 0) {
            firstKeyboard = DataBindingUtil.a(
                    inflater,
                    R.layout.view_keyboard_first,
                    container,
                    false
            );

            binder = firstKeyboard;
        } else if (style == 1) {
            secondKeyboard = DataBindingUtil.a(inflater,
                    R.layout.view_keyboard_second,
                    container,
                    false
            );

            binder = secondKeyboard;
        } else if (style == 2) {
            thirdKeyboard = DataBindingUtil.a(inflater,
                    R.layout.view_keyboard_third,
                    container,
                    false
            );

            binder = thirdKeyboard;
        } else {
            shoppingKeyboard = DataBindingUtil.a(
                    inflater,
                    R.layout.view_keyboard_shopping,
                    container,
                    false
            );

            binder = shoppingKeyboard;
        }

        return binder.c();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Only the binding chosen during inflation is non-null, so exactly one listener is
        // attached.
        if (firstKeyboard != null) {
            // The new object is not kept; all of its wiring has to happen inside the constructor.
            new ButtonClickListener(firstKeyboard, createKeyListener(view));
        } else if (secondKeyboard != null) {
            new ButtonClickListener(secondKeyboard, createKeyListener(view));
        } else if (thirdKeyboard != null) {
            new ButtonClickListener(thirdKeyboard, createKeyListener(view));
        } else if (shoppingKeyboard != null) {
            new ButtonClickListener(shoppingKeyboard, createKeyListener(view));
        }
    }

    private CalculatorListener createKeyListener(View view) {
        return new CalculatorListener() {
            @Override
            public void onDigit(String value) {
                // A key press is posted only while T() holds; otherwise it is dropped.
                if (T()) {
                    EventBus.postDigit(value);
                }
            }

            @Override
            public void onOperator(int value) {
                if (T()) {
                    EventBus.postOperator(value);
                }
            }

            @Override
            public void onEquals() {
                if (T()) {
                    EventBus.postEqual();
                }
            }

            @Override
            public void onActionWithValue(int value1, int value2) {
                if (T()) {
                    EventBus.postFunctionPair(value1, value2);
                }
            }

            @Override
            public void onAction(int function) {
                if (T()) {
                    EventBus.postFunction(function);
                }
            }
        };
    }

    /**
     * Use this factory so the style argument exists when c() reads it. Style 3 or above gives the
     * shopping keypad.
     */
    public static KeyboardFragment newInstance(int style) {

        Bundle args = new Bundle();
        args.putInt("extra_style", style);

        KeyboardFragment fragment = new KeyboardFragment();
        fragment.m(args);
        return fragment;
    }

}
