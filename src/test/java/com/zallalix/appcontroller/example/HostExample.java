/*
 * Runs as a Robolectric test on a 360 by 640 dp xhdpi screen with native graphics, so the host
 * screen is actually drawn. show() writes the user control and configuration into AppPrefs before
 * the activity exists, because HostExampleActivity reads both while it is created. start() takes
 * the activity through create, start and resume. waitForIcon lets the promotion icon arrive, and
 * the decor view is then drawn into a bitmap and written as a PNG. start, waitForIcon, CONFIG and
 * ICON are shared with HostExampleTest.
 */
package com.zallalix.appcontroller.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.controller.ViewIds;
import app.controller.prefs.AppPrefs;

import com.belsania.calculator.AppLauncher;
import com.squareup.picasso.PicassoProvider;
import com.zallalix.appcontroller.model.UserControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The example command (README): stores a user control that allows AdMob and a configuration whose
 * promoted app is not installed, as a host does, starts HostExampleActivity with the app's launcher icon as promotion icon, saves
 * target/screenshots/host-example.png and prints the callbacks heard and the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostExample {
    /**
     * One advertisement whose market link names a package the test device does not have installed;
     * hostPausesAndLogsThePromotedApp stores this same configuration.
     */
    static final String CONFIG = "{\"application\":{\"licensePackage\":\"\",\"facebookInvite\":\"\"},"
            + "\"advertisements\":[{\"link\":\"market://details?id=com.example.promoted\",\"expire\":\"\"}]}";
    /**
     * A file URI resolved against the working directory, so the icon is found only when the tests
     * run from the module root.
     */
    static final String ICON = Uri.fromFile(new File("src/main/res/drawable/ic_launcher.png")).toString();

    /**
     * Picasso needs its provider, which Robolectric does not create; the icon URL may be null.
     */
    static ActivityController<HostExampleActivity> start(String icon) {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belsania.calculator.com.squareup.picasso");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostExampleActivity.class)
                .putExtra(HostExampleActivity.EXTRA_ICON, icon);
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // both onCreate and onResume have run when this returns.
        return Robolectric.buildActivity(HostExampleActivity.class, intent).setup();
    }

    /**
     * Picasso decodes on its own threads and batches on the looper clock, so both have to move.
     */
    static ImageView waitForIcon(HostExampleActivity activity) throws InterruptedException {
        ImageView icon = activity.promotion.findViewById(ViewIds.ac_promotion_view_icon);
        // At most 500 rounds, about 10 s of real time and 50 s of looper time; the view is
        // returned even if the icon never came, so callers check its drawable themselves.
        for (int i = 0; i < 500 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return icon;
    }

    @Test
    public void show() throws Exception {
        UserControl userControl = new UserControl();
        userControl.init(0);
        userControl.setAdsId("example-banner");
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserControl(userControl);
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setConfigurationData(CONFIG);

        HostExampleActivity activity = start(ICON).get();
        waitForIcon(activity);
        View root = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, at about 720 by 1280 pixels given xhdpi's
        // 2x density.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/host-example.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        System.out.println("Callbacks: " + activity.events);
        System.out.println("Banner shown: " + activity.banner.isShown() + ", ad unit " + activity.banner.getAdUnitId());
        System.out.println("Shown texts: " + AppLauncher.shownTexts(root));
    }
}
