/*
 * Lets tests run the app under Robolectric the way the system would. Each test calls start first.
 * start serves the JSON files under stubs/webapi/data from a local web API server and resets the
 * app's singletons and SDK flags, so no state leaks between tests. Background work is observed by
 * polling: await idles the main looper and checks a condition until it holds or 15 seconds pass.
 * Robolectric only records the activities the app starts, so launchNext builds them one at a time
 * in start order. texts reads back what a screen shows.
 */
package com.fast.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import vpn.client.app.util.AdManager;
import webapi.WebApiServer;

/**
 * Drives the app under Robolectric as the system would: the stand-in web API runs, started
 * activities are launched, and the main thread runs until a condition holds.
 */
public class AppDriver {
    public static final String DATA = "stubs/webapi/data";

    /**
     * The web API on its port, once for the whole run; the app's singletons start afresh.
     */
    public static void start() throws Exception {
        try {
            // Only BindException is swallowed. Any other failure to start the server fails the
            // test.
            WebApiServer.start(WebApiServer.PORT, new File(DATA));
        } catch (BindException alreadyRunning) {
            // started by an earlier test of this run
        }
        // Nulling the singletons makes the next getInstance calls build new objects, so no
        // setting, ad, billing or VPN state carries over from an earlier test.
        ItemAppSetting.instance = null;
        InterstitialAdManager.instance = null;
        NativeAdManager.instance = null;
        AdManager.instance = null;
        ItemBillingStatus.instance = null;
        HydraSdk.j = null;
        HydraSdk.connected = false;
        // started is static and would otherwise hand a previous test's intents to launchNext.
        started.clear();
        // ButterKnife's click debouncing is re-enabled by a post that the previous test's looper dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the reflective set takes a null target.
        enabled.setBoolean(null, true);
    }

    public static void setting(String json) {
        // Replaces the whole setting with one parsed from the JSON. Nothing is merged from an
        // earlier setting.
        ItemAppSetting.instance = new Gson().fromJson(json, ItemAppSetting.class);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the looper, checks the condition and then sleeps 20 ms, so background
        // threads can make progress between checks.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Running posted tasks first delivers results that background threads handed to the
            // main handler.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * The activities the app started, in the order it started them.
     */
    public static final Deque<Intent> started = new ArrayDeque<>();

    /**
     * The next activity the app started, created and shown, or null when it started none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchNext() throws Exception {
        Deque<Intent> newest = new ArrayDeque<>();
        // Pushing reverses the order in which getNextStartedActivity yields the intents. The
        // reversed batch is then appended after intents still queued from earlier calls.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            newest.push(next);
        started.addAll(newest);
        // One intent is launched per call. Later ones stay in started for the next call.
        Intent intent = started.poll();
        if (intent == null)
            return null;
        // The class comes from the intent's component, and the activity is built with that same
        // intent, so getIntent returns it.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view contributes nothing, not even from its children, and empty TextViews are
        // skipped. Texts are collected depth-first, parent before children.
        if (!view.isShown())
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
