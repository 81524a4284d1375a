// Stand-in for Google Mobile Ads' AdView (not served): a plain banner slot that answers each load on the main looper; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * An empty unit id fails with code 1 (invalid request); any other id reports a load. The
     * answer is always posted, never given during this call.
     */
    public void loadAd(AdRequest adRequest) {
        // The request argument is never read in this stub, while the real AdView builds its ad
        // request from the request's targeting and network extras.
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException(
                    "The ad size and ad unit ID must be set before loadAd is called.");
        }
        final boolean invalid = adUnitId.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (invalid) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID."));
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Drops the answers of loads still pending.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    // No refresh timer runs here, so pause and resume have nothing to stop or restart.
    public void pause() {
    }

    public void resume() {
    }
}
