/*
 * Reports whether the device has a connected network by asking the system connectivity service
 * through the application instance. FastVpnApplication.onCreate must already have set that
 * instance.
 */
package app.network.state.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fast.vpn.FastVpnApplication;

public class NetworkUtils {
    /**
     * Whether the device has a connected network.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) FastVpnApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the service returns null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
