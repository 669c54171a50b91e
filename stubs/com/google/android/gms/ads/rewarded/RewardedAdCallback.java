/*
 * Stand-in for AdMob's RewardedAdCallback (Google Mobile Ads SDK).
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /**
     * Takes no RewardItem, unlike the SDK's onUserEarnedReward.
     */
    public abstract void onUserEarnedReward();
}
