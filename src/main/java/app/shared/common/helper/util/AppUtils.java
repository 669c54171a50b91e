/*
 * Static helpers around one shared preferences file, plus a one-button dialog, banner loading and
 * error logging. prefs stays null until init runs, so every pref helper and AdClickCount depend on
 * FastVpnApplication.onCreate having called init first. Writes use apply, so the new value is
 * visible in memory at once and is saved to disk in the background.
 */
package app.shared.common.helper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.ConfirmClickListener;
import app.ads.ConfirmDialog;
import app.ads.LogUtil;

import com.fast.vpn.FastVpnApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The app's preferences, its dialogs, its banner ads and its error log.
 */
public class AppUtils {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        // Uses the application context so the preferences object never holds an activity. All
        // callers share one private file named app_prefs.
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getPrefString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static int getPrefInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A dialog whose one button runs the owner's confirm, then closes it.
     */
    public static void showDialog(Activity activity, String title, String msg, ConfirmDialog owner) {
        // The owner is wrapped in ConfirmClickListener for the OK button, and the dialog is built
        // and shown in one chain.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", new ConfirmClickListener(owner))
                .show();
    }

    /**
     * An AdMob banner in the container, unless the user is pro or the screen's type is 0 (none).
     */
    public static void loadBanner(Activity activity, int type, ViewGroup container, AdListener listener) {
        // Checked before anything is created, so a pro user, or a screen whose setting gives type
        // 0, gets no view and no request, and the container keeps what it already holds.
        if (FastVpnApplication.instance.adsDisabled || type == 0)
            return;
        AdView adView = new AdView(activity);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        // The listener is attached before loadAd so that it hears the outcome; BannerListener, for
        // example, shows the fragment's adView on success and hides it on failure.
        adView.setAdListener(listener);
        // The container is emptied first, so repeated loads into the same container leave exactly
        // one AdView.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void logException(Exception e) {
        // The full stack trace goes to the debug log under the tag Exception, and nothing is
        // rethrown.
        LogUtil.log("Exception", Log.getStackTraceString(e));
    }
}
