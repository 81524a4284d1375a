/*
 * Application subclass whose startup only runs the superclass onCreate.
 */
package com.belsania.calculator;

import android.app.Application;

public class CalculatorApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
