/*
 * Stand-in for the Audience Network SDK's NativeAd: every load succeeds, with its media, later on
 * the main thread; the view that shows the ad logs its impression.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        handler.post(() -> {
            loaded = true;
            listener.onMediaDownloaded(this);
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdHeadline() {
        // Fixed text, not the served ad's headline.
        return "Test native ad: " + placementId;
    }

    public void registerViewForInteraction(View view) {
        // Logs at once; the SDK waits until the view shows.
        handler.post(() -> listener.onLoggingImpression(this));
    }
}
