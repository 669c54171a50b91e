/*
 * Holds one Facebook and one AdMob interstitial in a shared instance, loads each at construction
 * when the app setting enables it, and acts as listener for both SDKs. showAd picks a loaded ad by
 * a type code. It is gated by a global disable flag, a minimum interval since nextShowTime and a
 * daily AdMob click limit kept in AdClickCount. A failed load rebuilds and reloads the ad a
 * bounded number of times. Each close or dismissal reports the network to the stored callback and
 * reloads the same ad object, so a later showAd can find it ready.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * One object serves both SDKs: the Facebook callbacks take an Ad argument, the AdMob ones take no
 * argument or an int error code.
 */
public class InterstitialAdManager extends AdListener implements InterstitialAdListener {

    public Context context;

    /**
     * These values are passed to callback.onEvent to tell which network's interstitial was just
     * closed.
     */
    final static int TYPE_ADMOB = 1;
    final static int TYPE_FAN = 2;

    public abstract static class AdEventCallback{
        public abstract void onEvent(int eventType);
    }

    /**
     * Either field stays null when its setting was not 1 at construction, which is why every show
     * path checks for null first.
     */
    public InterstitialAd fanAd;
    public com.google.android.gms.ads.InterstitialAd admobAd;

    /**
     * Only the callback from the latest showAd call is kept, and both networks' close events
     * report to it.
     */
    public AdEventCallback callback;

    public static InterstitialAdManager instance;
    /**
     * The instance is created once and keeps the application context of the activity passed, so
     * it holds no screen after that screen is destroyed. The reloads built in onError and
     * onAdFailedToLoad use that context too.
     */
    public static InterstitialAdManager getInstance(Activity activity){
        if(instance == null)
            instance = new InterstitialAdManager(activity);

        instance.context = activity.getApplicationContext();
        return instance;
    }

    /**
     * In millis, this is the last show time, or a future time set by delayNextShow; showAd blocks
     * while now minus this value is below the configured interval.
     */
    public long nextShowTime = 0;

    /**
     * Each counter counts consecutive load failures for one network and is reset to 0 by that
     * network's onAdLoaded.
     */
    public int fanErrorCount = 0;
    public int admobErrorCount = 0;

    public InterstitialAdManager(Activity activity){
        this.context = activity.getApplicationContext();

        // The settings are read only here, and getInstance reuses the instance, so later changes
        // to them do not create or drop an ad.
        if (ItemAppSetting.getInstance().getLoadFullAdsFan()==1){
            AdInternalSettings.addTestDevice("37f63c65-570c-493b-8d46");
            AdInternalSettings.addTestDevice("939d1ea8-f127-437f-ad7b");
            AdInternalSettings.addTestDevice("f049428a-5327-4368-b144");
            fanAd = new InterstitialAd(context, "YOUR_FAN_INTERSTITIAL_PLACEMENT_ID");
            fanAd.setAdListener(this);
            fanAd.loadAd();
        }

        if (ItemAppSetting.getInstance().getLoadFullAdsAdmob()==1){
            admobAd = new com.google.android.gms.ads.InterstitialAd(context);
            admobAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            admobAd.setAdListener(this);
            admobAd.loadAd(new AdRequest.Builder().build());
        }
    }

    // The type selects which networks may be shown and in which order; types 1 and 3 respect the daily AdMob click limit.
    public boolean showAd(int type, AdEventCallback callback){
        // Nothing is shown, and false is returned, when ads are disabled, when less than the
        // configured interval has passed since nextShowTime, or for type -1. Unless ads are
        // disabled, the callback is stored first, so it is replaced even when nothing is shown.
        if(FastVpnApplication.instance.adsDisabled)
            return false;
        // The callback is stored before the interval check, so a call rejected by the interval
        // still replaces the callback that a pending close will use.
        this.callback = callback;
        if(System.currentTimeMillis() - nextShowTime < ItemAppSetting.getInstance().getIntervalShowFullAds())
            return false;

        if(type == -1)
            return false;
        if(type == 1){
            // Today's count in AdClickCount is compared with getMaxAdmobClickAds. Above that
            // limit, no network is tried at all, not even FAN.
            if(AdClickCount.get(AdClickCount.dayKey(System.currentTimeMillis()),0) > ItemAppSetting.getInstance().getMaxAdmobClickAds())
                return false;
            // Type 1 prefers AdMob and falls back to Facebook only when AdMob has nothing loaded.
            if(admobAd != null && admobAd.isLoaded()) {
                admobAd.show();
                // The interval runs from the moment of showing, not from closing.
                nextShowTime = System.currentTimeMillis();
                return true;
            }else if(fanAd != null && fanAd.isAdLoaded()){
                fanAd.show();
                nextShowTime = System.currentTimeMillis();
                return true;
            }
            return false;
        }else if(type == 2){
            // Type 2 prefers Facebook, falls back to AdMob and, unlike types 1 and 3, does not
            // check the click limit.
            if(fanAd != null && fanAd.isAdLoaded()) {
                fanAd.show();
                nextShowTime = System.currentTimeMillis();
                return true;
            }else if(admobAd != null && admobAd.isLoaded()) {
                admobAd.show();
                nextShowTime = System.currentTimeMillis();
                return true;
            }
        }else if(type == 3){
            // Type 3 uses AdMob only, so it returns false when AdMob is not loaded even if a
            // Facebook ad is ready.
            if(AdClickCount.get(AdClickCount.dayKey(System.currentTimeMillis()),0) > ItemAppSetting.getInstance().getMaxAdmobClickAds())
                return false;
            if(admobAd != null && admobAd.isLoaded()) {
                admobAd.show();
                nextShowTime = System.currentTimeMillis();
                return true;
            }
            return false;
        } else {
            if(fanAd != null && fanAd.isAdLoaded()) {
                fanAd.show();
                nextShowTime = System.currentTimeMillis();
                return true;
            }
        }
        return false;
    }

