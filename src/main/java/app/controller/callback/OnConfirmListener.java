/*
 * Callback with no arguments that TermsDialog invokes when its OK button is pressed.
 */
package app.controller.callback;

public interface OnConfirmListener {
    void onConfirm();
}
