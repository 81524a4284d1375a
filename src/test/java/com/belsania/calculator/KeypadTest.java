/*
 * Drives MainActivity under Robolectric by pressing keypad keys by their labels through
 * AppLauncher, then reads the result, calculation, operator and status text views. Each test
 * launches the app with start and can pick a keypad page on the ViewPager, then alternates press
 * calls with reads. pager() and shown() look views up through the current controller each time, so
 * they keep working after a restart. The default shared preferences are the same store the app
 * reads. Tests can therefore change settings such as calculation_result or tax_rate between
 * presses and see the effect without relaunching.
 */
package com.belsania.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belsania.calculator.ui.activity.MainActivity;
import com.belsania.calculator.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Presses the real keys of the four keypads (extended, basic, memory, shopping) and reads the
 * display.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

    /**
     * These are the default preferences the app uses, so edits here change the running calculator
     * between key presses.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;

    /**
     * A negative page leaves the pager on the page the app chose itself; the swipe test relies on
     * this to check both the default page and the restored page.
     */
    private void start(int page) {
        controller = AppLauncher.start();
        if (page >= 0) {
            pager().setCurrentItem(page);
        }
    }

    /**
     * Looked up on each call because start can replace controller, as happens after the first
     * activity is destroyed in the swipe test.
     */
    private ViewPager pager() {
        return controller.get().findViewById(R.id.keyboard_pager);
    }

    /** Presses the keys of the shown keypad and returns the shown result. */
    private String press(String keys) {
        // Splitting on single spaces lets multi-character labels such as 00, GT, M+ or TAX+ be
        // pressed as one key.
        for (String key : keys.split(" ")) {
            AppLauncher.press(pager(), key);
        }
        return shown(R.id.result_number);
    }

    private String shown(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void everyKeypadCalculatesInBothPrecedenceModes() {
        start(-1);
        for (int page = 0; page < 4; page++) {
            pager().setCurrentItem(page);
            // With × and ÷ first, 34×56=1904 and 789÷0.5=1578, so 12+1904-1578=338.
            assertEquals("338", press("1 2 + 3 4 × 5 6 - 7 8 9 ÷ 0 . 5 ="));
            assertEquals("12+34×56-789÷0.5=338", shown(R.id.calculation));
            assertEquals("14", press("2 + 3 × 4 ="));
            // Mode "1" evaluates left to right, so (2+3)×4=20 instead of 14; resetting to "0"
            // afterwards makes the next page start in precedence mode again.
            prefs.edit().putString("calculation_result", "1").apply();
            assertEquals("20", press("2 + 3 × 4 ="));
            prefs.edit().putString("calculation_result", "0").apply();
        }
        pager().setCurrentItem(1);
        // The 00 key appends two zeros, and both the result and the calculation line get thousands
        // separators.
        assertEquals("100,000", press("1 00 × 1 0 0 0 ="));
        assertEquals("100×1,000=100,000", shown(R.id.calculation));
    }

    @Test
    public void clearDeleteSignPercentRootAndGrandTotalKeys() {
        start(0);
        assertEquals("12", press("AC 1 2 3 DEL"));
        // The backspace view sits outside the keypad and deletes one more digit, just as DEL does.
        controller.get().findViewById(R.id.backspace).performClick();
        assertEquals("1", shown(R.id.result_number));
        assertEquals("-0.01", press("± %"));
        assertEquals("-1%=-0.01", shown(R.id.calculation));
        assertEquals("165", press("1 0 0 + 5 0 + 1 0 %"));
        assertEquals("-180", press("2 0 0 ± - 1 0 %"));
        // GT shows the sum of finished results only, so the 7 typed after = is not counted and 5
        // comes back; C then clears both the entry and the calculation line.
        assertEquals("5", press("2 + 3 = 7 GT"));
        assertEquals("0", press("C"));
        assertEquals("", shown(R.id.calculation));

        pager().setCurrentItem(1);
        assertEquals("3", press("1 2 + 3"));
        // CE drops only the current entry 3 and keeps 12+ pending, so 4 = gives 16.
        assertEquals("0", press("CE"));
        assertEquals("12+", shown(R.id.calculation));
        assertEquals("16", press("4 ="));
        assertEquals("0", press("C"));
        assertEquals("", shown(R.id.calculation));

        pager().setCurrentItem(2);
        assertEquals("3", press("9 √"));
        assertEquals("√9=3", shown(R.id.calculation));
    }

    @Test
    public void displayRules() {
        start(0);
        // Consecutive operators replace each other, so only the last minus remains.
        assertEquals("9", press("1 2 + × - 3 ="));
        assertEquals("12-3=9", shown(R.id.calculation));
        // A digit typed after = starts a fresh calculation and blanks the calculation line.
        assertEquals("4", press("4"));
        assertEquals("", shown(R.id.calculation));
        // Leading zeros collapse, a second decimal point is ignored, and a leading point is read
        // as 0.5.
        assertEquals("7", press("AC 0 0 00 7"));
        assertEquals("0.5", press("AC 00 . 5 ."));
        assertEquals("2", press("AC 1 . 5 + . 5 ="));
        assertEquals("1.5+0.5=2", shown(R.id.calculation));
        // 100÷8 gives 12.5; the point typed after = starts a new entry 0.5, so 0.5×2=1.
        assertEquals("1", press("1 0 0 ÷ 8 = . 5 × 2 ="));
        // Twenty-two digits are typed but only the first twenty are kept.
        assertEquals("12,345,678,901,234,567,890", press("AC 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2"));
    }

    @Test
    public void memoryKeysKeepTheValueAndItsIndicator() {
        start(-1);
        for (int page = 0; page < 3; page++) {
            pager().setCurrentItem(page);
            // Memory accumulates: 5+3=8 shows as M 8, then 8-2=6; MC empties memory and clears the
            // indicator. Only pages 0 to 2 are checked here, not the shopping page.
            press("5 M+ 3 M+");
            assertEquals("M 8", shown(R.id.status));
            assertEquals("6", press("2 M- MR"));
            assertEquals("M 6", shown(R.id.status));
            assertEquals("0", press("MC MR"));
            assertEquals("", shown(R.id.status));
        }
        pager().setCurrentItem(0);
        // On page 0, AC clears memory as well as the entry.
        press("7 M+ AC");
        assertEquals("", shown(R.id.status));
        assertEquals("0", press("MR"));
    }

    @Test
    public void taxKeysUseTheRateOrOpenSettings() {
        start(-1);
        for (int page : new int[] {0, 3}) {
            pager().setCurrentItem(page);
            // With a zero rate, each TAX key leaves the value unchanged and opens SettingActivity
            // instead.
            prefs.edit().putString("tax_rate", "0").apply();
            for (String key : new String[] {"TAX+", "TAX-"}) {
                assertEquals("200", press("AC 2 0 0 " + key));
                assertEquals(SettingActivity.class.getName(),
                        shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            }
            prefs.edit().putString("tax_rate", "10").apply();
            // At 10%, TAX+ turns 200 into 220, and TAX- divides 220 by 1.1 to get back to 200
            // rather than 198; no settings screen is started this time.
            assertEquals("220", press("TAX+"));
            assertEquals("200", press("TAX-"));
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        }
    }

    @Test
    public void shoppingKeysTakeTheirDiscount() {
        start(3);
        for (int percent : new int[] {5, 10, 20, 30, 40, 50, 60, 70, 80, 90}) {
            // Each shopping key subtracts its percentage; for example, 30% turns 200 into 140, and
            // the operator view shows -30%.
            assertEquals(String.valueOf(2 * (100 - percent)), press("AC 2 0 0 " + percent + "%"));
            assertEquals("-" + percent + "%", shown(R.id.operator));
        }
    }

    @Test
    public void swipeChangesAndKeepsThePageAndHidesTheHint() {
        start(-1);
        View hint = controller.get().findViewById(R.id.swipe_info_layout);
        ViewGroup dots = controller.get().findViewById(R.id.indicator);
        // A fresh launch opens the pager on page 1 with the swipe hint visible.
        assertEquals(1, pager().getCurrentItem());
        assertTrue(hint.isShown() && dots.getChildAt(1).isSelected());

        long now = SystemClock.uptimeMillis();
        // A drag from x=250 to x=50 at y=100 is a leftward swipe, which moves the pager forward
        // from page 1 to page 2.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 250}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            MotionEvent event = MotionEvent.obtain(now, now, move[0], move[1], 100, 0);
            pager().dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets the pager's settle scroll and page-change callbacks run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppLauncher.find(pager(), "√"));
        assertTrue(dots.getChildAt(2).isSelected() && !dots.getChildAt(1).isSelected());
        assertEquals(View.GONE, hint.getVisibility());
        // The new page is saved under keyboard_position and the hint stays hidden; the relaunch
        // below shows that both persist.
        assertEquals(2, prefs.getInt("keyboard_position", -1));

        controller.pause().stop().destroy();
        start(-1);
        assertEquals(2, pager().getCurrentItem());
        assertEquals(View.GONE, controller.get().findViewById(R.id.swipe_info_layout).getVisibility());
    }

    @Test
    public void stateComesBackAfterRecreate() {
        start(0);
        // Leaves memory at 5, the grand total at 15, and 15× pending with 4 entered; the recreate
        // must restore all of these.
        press("5 M+ 1 2 + 3 = × 4");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15×", shown(R.id.calculation));
        assertEquals("4", shown(R.id.result_number));
        assertEquals("M 5", shown(R.id.status));
        assertEquals("15", press("GT"));
        assertEquals("5", press("MR"));
    }
}
