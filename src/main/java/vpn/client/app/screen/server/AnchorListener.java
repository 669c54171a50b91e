/*
 * Logs the value passed to a under the tag Logger. It changes nothing on the activity.
 */
package vpn.client.app.screen.server;

import app.ads.LogUtil;

import com.fast.vpn.activity.server.ServerActivity;

import d.a.b.a.a.n;
import d.a.b.b.c_2;

/**
 * Hears which protocol the VPN SDK took in ServerActivity's anchor set-up.
 */
public class AnchorListener implements c_2<n> {
    public ServerActivity activity;

    public AnchorListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(n protocol) {
        LogUtil.log("Logger", "anchor protocol " + protocol);
    }
}
