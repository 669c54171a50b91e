/*
 * Lazily creates one shared holder for a BillingClient built on the application context. Whether
 * the pro version is owned is answered by asking that client about SKU_PRO each time, with nothing
 * cached here.
 */
package com.fast.vpn.activity.premium.util;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

/**
 * Whether the user has bought the pro version, as billing tells it.
 */
public class ItemBillingStatus {
    public static final String SKU_PRO = "pro_version";

    public static ItemBillingStatus instance;

    public BillingClient billingClient;

    public static ItemBillingStatus getInstance(Context context) {
        // Only the first caller's context is used to build the client; contexts passed on later
        // calls are ignored.
        if (instance == null)
            instance = new ItemBillingStatus(context);
        return instance;
    }

    public ItemBillingStatus(Context context) {
        // Built on the application context, so the client never holds the activity that first
        // asked.
        billingClient = new BillingClient(context.getApplicationContext());
    }

    public boolean isProVersion() {
        return billingClient.isPurchased(SKU_PRO);
    }
}
