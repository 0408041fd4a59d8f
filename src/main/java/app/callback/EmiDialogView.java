/*
 * Asks the screen to show an EMI failure or success dialog.
 */
package app.callback;

public interface EmiDialogView extends BaseView {
    void showEMIFailureDialog();

    void showEMISuccessDialog();
}
