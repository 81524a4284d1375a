/*
 * Builds its screen in code: the host text above the banner in a vertical layout, then a promotion
 * shown over that layout. Every callback from the banner and the promotion appends a short name to
 * events in the order heard, which HostExample prints and HostExampleTest compares against exact
 * lists. The banner is forwarded the activity's resume, pause and destroy.
 */
package com.zallalix.appcontroller.example;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.controller.BaseActivity;
import app.controller.PromotionManager;
import app.controller.prefs.AppPrefs;

import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.widget.AdsBannerView;
import com.zallalix.appcontroller.widget.PromotionView;

import java.util.ArrayList;
import java.util.List;

/**
 * A host app's screen using the app controller: extends BaseActivity, puts an AdsBannerView at the
 * bottom (shown per the stored user control) and a PromotionView in a Snackbar over the content,
 * and listens for the promoted apps of the stored configuration.
 * The promotion icon URL comes in the EXTRA_ICON extra.
 */
public class HostExampleActivity extends BaseActivity implements AdsBannerView.Callback, PromotionView.Callback {
    public static final String EXTRA_ICON = "icon";
    public final List<String> events = new ArrayList<>();
    public AdsBannerView banner;
    public PromotionView promotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Host content");
        text.setGravity(Gravity.CENTER);
        // Width MATCH_PARENT, height 0 with weight 1, so the text takes all the height the banner
        // leaves.
        layout.addView(text, new LinearLayout.LayoutParams(-1, 0, 1f));
        banner = new AdsBannerView(this);
        banner.addCallback(this);
        // MATCH_PARENT width and WRAP_CONTENT height; added after the text, so it sits at the
        // bottom.
        layout.addView(banner, -1, -2);
        setContentView(layout);

        // Made after setContentView, so the layout it is given is already in the window.
        promotion = new PromotionView(this, layout);
        promotion.setTitle("Promoted app");
        promotion.setSubTitle("Tap to open its store page");
        promotion.setPromotionViewColor(Color.rgb(0, 121, 107));
        // Null when the extra is missing, as in the tests that call start(null).
        promotion.setIconUrl(getIntent().getStringExtra(EXTRA_ICON));
        promotion.setCallback(this);
        promotion.show();

        // Registers for the promoted apps of the stored configuration.
        Body body = AppPrefs.getInstance(this).getBody();
        // getBody() is null when no configuration was stored, and then no PromotionManager is
        // made.
        if (body != null) {
            PromotionManager promotionManager = new PromotionManager(this, body);
            promotionManager.setListener(this);
            promotionManager.getAdDisplayMode(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
    }

    @Override
    protected void onPause() {
        // The banner is paused and destroyed before super, the reverse of resume, where it follows
        // super.
        banner.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        banner.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAdsClick() {
        events.add("adsClick");
    }

    @Override
    public void onAdsLoaded() {
        events.add("adsLoaded");
    }

    @Override
    public void onPromotionViewClose() {
        events.add("close");
    }

    @Override
    public void onPromotionViewLoaded() {
        events.add("loaded");
    }

    @Override
    public void onPromotionViewOpen() {
        events.add("open");
    }
}
