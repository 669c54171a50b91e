/*
 * Shows the fragment's banner view once the banner loads and hides it when loading fails.
 */
package vpn.client.app.screen.server;

import android.view.View;

import app.ads.LogUtil;

import com.fast.vpn.activity.server.FreeFragment;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner's container once the banner has loaded, and hides it when it fails.
 */
public class BannerListener extends AdListener {
    public FreeFragment fragment;

    public BannerListener(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is logged before hiding, and hiding leaves no empty banner space on
        // screen.
        LogUtil.log("ADS", "ADMOB Banner onAdFailedToLoad " + errorCode);
        fragment.adView.setVisibility(View.GONE);
    }
}
