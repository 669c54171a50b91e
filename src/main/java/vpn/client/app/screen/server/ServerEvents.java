/*
 * Static handlers that ServerActivity delegates to. A chosen server is returned as the activity's
 * result, errors go to showError, this device's IP details are saved as JSON, the IP list is only
 * counted in the log, a loaded server list goes to onServersLoaded, and a loaded setting replaces
 * the shared ItemAppSetting.
 */
package vpn.client.app.screen.server;

import android.app.Activity;
import android.content.Intent;

import app.ads.LogUtil;
import app.shared.common.helper.util.AppUtils;

import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;

import java.util.List;

/**
 * What ServerActivity does with the loader's calls that it doesn't handle itself.
 */
public class ServerEvents {
    /**
     * The server goes back to the caller under "ITEM_SERVER" with RESULT_OK, quick access marker
     * cleared.
     */
    public static void onServerSelected(ServerActivity activity, ServerModel server) {
        // Called on groupExtension, which must be non-null. Any value other than quick_access is
        // left untouched.
        if (server.getGroupExtension().equals("quick_access")) {
            // This changes the server object itself, so every list that holds it loses the marker
            // too.
            server.setGroupExtension("");
        }
        Intent intent = new Intent();
        intent.putExtra("ITEM_SERVER", server);
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult runs before finish, so the caller receives RESULT_OK with the server.
        activity.finish();
    }

    public static void onErrorLoaded(ServerActivity activity, ErrorModel errorModel) {
        activity.showError(errorModel);
    }

    /**
     * This device's own details are kept for the IP info screen.
     */
    public static void onIpLoaded(ServerActivity activity, IpLocalModel ipLocal) {
        // Saved under PREF_IP_LOCAL as JSON, replacing any earlier value.
        AppUtils.putString("PREF_IP_LOCAL", activity.gson.toJson(ipLocal));
    }

    public static void onIpListLoaded(ServerActivity activity, List<IpLocalModel> ipLocalList) {
        LogUtil.log("Logger", ipLocalList.size() + " IP details loaded");
    }

    public static void onServerListLoaded(ServerActivity activity, boolean isShowAds, List<ServerModel> serverList) {
        activity.onServersLoaded(isShowAds, serverList);
    }

    public static void onSettingLoaded(ServerActivity activity, ItemAppSetting setting) {
        // Later getInstance calls, such as SplashActivity's version check, see these values.
        ItemAppSetting.instance = setting;
    }
}
