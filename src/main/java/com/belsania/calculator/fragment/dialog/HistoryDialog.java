/*
 * Builds a two-button AlertDialog on the fragment's activity; only the positive button touches the
 * database.
 */
package com.belsania.calculator.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belsania.calculator.R;
import com.belsania.calculator.model.database.DatabaseHelper;

/**
 * Asks before the whole history is deleted; OK empties the history table.
 */
public class HistoryDialog extends DialogFragment {

    /**
     * Passed as the fragment tag, so a FragmentManager can look up a shown instance by this
     * class's simple name.
     */
    private static final String TAG = HistoryDialog.class.getSimpleName();

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.clear_history);
        builder.setMessage(R.string.clear_history_confirm);
        builder.setPositiveButton(R.string.default_label_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new helper is opened for this click and closed right after clearing, so no
                // connection outlives the click.
                DatabaseHelper database = new DatabaseHelper(getActivity());
                database.clearAllHistories();
                database.close();
            }
        });
        // With a null listener, cancel only dismisses the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
