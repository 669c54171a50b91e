/*
 * Each click calls ServerActivity.reload with the activity, which loads the server list again.
 */
package vpn.client.app.screen.server;

import android.view.View;

import com.fast.vpn.activity.server.ServerActivity;

/**
 * Repair loads the server list again.
 */
public class RepairListener implements View.OnClickListener {
    public ServerActivity activity;

    public RepairListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ServerActivity.reload(activity);
    }
}
