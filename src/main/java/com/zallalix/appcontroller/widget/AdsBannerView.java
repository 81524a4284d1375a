/*
 * Wraps an AdMob banner in a layout that shows or hides itself based on saved user settings and ad
 * consent. refresh reads the UserControl from AppPrefs and, when AdMob is enabled, builds a new
 * AdView with the stored unit id and requests an ad. Load failures lead to a delayed retry on a
 * Handler. A successful load calls show and cancels pending retries. Clicks and loads go to an
 * optional Callback, and hosts forward onPause, onResume and onDestroy.
 */
package com.zallalix.appcontroller.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.controller.AppLog;
import app.controller.PromotionManager;
import app.controller.prefs.AppPrefs;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zallalix.appcontroller.model.UserControl;

public class AdsBannerView extends RelativeLayout {
	/**
	 * Delay in milliseconds between a failed load and the next request.
	 */
	private static final int ATTEMP_DURATION = 4000;
	private AdView mAdView;
	private AppPrefs mPreferenceController;
	private Callback mCallback;

	private Handler mHandler;
	/**
	 * Counts failures since construction; neither a successful load nor refresh resets it.
	 */
	private int mFailToAttempt;
	private UserControl mUserControl;

	public AdsBannerView(Context context) {
		super(context);
		init(context);
	}

	public AdsBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AdsBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mPreferenceController = AppPrefs.getInstance(context);
		// Construction already requests a SMART_BANNER ad, so the settings must be in AppPrefs for
		// a banner to appear.
		refresh(context, AdSize.SMART_BANNER);
	}

	private void refreshAdView() {
		try {
			mAdView.loadAd(PromotionManager.createAdRequest(getContext()));
		} catch (IllegalStateException e) {
			AppLog.logError("The ad size and ad unit ID must be set before loadAd is called.");
		}
	}

	public void addCallback(Callback adsCallback) {
		this.mCallback = adsCallback;
	}

	public String getAdUnitId() {
		if (mAdView != null) {
			return mAdView.getAdUnitId();
		} else {
			return null;
		}
	}

	public void hide() {
		setVisibility(View.GONE);
	}


	public void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		if (mAdView != null) {
			mAdView.destroy();
		}
	}

	public void onFailedToReceiveAd(final int errorCode) {
		// Counted before the delay, so every failure adds one. Example: after the 21st failure the
		// view hides, and 4000 ms later the queued runnable requests nothing.
		mFailToAttempt++;
		setVisibility(View.GONE);
		if (mHandler != null) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mFailToAttempt <= 20) {
						AppLog.logError("AdsBannerView - onFailedToReceiveAd " + mFailToAttempt + ", errorCode: " + errorCode);
						refreshAdView();
					}else{
						mHandler.removeCallbacks(null);
					}
				}
			}, ATTEMP_DURATION);
		}
	}

	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
	}

	public void onReceiveAd() {
		if (mHandler != null) {
			// A loaded ad cancels any retry still waiting in the queue.
			mHandler.removeCallbacksAndMessages(null);
		}
		show();
	}

	public void onResume() {
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	public void refresh(Context context, AdSize adSize) {
		mUserControl = mPreferenceController.getUserControl();
		// Bound to the calling thread's looper; created before the AdMob check so the retry path
		// always finds a handler after construction. Retries queued for the previous AdView are
		// dropped with their handler.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		mHandler = new Handler();
		// With no settings, or with AdMob off, the view is hidden and no ad is requested.
		if (mUserControl == null || !mUserControl.isShowAdMob()) {
			setVisibility(GONE);
		} else {
			if (mAdView != null) {
				// The previous AdView is destroyed, and removeAllViews below detaches it, so only
				// one banner is ever a child.
				mAdView.destroy();
			}
			mAdView = new AdView(context);
			mAdView.setAdUnitId(mUserControl.getAdsId());
			mAdView.setAdSize(adSize);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					onFailedToReceiveAd(errorCode);
				}

				@Override
				public void onAdLeftApplication() {
					if (mCallback != null) {
						mCallback.onAdsClick();
					}
				}

				@Override
				public void onAdOpened() {
				}

				@Override
				public void onAdLoaded() {
					if (mCallback != null) {
						mCallback.onAdsLoaded();
					}
					onReceiveAd();
				}
			});
			removeAllViews();
			addView(mAdView);
			refreshAdView();
		}
	}

	public void refreshAndShow() {
		refreshAdView();
		show();
	}

	public void setAdSize(AdSize adSize) {
		// Rebuilds only when a banner already exists, so with AdMob off a size change is ignored.
		if (mAdView != null) {
			refresh(getContext(), adSize);
		}
	}

	public void show() {
		if (mUserControl != null && mUserControl.isShowAdMob()) {
			ConsentStatus status = ConsentInformation.getInstance(getContext()).getConsentStatus();
			// In the EEA or an unknown location, the banner shows only with personalized or
			// non-personalized consent, and UNKNOWN consent hides it. Elsewhere it shows without
			// any consent check.
			if (ConsentInformation.getInstance(getContext()).isRequestLocationInEeaOrUnknown()) {
				switch (status) {
					case PERSONALIZED:
					case NON_PERSONALIZED:
						setVisibility(VISIBLE);
						break;
					case UNKNOWN:
						setVisibility(GONE);
						break;
				}
			}else{
				setVisibility(VISIBLE);
			}
		}
	}

	public static interface Callback {
		void onAdsClick();
		void onAdsLoaded();
	}
}
