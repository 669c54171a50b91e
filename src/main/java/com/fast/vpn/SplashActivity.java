/*
 * A launch screen with no layout of its own. onCreate asks ServerLoader for the app setting, and
 * either callback, success or error, ends in openServers. openServers starts the server list,
 * places the update screen above it when the setting names a newer version or a newer forced
 * update, then finishes the splash so that Back never returns to it.
 */
package com.fast.vpn;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ads.LogUtil;

import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;

import vpn.client.app.base.BaseActivity;
import vpn.client.app.screen.server.ServerListener;
import vpn.client.app.screen.server.ServerLoader;

/**
 * The launcher: loads the app setting, then opens the server list, with the update screen on top
 * of it when the setting names a newer version.
 */
public class SplashActivity extends BaseActivity implements ServerListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ServerLoader(this).loadSetting();
    }

    @Override
    public void onSettingLoaded(ItemAppSetting setting) {
        // Published before openServers, which reads the setting back through getInstance.
        ItemAppSetting.instance = setting;
        openServers();
    }

    /**
     * Without the setting the app goes on with the shared one.
     */
    @Override
    public void onErrorLoaded(ErrorModel errorModel) {
        // On failure the shared setting is whatever getInstance already holds, possibly a fresh
        // one whose values are all 0.
        LogUtil.log("Splash", "setting not loaded: " + errorModel.getMsg());
        openServers();
    }

    public void openServers() {
        // Started first, so the update screen, when there is one, sits above the server list and
        // closing it reveals the list.
        ServerActivity.open(activity, 0, true);
        // 3 is the installed version code
        if (3 < ItemAppSetting.getInstance().getAndroidVersion() || 3 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
            // For example, a setting with androidVersion 4 gives 3 < 4 and opens the update
            // screen, while the all-0 setting fails both checks and opens nothing extra.
            startActivity(new Intent(activity, UpdateActivity.class));
        }
        // Finishing takes the splash off the back stack.
        finish();
    }
}
