/*
 * Stores one click count per day in the app's preferences. dayKey names the key for the day a time
 * falls on, and get and put read and write an int under any key through AppUtils, so AppUtils.init
 * must have run first. A day with no count yet reads as the caller's default.
 */
package app.ads;

import app.shared.common.helper.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's AdMob click count, kept in the app's preferences under one key a day.
 */
public class AdClickCount {
    /**
     * The key of the day that time falls on.
     */
    public static String dayKey(long time) {
        // The date has eight digits, year then month then day, formatted in the device's default
        // time zone, so the key changes at local midnight and the count starts again from the
        // default.
        return "ADMOB_CLICKS_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    public static int get(String key, int def) {
        return AppUtils.getPrefInt(key, def);
    }

    public static void put(String key, int value) {
        AppUtils.prefs.edit().putInt(key, value).apply();
    }
}
