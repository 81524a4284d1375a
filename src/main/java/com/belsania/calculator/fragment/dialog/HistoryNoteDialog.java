/*
 * Asks for a note on a history entry, pre-filled with the existing note, and passes non-empty text
 * back through a NoteListener when OK is pressed. newInstance() stores the starting note in the
 * arguments and onCreate() reads it. onCreateDialog() then builds an AlertDialog around the
 * view_history_note layout. The listener is set with setListener() after construction; without it,
 * OK only closes the dialog.
 */
package com.belsania.calculator.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belsania.calculator.R;

public class HistoryNoteDialog extends DialogFragment {

    private static final String TAG = HistoryNoteDialog.class.getSimpleName();

    private String note;

    private NoteListener listener;

    private AppCompatEditText noteInput;

    private Dialog dialog;

    /**
     * The note travels in the arguments bundle under "extra_history" and is read back in onCreate().
     */
    public static HistoryNoteDialog newInstance(String note) {
        Bundle args    = new Bundle();
        args.putString("extra_history", note);

        HistoryNoteDialog fragment = new HistoryNoteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that newInstance() sets; a dialog built with the bare constructor
        // has none to read.
        note = getArguments().getString("extra_history");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v     = LayoutInflater.from(getActivity()).inflate(R.layout.view_history_note, null, false);
        noteInput = (AppCompatEditText) v.findViewById(R.id.input_note);

        // A null note leaves the input empty.
        noteInput.setText(note);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.insert_note);

        builder.setPositiveButton(R.string.default_label_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This local shadows the field, so it holds the edited text, not the starting
                // note.
                String note = noteInput.getText().toString();

                // Empty input is never reported, so this dialog cannot clear a note to nothing.
                if (listener != null && !TextUtils.isEmpty(note)) {
                    listener.onNoteSaved(note);
                }

                dialog.dismiss();
            }
        });

        builder.setView(v);

        dialog = builder.create();

        if (dialog.getWindow() != null) {
            // Asks for the soft keyboard to open with the dialog; getWindow() is checked because
            // it can return null.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        return dialog;
    }

    public interface NoteListener {
        void onNoteSaved(String note);
    }
}
