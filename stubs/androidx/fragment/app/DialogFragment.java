// Stand-in for AndroidX DialogFragment (not served): a fragment that shows the platform Dialog from onCreateDialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * show() adds the fragment without a container. When it reaches its view step the dialog is created
 * from onCreateDialog and shown; closing the dialog in any way removes the fragment.
 */
public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean dismissed;

    /**
     * The tag is ignored here and the fragment is added at once, unlike AndroidX, which commits a
     * transaction that runs later and records the tag.
     */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(this, 0);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) dialog.dismiss();
        if (manager != null) manager.remove(this);
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    void performCreateView(ViewGroup container) {
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closed by the dialog itself (a button, back, outside touch): drop the fragment.
                dismiss();
            }
        });
        super.performCreateView(container);
        if (!dismissed) dialog.show();
    }

    @Override
    void performDestroyView() {
        if (dialog != null) {
            dismissed = true;
            dialog.dismiss();
            dialog = null;
        }
        super.performDestroyView();
    }
}
