/*
 * The callback that AppUtils.showDialog hands to its OK button's listener.
 */
package app.ads;

/**
 * The owner of a dialog shown by AppUtils.showDialog: onConfirm runs when its button is pressed.
 */
public interface ConfirmDialog {
    void onConfirm();
}
