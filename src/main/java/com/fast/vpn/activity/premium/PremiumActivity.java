/*
 * The premium screen. Its buy button asks the shared billing client to launch the purchase flow
 * for SKU_PRO. On success it turns ads off for the rest of the process and closes; otherwise it
 * shows a short "Not purchased" toast and stays open.
 */
package com.fast.vpn.activity.premium;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.pubg.vpn.game.network.R;

import vpn.client.app.base.BaseActivity;

/**
 * Says what premium gives; its buy button starts the purchase through billing.
 */
public class PremiumActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        findViewById(R.id.tvBuy).setOnClickListener(view -> {
            // The boolean returned by launchBillingFlow alone decides which branch runs.
            if (ItemBillingStatus.getInstance(activity).billingClient.launchBillingFlow(activity, ItemBillingStatus.SKU_PRO)) {
                // Only the in-memory flag changes here. On the next process start
                // FastVpnApplication reads isProVersion again.
                FastVpnApplication.instance.adsDisabled = true;
                finish();
            } else {
                Toast.makeText(activity, "Not purchased", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
