package com.belsania.calculator.event;

import c.d.a.b_2;
import c.d.a.i;

public class EventBus {
    private static b_2 bus;

    public static void register(Object object) {
        bus.b(object);
    }

    public static void unregister(Object object) {
        bus.c(object);
    }

    /**
     * Any exception from bus.a is printed and dropped, so the keypad caller never sees a failure.
     * Every post method below works the same way.
     */
    public static void postDigit(String value) {
        try {
            bus.a(new DigitEvent(value));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postOperator(int value) {
        try {
            bus.a(new OperatorEvent(value));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postEqual() {
        try {
            bus.a(new EqualEvent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postFunction(int function) {
        try {
            bus.a(new CalcAction(function));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postFunctionPair(int function1, int function2) {
        try {
            bus.a(new CalcAction(function1, function2));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static {
        // Built once at class load, so register and the post methods need no setup call first.
        bus = new b_2(i.a);
    }
}
