/*
 * Runs when the process starts, before any activity. It publishes itself as instance, initialises
 * AppUtils's preferences, then asks billing whether ads should be off. This order matters because
 * NetworkUtils, AppUtils and AdLargeView all reach through instance.
 */
package com.fast.vpn;

import android.app.Application;

import app.shared.common.helper.util.AppUtils;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;

public class FastVpnApplication extends Application {
    public static FastVpnApplication instance;

    /**
     * True for a pro user: no ad is shown.
     */
    public boolean adsDisabled;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        // Read once per process. PremiumActivity sets the flag to true after a successful purchase
        // flow, and the next start reads it from billing again.
        adsDisabled = ItemBillingStatus.getInstance(this).isProVersion();
    }
}
