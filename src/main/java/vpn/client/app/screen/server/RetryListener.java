/*
 * The dialog callback that calls ServerActivity.reload when its button is pressed, loading the
 * server list again.
 */
package vpn.client.app.screen.server;

import app.ads.ConfirmDialog;

import com.fast.vpn.activity.server.ServerActivity;

/**
 * The "Retry?" dialog's button loads the server list again.
 */
public class RetryListener implements ConfirmDialog {
    public ServerActivity activity;

    public RetryListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ServerActivity.reload(activity);
    }
}
