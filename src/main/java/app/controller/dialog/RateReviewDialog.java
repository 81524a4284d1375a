/*
 * Shows a star-rating dialog whose single action button routes the user by score. newInstance
 * stores the feedback address in the arguments, onCreate reads it back along with the host
 * activity, and onCreateDialog builds the view, hides the rate button and installs the rating
 * listener. Each rating change reveals the button, updates the texts and rebinds its click
 * handler, so a click acts on the latest rating: 3 or less opens a feedback email, above 3 opens
 * this app's store listing.
 */
package app.controller.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.controller.LayoutIds;
import app.controller.StringIds;
import app.controller.StyleIds;
import app.controller.ViewIds;
import app.controller.util.AppUtils;

public class RateReviewDialog extends DialogFragment {
    private static final String TAG = RateReviewDialog.class.getSimpleName();
    private FragmentActivity activity;
    private RatingBar ratingBar;
    private TextView rateButton, cancelButton, subtitleView;
    private String email;

    /**
     * Replaces any earlier click handler; the rating is captured by value, so 3.0 sends the
     * feedback email and 3.5 opens the store listing.
     */
    private void bindRateButton(final float rating) {
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rating <= 3.0f){
                    AppUtils.sendFeedbackEmail(activity, email);
                } else {
                    AppUtils.openStoreListing(activity, activity.getPackageName());
                }
            }
        });
    }

    public static RateReviewDialog newInstance(String email) {
        RateReviewDialog rateReviewDialog = new RateReviewDialog();
        Bundle args = new Bundle();
        // The "email" key must match the one read back in onCreate.
        args.putString("email", email);
        rateReviewDialog.setArguments(args);

        return rateReviewDialog;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        this.activity.getLayoutInflater();
        // Requires the arguments Bundle that newInstance sets; without it getArguments() returns
        // null and this line throws.
        this.email = getArguments().getString("email");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.dialog);
        View view = View.inflate(activity, LayoutIds.ac_view_rate_review, null);

        subtitleView = (TextView) view.findViewById(ViewIds.view_rating_dialog_subtitle);
        cancelButton = (TextView) view.findViewById(ViewIds.view_rating_dialog_btn_cancel);
        rateButton = (TextView) view.findViewById(ViewIds.view_rating_dialog_btn_rate);
        ratingBar = (RatingBar) view.findViewById(ViewIds.view_rating_dialog_rb);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The button stays visible after the first change; a change back to 0 matches
                // neither branch below, so the texts keep their last values while the handler
                // receives 0, which counts as 3 or less.
                rateButton.setVisibility(View.VISIBLE);
                if(rating > 0f && rating <= 3f){
                    getDialog().setTitle(StringIds.ac_thank_you);
                    subtitleView.setText(StringIds.ac_give_review);
                } else if(rating > 3f) {
                    getDialog().setTitle(StringIds.ac_thank_you);
                    subtitleView.setText(StringIds.ac_share_review);
                }
                bindRateButton(ratingBar.getRating());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Hidden until the user picks a rating, so no click can happen before bindRateButton has
        // installed a handler.
        rateButton.setVisibility(View.GONE);

        builder.setTitle(StringIds.ac_rate_review);
        builder.setView(view);

        return builder.create();
    }

}
