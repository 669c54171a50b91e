/*
 * Shows a native ad's headline, choosing the source by the screen's ad type. When an ad is ready
 * it is shown at once. When none is ready, a load is started, and the loaded ad appears only on a
 * later loadAd call. Pro users and types other than 1 and 2 get nothing.
 */
package com.fast.vpn.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdManager;

import com.facebook.ads.NativeAd;
import com.fast.vpn.FastVpnApplication;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a native ad from NativeAdManager for the screen's ad type: 1 AdMob, 2 Audience Network,
 * 0 none. It stays hidden while no ad is ready, and a screen that finds none starts a load for the
 * next one.
 */
public class AdLargeView extends LinearLayout {

    public AdLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from construction, so a screen that never finds an ad shows nothing.
        setVisibility(GONE);
    }

    public void loadAd(Activity activity, int type) {
        // Pro users get no ad and trigger no load.
        if (FastVpnApplication.instance.adsDisabled)
            return;
        NativeAdManager manager = NativeAdManager.getInstance(activity);
        if (type == 1) {
            if (manager.hasAd()) {
                UnifiedNativeAd ad = manager.takeAd();
                show(ad.getHeadline());
            } else if (!manager.admobLoading && manager.nativeAds.isEmpty()) {
                // A new load starts only when none is in flight and the queue is empty, so
                // repeated calls never stack requests.
                manager.loadAdmobAd();
            }
        } else if (type == 2) {
            if (manager.isFanAdReady()) {
                NativeAd ad = manager.getFanAd();
                show(ad.getAdHeadline());
                // Registering the view lets the Audience Network ad record clicks on it.
                ad.registerViewForInteraction(this);
            } else if (!manager.fanLoading) {
                manager.loadFanAd();
            }
        }
    }

    public void show(String headline) {
        // Any earlier headline is removed first, so the view holds one ad at a time.
        removeAllViews();
        TextView tvHeadline = new TextView(getContext());
        tvHeadline.setText(headline);
        addView(tvHeadline);
        setVisibility(VISIBLE);
    }

    public void destroy() {
        // Returns the view to its constructor state, empty and hidden.
        removeAllViews();
        setVisibility(GONE);
    }
}
