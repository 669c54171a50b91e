/*
 * Listens to one ping run, logging each reply and then the totals. Whether the run finishes or
 * fails, it hands the list it was given to the presenter's loadIpList. runOnUiThread moves that
 * view-touching call onto the main thread whichever thread calls back.
 */
package vpn.client.app.screen.ipinfo;

import app.ads.LogUtil;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.model.IpLocalModel;
import com.stealthcopter.networktools.Ping;

import java.util.List;

/**
 * Once the ping has ended, the list goes to the screen's loader on the main thread.
 */
public class PingListener implements Ping.PingListener {
    public IpInfoActivity activity;
    public List<IpLocalModel> list;

    public PingListener(IpInfoActivity activity, List<IpLocalModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResult(String address, boolean isReachable, float timeTakenMs) {
        // For example, a reply logs the address followed by "answered in 12.5 ms", and a miss logs
        // the address followed by "did not answer".
        LogUtil.log("Ping", address + (isReachable ? " answered in " + timeTakenMs + " ms" : " did not answer"));
    }

    @Override
    public void onFinished(int transmitted, int received) {
        // For example, "3 of 4 answered". The list is loaded whatever the count.
        LogUtil.log("Ping", received + " of " + transmitted + " answered");
        activity.runOnUiThread(() -> activity.presenter.loadIpList(list));
    }

    @Override
    public void onError(Exception e) {
        LogUtil.log("Ping", e.toString());
        activity.runOnUiThread(() -> activity.presenter.loadIpList(list));
    }
}
