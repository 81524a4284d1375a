/*
 * Promotion card with an icon, title, subtitle and close button, shown inside an indefinite
 * Snackbar attached to a host view. init inflates the layout and wires the clicks: tapping the
 * card reports open, and tapping the close icon reports close and then dismisses. Only the
 * constructor that takes a View builds the Snackbar, and show, hide and setPromotionViewColor all
 * rely on it.
 */
package com.zallalix.appcontroller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.controller.LayoutIds;
import app.controller.ViewIds;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

public class PromotionView extends RelativeLayout {
	private Snackbar mSnackbar;
	private Snackbar.SnackbarLayout mSnackLayout;
	private View mDisplayView;
	private ImageView mIcon;
	private ImageView mHide;
	private TextView mTitle;
	private TextView mSubtitle;
	private LayoutInflater mInflater;
	private View mView;
	private Callback mCallback;

	public PromotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = LayoutInflater.from(context);
		init();
	}

	public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mInflater = LayoutInflater.from(context);
		init();
	}

	public PromotionView(Context context, View view) {
		super(context);
		mDisplayView = view;
		mInflater = LayoutInflater.from(context);
		init();
		// LENGTH_INDEFINITE keeps the card up until it is dismissed.
		mSnackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout)mSnackbar.getView();
		// The card goes inside the Snackbar's own layout, whose background setPromotionViewColor
		// later changes.
		layout.addView(this);
		mSnackLayout = layout;
	}

	private void init(){
		// With attachToRoot true, inflate returns this view, so the lookups below search the
		// children just inflated.
		mView = mInflater.inflate(LayoutIds.ac_view_promtion, this, true);
		mTitle = (TextView) mView.findViewById(ViewIds.ac_promotion_view_title);
		mSubtitle = (TextView) mView.findViewById(ViewIds.ac_promotion_view_subtitle);
		mHide = (ImageView) mView.findViewById(ViewIds.ac_promotion_view_disable);
		mIcon = (ImageView) mView.findViewById(ViewIds.ac_promotion_view_icon);
		mHide.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mCallback != null) {
					mCallback.onPromotionViewClose();
				}
				// The close callback runs before the dismissal.
				hide();
			}});
		mView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(mCallback != null){
					// Tapping anywhere on the card reports open but does not dismiss it.
					mCallback.onPromotionViewOpen();
				}
			}});
	}

	public void hide() {
		mSnackbar.dismiss();
	}

	public void setCallback(Callback callback){
		this.mCallback = callback;
	}
	public void setIconUrl(String url) {
		// Picasso loads the image asynchronously into the icon view.
		Picasso.get().load(url).into(mIcon);
	}

	public void setPromotionViewColor(int color) {
		mSnackLayout.setBackgroundColor(color);
	}

	public void setSubTitle(String subTitle) {
		mSubtitle.setText(subTitle);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void show() {
		mSnackbar.show();
		mSnackbar.addCallback(new Snackbar.Callback(){
			@Override
			public void onShown(Snackbar snackbar) {
				super.onShown(snackbar);
				// Each show adds its own callback, so it hears one showing and goes.
				snackbar.removeCallback(this);
				if(mCallback != null){
					mCallback.onPromotionViewLoaded();
				}
			}
		});
	}

	public interface Callback {
		public void onPromotionViewClose();
		public void onPromotionViewLoaded();
		public void onPromotionViewOpen();
	}
}
