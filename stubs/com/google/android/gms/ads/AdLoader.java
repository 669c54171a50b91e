/*
 * Stand-in for AdMob's AdLoader (Google Mobile Ads SDK): each load succeeds and hands its native
 * ads to the native listener, then reports to the ad listener, later on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int served;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /**
     * Ignores the request and always delivers exactly count ads; the SDK delivers up to count, or
     * calls onAdFailedToLoad.
     */
    public void loadAds(AdRequest request, int count) {
        handler.post(() -> {
            for (int i = 0; i < count; i++) {
                served++;
                // Made-up headlines numbered across loads, not served ads' own.
                nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test native ad " + served + ": " + adUnitId));
            }
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
