/*
 * Callbacks through which ServerLoader reports to a screen: the loading state, each kind of result
 * and load errors. Every method has an empty default, so a screen overrides only what it uses.
 * Because isAdded defaults to true, a listener that does not override it receives every result.
 */
package vpn.client.app.screen.server;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;

import java.util.List;

/**
 * What ServerLoader tells its screen. Each screen overrides the calls it takes; the others do
 * nothing.
 */
public interface ServerListener {
    default void showLoading(boolean isShow) {
    }

    default void showError(ErrorModel errorModel) {
    }

    /**
     * Results reach the screen only while this is true.
     */
    default boolean isAdded() {
        return true;
    }

    default void onServerSelected(ServerModel server) {
    }

    default void onServersLoaded(boolean isShowAds, List<ServerModel> serverModels) {
    }

    default void onErrorLoaded(ErrorModel errorModel) {
    }

    default void onIpLoaded(IpLocalModel ipLocal) {
    }

    default void onIpListLoaded(List<IpLocalModel> ipLocalList) {
    }

    default void onServerListLoaded(boolean isShowAds, List<ServerModel> serverList) {
    }

    default void onSettingLoaded(ItemAppSetting setting) {
    }
}
