/*
 * Passes a connected flag on to the wrapped result, but only while the screen is not finishing. An
 * answer that arrives during close therefore never reaches the closing screen's views.
 */
package vpn.client.app.screen.ipinfo;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;

import d.a.b.b.c_2;

/**
 * Hands the VPN SDK's answer on to the screen's callback while the screen is still open.
 */
public class ConnectListener implements c_2<Boolean> {
    public IpInfoActivity activity;
    public c_2<Boolean> result;

    public ConnectListener(IpInfoActivity activity, c_2<Boolean> result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void a(Boolean connected) {
        if (!activity.isFinishing())
            result.a(connected);
    }
}
