/*
 * Renders the launched MainActivity as a PNG and prints its visible texts, optionally after
 * pressing the keys given in the keys system property. Native graphics mode and the fixed
 * 360x640dp xhdpi qualifiers give a real drawn layout, so the decor view has a measured size to
 * size the bitmap from.
 */
package com.belsania.calculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belsania.calculator.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the app from its launcher activity, presses the keys given
 * in -Dkeys (labels separated by spaces), saves target/screenshots/main.png and prints the texts
 * the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppLauncher.start().get();
        View root = activity.getWindow().getDecorView();
        // If the property is absent, the screenshot shows the untouched start screen.
        String keys = System.getProperty("keys", "").trim();
        if (!keys.isEmpty()) {
            // Splitting on runs of whitespace tolerates extra spaces between labels.
            for (String key : keys.split("\\s+")) {
                AppLauncher.press(root, key);
            }
        }
        // At xhdpi, the 360x640dp window measures 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png");
        file.getParentFile().mkdirs();
        // PNG is lossless, so the quality value of 100 has no effect on the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        System.out.println("Shown texts: " + AppLauncher.shownTexts(root));
    }
}
