/*
 * Decides for each screen whether banner ads appear. It reads the app-wide pro flag and that
 * screen's entry in the app setting's banner map.
 */
package vpn.client.app.util;

import android.content.Context;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.server.ItemAppSetting;

public class AdManager {
    public static AdManager instance;

    public static AdManager getInstance(Context context) {
        // Created lazily on first use. The context argument is not used.
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Ads show on a screen unless the user is pro or the screen's setting is 0 (none).
     */
    public boolean isEnabled(String screen) {
        return !FastVpnApplication.instance.adsDisabled && ItemAppSetting.getInstance().getMapBannerAds(screen, 1) != 0;
    }
}
