/*
 * Smoke test that the full start path reaches MainActivity, with the result display showing 0 and
 * the equal key visible.
 */
package com.belsania.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belsania.calculator.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainWithDisplayAndKeypad() {
        MainActivity activity = AppLauncher.start().get();

        // isShown also requires every ancestor to be visible, so this proves the display is on
        // screen and not just inflated.
        TextView result = activity.findViewById(R.id.result_number);
        assertTrue(result.isShown());
        assertEquals("0", result.getText().toString());
        View equal = activity.findViewById(R.id.equal);
        assertTrue(equal.isShown());
    }
}
