/*
 * Checks the screens around the server list end to end. It covers the splash's setting load and
 * the screens it opens, the update screen's message and forced mode, the web screen, and the
 * premium banner with unpaid billing. Each test begins with AppDriver.start, so the web API serves
 * the files under stubs/webapi/data and no setting or ad state survives from another test.
 */
package com.fast.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fast.vpn.activity.premium.PremiumActivity;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.activity.server.ServerActivityTest;
import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.activity.web.WebActivity;
import com.fast.vpn.data.server.ItemAppSetting;
import com.google.gson.Gson;
import com.pubg.vpn.game.network.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.start();
    }

    @Test
    public void startLoadsTheSettingThenOpensTheServerList() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.await(splash::isFinishing);
        // pingAddress localhost comes from the setting the web API serves, which shows the splash
        // stored what it loaded.
        assertEquals("localhost", ItemAppSetting.getInstance().getPingAddress());
        assertTrue(AppDriver.launchNext() instanceof ServerActivity);
        // The splash started exactly one screen.
        assertNull(AppDriver.launchNext());
    }

    @Test
    public void aNewerVersionPutsTheUpdateScreenOnTop() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Calling onSettingLoaded directly skips the network. androidVersion 4 makes the splash
        // start the update screen after the server list, so the update screen ends up on top.
        splash.onSettingLoaded(new Gson().fromJson("{\"androidVersion\": 4}", ItemAppSetting.class));
        assertTrue(AppDriver.launchNext() instanceof ServerActivity);
        assertTrue(AppDriver.launchNext() instanceof UpdateActivity);
    }

    @Test
    public void updateShowsTheMessageAndAskLaterCloses() throws Exception {
        AppDriver.setting("{\"androidVersion\": 4, \"androidMsgUpdate\": \"Version 4 is out\"}");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals("Version 4 is out", update.tvMsg.getText().toString());
        update.tvUpdate.performClick();
        // Update opens the store listing for the app's package through ACTION_VIEW.
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pubg.vpn.game.network", store.getDataString());
        // Ask later finishes only the update screen.
        update.tvAskMeLater.performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void aForcedUpdateHidesAskLaterAndBlocksBack() throws Exception {
        // With only androidForceUpdate set, the message falls back to the default text, ask later
        // is hidden and back leaves the screen open.
        AppDriver.setting("{\"androidForceUpdate\": 4}");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals("A new version is available.", update.tvMsg.getText().toString());
        assertEquals(View.GONE, update.tvAskMeLater.getVisibility());
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void webShowsTheTitleAndThePageThenHidesTheProgress() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page URL points at the local web API. The progress view stays visible until the
        // WebViewClient reports the page finished, which the test triggers by hand.
        WebActivity.launch(host, "Help", "http://localhost:8089/setting");
        WebActivity web = AppDriver.launchNext();
        assertEquals("Help", web.tvTitle.getText().toString());
        WebView page = web.webView;
        assertEquals("http://localhost:8089/setting", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.loading.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost:8089/setting");
        assertEquals(View.GONE, web.loading.getVisibility());
        web.findViewById(R.id.imgBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void thePremiumBannerOpensThePremiumScreenWhereBillingAnswersUnpaid() throws Exception {
        ServerActivity servers = ServerActivityTest.open(false);
        // lnlRoot in the free fragment is the premium banner. Clicking it starts PremiumActivity.
        servers.freeFragment.getView().findViewById(R.id.lnlRoot).performClick();
        PremiumActivity premium = AppDriver.launchNext();
        // Billing answers unpaid, so buying shows a toast, keeps the screen open and leaves
        // adsDisabled false.
        premium.findViewById(R.id.tvBuy).performClick();
        assertEquals("Not purchased", ShadowToast.getTextOfLatestToast());
        assertFalse(premium.isFinishing());
        assertFalse(FastVpnApplication.instance.adsDisabled);
    }
}
