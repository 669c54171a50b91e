/*
 * Stand-in for AdMob's RewardedAdLoadCallback (Google Mobile Ads SDK).
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public abstract void onRewardedAdLoaded();
}
