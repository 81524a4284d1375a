/*
 * Shows a title-less list of five actions for one history entry, forwards the tapped row to an
 * ActionListener, then closes itself. The caller sets the listener with setListener() and opens
 * the dialog with showActions(). onCreateDialog() pairs each string from the history_action array
 * with an icon by index. The dialog holds no reference to the entry; the listener decides what
 * each action applies to.
 */
package com.belsania.calculator.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belsania.calculator.R;
import com.belsania.calculator.adapter.HistoryActionAdapter;

public class HistoryActionDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Fragment tag passed to show(); it is the class's simple name.
     */
    private static final String TAG = HistoryActionDialog.class.getSimpleName();

    private HistoryActionAdapter adapter;

    private ActionListener listener;

    public void showActions(FragmentManager manager) {
        show(manager, TAG);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onNoteRequested();

        void onRecallRequested();

        void onShareRequested();

        void onDeleteRequested();

        void onCopyRequested();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = getResources().getStringArray(R.array.history_action);

        // Icons are matched to labels by position, so reordering either the string array or this
        // array changes which icon appears beside which label, and also the position mapping in
        // onItemClick().
        adapter = new HistoryActionAdapter(getActivity(), R.layout.view_hisory_action,
                items, new int[] {
                R.drawable.ic_note,
                R.drawable.ic_copy,
                R.drawable.ic_share,
                R.drawable.ic_cached,
                R.drawable.ic_delete
        });

        // Inflated with a null parent because setContentView() below attaches the view to the
        // dialog window.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_actions_history, null, false);

        ListView listView = (ListView)v.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        Dialog dialog = new Dialog(getActivity());
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);

        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions follow the item order, not the interface order: 1 is copy and 3 is recall,
        // matching the icon order above. A dialog that the system restores, after a rotation, has
        // no listener and no history item behind it, so a tap there only closes it.
        if (listener == null) {
            dismiss();
            return;
        }
        if (position == 0) {
            listener.onNoteRequested();
        } else if (position == 1) {
            listener.onCopyRequested();
        } else if (position == 2) {
            listener.onShareRequested();
        } else if (position == 3) {
            listener.onRecallRequested();
        } else if (position == 4) {
            listener.onDeleteRequested();
        }

        // The dialog closes after any listener call, including taps on positions outside 0 to 4,
        // which call nothing.
        dismiss();
    }
}
