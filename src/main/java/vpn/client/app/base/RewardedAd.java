/*
 * Wraps one AdMob rewarded ad per instance, built for the given activity. Each show call loads a
 * fresh ad and displays it as soon as it arrives.
 */
package vpn.client.app.base;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * A rewarded AdMob ad: show loads it, then shows it, and the listener hears of the reward.
 */
public class RewardedAd {
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    public RewardedAd(Activity activity) {
        rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(activity, "YOUR_ADMOB_REWARDED_AD_UNIT_ID");
    }

    public void show(final Activity activity, final RewardedAdCallback listener) {
        // Only onRewardedAdLoaded is overridden, so only a successful load goes on to show.
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // activity and listener are captured as finals for this callback, and the listener
                // then receives the ad's reward and close events.
                rewardedAd.show(activity, listener);
            }
        });
    }
}
