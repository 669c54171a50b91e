/*
 * Stand-in for AdMob's RewardedAd (Google Mobile Ads SDK): every load succeeds, and showing the
 * loaded ad ends with the reward. As from the SDK, the callbacks come later on the main thread.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        // Never fails, unlike the SDK.
        handler.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded)
            return;
        loaded = false;
        // Only the reward; the SDK also reports opened and closed.
        handler.post(callback::onUserEarnedReward);
    }
}