    /**
     * With an interval of 60000 ms, delayNextShow(30000) at time t blocks showAd until t + 90000.
     */
    public void delayNextShow(long delayTime){
        this.nextShowTime = System.currentTimeMillis() + delayTime;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LogUtil.log("ADS","FAN INTERSTITIAL onAdLoaded");
        this.fanErrorCount = 0;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LogUtil.log("ADS","FAN INTERSTITIAL onError " + fanErrorCount + " -- " + adError.getErrorMessage());
        fanErrorCount += 1;
        // Retries while the count is below 5: failures one to four each trigger a reload, and the
        // fifth resets the count to 0 and stops retrying until a new load is started elsewhere.
        if(fanErrorCount < 5) {
            // A fresh ad object replaces the failed one, and the listener must be set again on it.
            fanAd = new InterstitialAd(context, "YOUR_FAN_INTERSTITIAL_PLACEMENT_ID");
            fanAd.setAdListener(this);
            // Load a new interstitial.
            try {
                // A load exception is logged instead of escaping the SDK callback.
                fanAd.loadAd();
            }catch (Exception e){
                LogUtil.log("You can't call load() = " + e.toString());
            }
        }else fanErrorCount = 0;

    }

    @Override
    public void onAdFailedToLoad(int i) {
        LogUtil.log("ADS","ADMOB INTERSTITIAL onAdFailedToLoad " + admobErrorCount + " ---- " + i);
        admobErrorCount = admobErrorCount + 1;
        // AdMob gets one retry: the first failure sets the count to 1 and reloads, and the second
        // sets it to 2, resets it to 0 and stops.
        if(admobErrorCount < 2) {
            // The new unloaded object replaces admobAd at once, so showAd sees nothing loaded
            // until this retry succeeds.
            admobAd = new com.google.android.gms.ads.InterstitialAd(context);
            admobAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("")
                    .addTestDevice("")
                    .addTestDevice("")
                    .addTestDevice("")
                    .build();
            admobAd.setAdListener(this);
            admobAd.loadAd(adRequest);
        }else{
            admobErrorCount = 0;
        }
    }

    @Override
    public void onAdLoaded() {
        this.admobErrorCount = 0;
        LogUtil.log("ADS","ADMOB INTERSTITIAL onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        LogUtil.log("ADS","ADMOB INTERSTITIAL onAdOpened");
    }

    @Override
    public void onAdClicked(Ad ad) {
        LogUtil.log("ADS","FAN INTERSTITIAL onAdClicked");
    }

    /**
     * The key comes from dayKey for the current time, and the count is read with a default of 0,
     * so a day with no stored value starts at 0; showAd types 1 and 3 and NativeAdManager.hasAd
     * compare this count with the limit.
     */
    @Override
    public void onAdClicked() {
        LogUtil.log("ADS","ADMOB INTERSTITIAL onAdClicked");

        // Increment today's AdMob click counter
        AdClickCount.put(AdClickCount.dayKey(System.currentTimeMillis()), AdClickCount.get(AdClickCount.dayKey(System.currentTimeMillis()),0) + 1);
    }

    @Override
    public void onAdLeftApplication() {
        LogUtil.log("ADS","ADMOB INTERSTITIAL onAdLeftApplication");
    }

    @Override
    public void onAdClosed() {
        // The callback is not cleared after use, so it stays until the next showAd call replaces
        // it.
        if(callback != null)
            callback.onEvent(TYPE_ADMOB);


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .addTestDevice("")
                .build();
        // The same AdMob object is loaded again after closing, so the next showAd can show it
        // without building a new one.
        if(admobAd != null)
            admobAd.loadAd(adRequest);
        LogUtil.log("ADS","ADMOB INTERSTITIAL onAdClosed");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        LogUtil.log("ADS","FAN INTERSTITIAL onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The order is the same as for AdMob: the callback runs first with TYPE_FAN, and then the
        // same Facebook object is reloaded.
        if(callback != null)
            callback.onEvent(TYPE_FAN);
        LogUtil.log("ADS","FAN INTERSTITIAL onInterstitialDismissed");
        if (fanAd != null)
            fanAd.loadAd();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        LogUtil.log("ADS","FAN INTERSTITIAL onLoggingImpression");
    }
}
