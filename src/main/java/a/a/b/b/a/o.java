package a.a.b.b.a;

import app.shared.common.helper.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's AdMob click count, kept in the app's preferences under one key a day.
 */
public class o {
    /**
     * The key of the day that time falls on.
     */
    public static String a(long time) {
        return "ADMOB_CLICKS_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    public static int a(String key, int def) {
        return AppUtils.getPrefInt(key, def);
    }

    public static void b(String key, int value) {
        AppUtils.prefs.edit().putInt(key, value).apply();
    }
}
