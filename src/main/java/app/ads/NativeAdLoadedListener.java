/*
 * Receives each AdMob native ad as it loads, appends it to the manager's nativeAds queue and
 * clears admobLoading. Clearing that flag lets AdLargeView start another load later.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Queues each AdMob native ad that loads, and ends the manager's pending load.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public NativeAdManager manager;

    public NativeAdLoadedListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        LogUtil.log("ADS", "ADMOB Native ad queued");
        manager.nativeAds.add(ad);
        manager.admobLoading = false;
    }
}
