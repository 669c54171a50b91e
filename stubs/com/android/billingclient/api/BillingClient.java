/*
 * Stand-in for Google Play Billing, which is not built here: there is no store, so nothing is ever
 * bought. Every purchase check answers unpaid and every purchase flow ends without a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {
    public BillingClient(Context context) {
    }

    public boolean isPurchased(String sku) {
        return false;
    }

    /**
     * Whether the purchase was made.
     */
    public boolean launchBillingFlow(Activity activity, String sku) {
        // Shows no purchase screen, unlike Play Billing; always false.
        return false;
    }
}
