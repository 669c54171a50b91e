/*
 * Holds the remote app setting as Gson fills it by field name, shared through a static instance
 * that the loaders replace. getInstance falls back to a fresh object, so readers never get null.
 * The getters return raw fields, so before a successful load they give 0, 0L or null.
 */
package com.fast.vpn.data.server;

import java.util.Map;

/**
 * The app setting that the web API serves, read with Gson. One instance is shared: the one last
 * loaded, or one with every value 0 until a load succeeds.
 */
public class ItemAppSetting {
    /**
     * Replaced as a whole by SplashActivity and ServerEvents each time a setting loads.
     */
    public static ItemAppSetting instance;

    private int androidVersion;
    private int androidForceUpdate;
    private String androidMsgUpdate;
    private int ping;
    private String pingAddress;
    private int loadFullAdsFan;
    private int loadFullAdsAdmob;
    private long intervalShowFullAds;
    private int maxAdmobClickAds;
    /**
     * The ad type of each screen, by the screen's name; 0 shows none.
     */
    private Map<String, Integer> mapBannerAds;

    public static ItemAppSetting getInstance() {
        // Created on demand, so SplashActivity can still compare versions when the load failed.
        if (instance == null)
            instance = new ItemAppSetting();
        return instance;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public int getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public String getAndroidMsgUpdate() {
        return androidMsgUpdate;
    }

    public int getPing() {
        return ping;
    }

    public String getPingAddress() {
        return pingAddress;
    }

    public int getLoadFullAdsFan() {
        return loadFullAdsFan;
    }

    public int getLoadFullAdsAdmob() {
        return loadFullAdsAdmob;
    }

    public long getIntervalShowFullAds() {
        return intervalShowFullAds;
    }

    public int getMaxAdmobClickAds() {
        return maxAdmobClickAds;
    }

    /**
     * The screen's ad type, or def when the setting names none for that screen.
     */
    public int getMapBannerAds(String screen, int def) {
        // A setting with no map and a map with no entry for the screen both fall back to def. For
        // example, with the map {main=2}, ("main", 1) gives 2 and ("other", 1) gives 1.
        Integer type = mapBannerAds == null ? null : mapBannerAds.get(screen);
        return type == null ? def : type;
    }
}
