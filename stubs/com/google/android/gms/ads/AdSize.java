// Stand-in for Google Mobile Ads' AdSize (not served): banner width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    // -1: as wide as the screen; -2: height chosen by the screen.
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The height is 15 % of the screen height in the current orientation, kept between 50 and
     * 90 dp. For example, a 731 dp high screen gives 90 dp, a 411 dp high one 61 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int width) {
        int screenHeightDp = context.getResources().getConfiguration().screenHeightDp;
        int height = Math.round(screenHeightDp * 0.15f);
        height = Math.max(50, Math.min(90, height));
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
