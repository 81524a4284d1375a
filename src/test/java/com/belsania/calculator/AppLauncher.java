/*
 * Test helper that boots the app under Robolectric and drives its views. start sets up the
 * Firebase init provider, runs the splash, follows the intent it started into MainActivity and
 * returns that controller. press and shownTexts walk the view tree depth first and skip anything
 * not shown; press also idles the main looper so that posted work finishes before the caller
 * asserts.
 */
package com.belsania.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsania.calculator.ui.activity.MainActivity;
import com.belsania.calculator.ui.activity.SplashActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device does: the content providers first, then the launcher activity, whose
 * hand-over intent starts MainActivity.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static ActivityController<MainActivity> start() {
        // The provider is set up before any activity, so Firebase is initialised by the time the
        // splash runs.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.belsania.calculator.firebaseinitprovider");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's posted work, so its hand-over intent exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails fast and reports the actual intent when the splash started something else or
        // nothing at all.
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new IllegalStateException("the splash did not open MainActivity: " + next);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Clicks the shown view whose text is the label, e.g. a keypad key "7", and not the display's
     * operator text.
     */
    public static void press(View root, String label) {
        View key = find(root, label);
        if (key == null) {
            throw new IllegalArgumentException("no shown key " + label);
        }
        key.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Only clickable TextViews match, so display text that equals a key label is passed over.
        // contentEquals compares against the CharSequence directly.
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are searched in index order, and the first match wins.
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        // Texts come out in depth-first child order, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
