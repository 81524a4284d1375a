/*
 * Shows a web page in a WebView inside a dialog with a single OK button. newInstance puts the page
 * address into the arguments, onCreate reads it back, and onCreateDialog loads it and builds the
 * dialog. A listener given through setListener is told when OK is pressed, before the dialog is
 * dismissed; without one, OK only dismisses.
 */
package app.controller.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.controller.LayoutIds;
import app.controller.StringIds;
import app.controller.StyleIds;
import app.controller.callback.OnConfirmListener;

public class TermsDialog extends DialogFragment {
    private static final String TAG = TermsDialog.class.getSimpleName();
    private FragmentActivity activity;
    private OnConfirmListener listener;

    public static TermsDialog newInstance(String link) {
        TermsDialog dialog = new TermsDialog();
        Bundle bundle = new Bundle();
        // The "link" key must match the one read back in onCreate.
        bundle.putString("link", link);

        dialog.setArguments(bundle);

        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    /**
     * Not kept in the arguments, so after the framework recreates this fragment the listener is
     * null until set again.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        url = getArguments().getString("link");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.dialog);
        // The cast requires the layout's root view to be a WebView; any other root throws
        // ClassCastException here.
        WebView webView = (WebView) View.inflate(activity, LayoutIds.ac_view_term, null);
        // url was set in onCreate from the arguments, so onCreate must run before this.
        webView.loadUrl(url);

        builder.setView(webView);
        builder.setPositiveButton(StringIds.default_label_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(listener != null) listener.onConfirm();
                dialogInterface.dismiss();
            }
        });

        return builder.create();
    }
}
