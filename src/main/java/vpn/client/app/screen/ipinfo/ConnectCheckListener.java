/*
 * Receives a connected flag through a and hides the IP info screen's server block when the flag is
 * false; true leaves the block as it is. The flag is unboxed, so it must not be null.
 */
package vpn.client.app.screen.ipinfo;

import android.view.View;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;

import d.a.b.b.c_2;

/**
 * Hides the server block when the VPN is not connected.
 */
public class ConnectCheckListener implements c_2<Boolean> {
    public IpInfoActivity activity;

    public ConnectCheckListener(IpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Boolean connected) {
        if (!connected)
            activity.lnlServer.setVisibility(View.GONE);
    }
}
