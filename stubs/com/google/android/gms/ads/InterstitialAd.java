// Stand-in for Google Mobile Ads' InterstitialAd (not served): records its load; it never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The load is loading until the main looper runs; it then counts as loaded for a non-empty
     * unit id and as failed for an empty one.
     */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException(
                    "The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        // The request argument is never read here, unlike the real InterstitialAd, which sends it
        // with the load.
        loading = true;
        loaded = false;
        final boolean invalid = adUnitId.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = !invalid;
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
