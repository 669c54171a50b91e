/*
 * Keeps a queue of AdMob unified native ads and one Facebook native ad in a shared instance that
 * acts as listener for both SDKs. takeAd drains the AdMob queue and starts a new one-ad request
 * when the queue empties. getFanAd and isFanAdReady expose the Facebook ad, which is replaced by a
 * fresh load after each logged impression. The admobLoading and fanLoading flags block access
 * while a load is in flight, and each network retries failed loads a bounded number of times
 * before giving up.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager extends AdListener implements NativeAdListener {
    public static NativeAdManager instance;
    public AdLoader adLoader;
    public NativeAd fanNativeAd;
    public Context context;

    /**
     * Later calls ignore their context argument, so the application context of the first context
     * passed is kept for every load; no screen is held after it is destroyed.
     */
    public static NativeAdManager getInstance(Context context){
        if(instance == null){
            instance = new NativeAdManager(context);

        }
        return instance;
    }

    public NativeAdManager(Context context){
        this.context = context.getApplicationContext();
        // The test devices are registered once, when the single instance is built.
        AdInternalSettings.addTestDevice("37f63c65-570c-493b-8d4");
        AdInternalSettings.addTestDevice("939d1ea8-f127-437f-ad7b");
        AdInternalSettings.addTestDevice("f049428a-5327-4368-b144");
    }

    public int fanErrorCount = 0;
    /**
     * This flag is true from loadFanAd until onAdLoaded or the final failed retry; while it is
     * set, getFanAd returns null and isFanAdReady returns false.
     */
    public boolean fanLoading = false;

    public int admobErrorCount = 0;
    /**
     * This flag is set by loadAdmobAd and cleared in this class only when retries give up; while
     * it is set, hasAd and takeAd report nothing.
     */
    public boolean admobLoading = false;

    /**
     * The queue is read from the front by takeAd.
     */
    public List<UnifiedNativeAd> nativeAds = new ArrayList<UnifiedNativeAd>();

    /**
     * This returns false while an AdMob load is in flight or while today's AdClickCount exceeds
     * getMaxAdmobClickAds, even if ads are queued.
     */
    public boolean hasAd(){
        if(AdClickCount.get(AdClickCount.dayKey(System.currentTimeMillis()),0) > ItemAppSetting.getInstance().getMaxAdmobClickAds())
            return false;
        if(admobLoading) return false;
        return nativeAds.size() > 0;
    }

    /**
     * With one ad queued, it returns that ad and starts a new load because the queue is now empty,
     * so the next call returns null while that load is in flight. With an empty queue it starts a
     * load and returns null.
     */
    public UnifiedNativeAd takeAd(){
        if(admobLoading) return null;

        if(nativeAds.size() > 0){
            UnifiedNativeAd ad = nativeAds.get(0);
            nativeAds.remove(0);
            if(nativeAds.size() == 0)
                loadAdmobAd();
            return ad;
        }else{
            loadAdmobAd();
            return null;
        }
    }

    /**
     * When not loading, the result may be null or an ad that has not finished loading, so
     * isFanAdReady is the stricter check.
     */
    public NativeAd getFanAd() {
        if(fanLoading) return null;
        return fanNativeAd;
    }

    /**
     * Each call builds a new AdLoader that replaces the field, and it asks for a single ad.
     */
    public void loadAdmobAd(){
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

        // OnUnifiedNativeAdLoadedListener implementation.
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        adLoader = builder.withAdListener(
                this

        ).build();

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .build();

        // Load a single native ad
        adLoader.loadAds(adRequest, 1);
        admobLoading = true;
    }

    /**
     * A new ad object replaces fanNativeAd each time, so any earlier ad is dropped from this
     * manager.
     */
    public void loadFanAd(){
        fanLoading = true;
        fanNativeAd = new NativeAd(context, "YOUR_FAN_NATIVE_PLACEMENT_ID");
        fanNativeAd.setAdListener(this);
        fanNativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LogUtil.log("ADS","FAN Native onAdLoaded");
        fanErrorCount = 0;
        fanLoading = false;

        // The ad is kept only if it is the current fanNativeAd. A callback from an older, replaced
        // ad clears the field to null instead.
        if(fanNativeAd != null && fanNativeAd == ad)
            return;
        fanNativeAd = null;

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LogUtil.log("ADS","FAN Native onError  " + fanErrorCount + " --- " + adError.getErrorMessage());
        fanErrorCount += 1;
        // Failures one to four each start a new load, and the fifth clears fanLoading and resets
        // the count.
        if(fanErrorCount < 5) {
            loadFanAd();
        }else{
            fanLoading = false;
            fanErrorCount = 0;
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        LogUtil.log("ADS","ADMOB Native onAdFailedToLoad code " + i + " retrier = " + admobErrorCount);
        admobErrorCount = admobErrorCount + 1;
        // AdMob gets one retry. After the second consecutive failure, admobLoading is cleared so
        // hasAd and takeAd stop blocking.
        if(admobErrorCount < 2) {
            loadAdmobAd();
        }else{
            admobLoading = false;
            admobErrorCount = 0;
        }
    }

    @Override
    public void onAdLoaded() {
        LogUtil.log("ADS","ADMOB Native onAdLoaded");
        // Only the error count is reset here. The ad object itself goes to the
        // NativeAdLoadedListener registered in loadAdmobAd.
        admobErrorCount = 0;
    }

    @Override
    public void onAdOpened() {
        LogUtil.log("ADS","ADMOB Native onAdOpened");
    }

    @Override
    public void onAdClicked(Ad ad) {
        LogUtil.log("ADS","FAN Native onAdClicked");
    }

    /**
     * Native ad clicks raise the same daily AdMob count that InterstitialAdManager adds to, so
     * both limits share one total.
     */
    @Override
    public void onAdClicked() {
        LogUtil.log("ADS","ADMOB Native onAdClicked");

        // Increment today's AdMob click counter
        AdClickCount.put(AdClickCount.dayKey(System.currentTimeMillis()), AdClickCount.get(AdClickCount.dayKey(System.currentTimeMillis()),0) + 1);
    }

    @Override
    public void onAdImpression() {
        LogUtil.log("ADS","ADMOB Native onAdImpression");
    }

    @Override
    public void onAdLeftApplication() {
        LogUtil.log("ADS","ADMOB Native onAdLeftApplication");
    }

    @Override
    public void onAdClosed() {
        LogUtil.log("ADS","ADMOB Native onAdClosed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        LogUtil.log("ADS","FAN Native onLoggingImpression");
        // Once the current ad logs an impression, a replacement is loaded at once, so getFanAd
        // returns null until the new load finishes.
        loadFanAd();
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        LogUtil.log("ADS","FAN Native onMediaDownloaded");
    }

    /**
     * It returns true only when no load is in flight, an ad exists and the SDK reports it loaded;
     * the four log tags mark which branch decided.
     */
    public boolean isFanAdReady(){
        if(fanLoading) {
            LogUtil.log("ADS", "FAN 1");
            return false;
        }
        if(fanNativeAd != null){
            if(fanNativeAd.isAdLoaded()) {
                LogUtil.log("ADS", "FAN 2");
                return true;
            }
            else {
                LogUtil.log("ADS", "FAN 3");
                return false;
            }
        }
        LogUtil.log("ADS", "FAN 4");
        return false;
    }
}
