/*
 * Wraps a single static Otto Bus so keypad code can post calculator events and fragments can
 * subscribe without holding a bus reference. The five post methods each wrap one value in its
 * event type: DigitEvent, OperatorEvent, EqualEvent, or CalcAction with one or two ints. Objects
 * receive events only between their register and unregister calls, through @Subscribe methods
 * whose parameter matches the posted event type.
 */
package com.belsania.calculator.event;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventBus {
    private static Bus bus;

    public static void register(Object object) {
        bus.register(object);
    }

    public static void unregister(Object object) {
        bus.unregister(object);
    }

    /**
     * Any exception from bus.post is printed and dropped, so the keypad caller never sees a failure.
     * Every post method below works the same way.
     */
    public static void postDigit(String value) {
        try {
            bus.post(new DigitEvent(value));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postOperator(int value) {
        try {
            bus.post(new OperatorEvent(value));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postEqual() {
        try {
            bus.post(new EqualEvent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postFunction(int function) {
        try {
            bus.post(new CalcAction(function));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void postFunctionPair(int function, int percent) {
        try {
            bus.post(new CalcAction(function, percent));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static {
        // The static block runs when the class is first used, so bus is set before any static
        // method can reach it. ThreadEnforcer.ANY turns off Otto's main-thread check, so register,
        // unregister and post may be called from any thread.
        bus = new Bus(ThreadEnforcer.ANY);
    }
}
