/*
 * Once the user earns the reward, passes the fragment's selectedServer to the server activity's
 * onServerSelected. selectedServer must be set before the ad is shown.
 */
package vpn.client.app.screen.server;

import com.fast.vpn.activity.server.FreeFragment;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * After the reward, the selected server goes back to the caller.
 */
public class RewardListener extends RewardedAdCallback {
    public FreeFragment fragment;

    public RewardListener(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserEarnedReward() {
        fragment.serverActivity.onServerSelected(fragment.selectedServer);
    }
}
