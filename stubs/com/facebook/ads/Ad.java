/*
 * Stand-in for the Audience Network SDK's Ad, which is not built here: an ad that loads.
 */
package com.facebook.ads;

public interface Ad {
    /**
     * Only loadAd; the SDK's Ad also declares destroy.
     */
    void loadAd();
}
