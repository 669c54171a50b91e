/*
 * Checks the IP info screen. It shows the device's details from preferences at the top and the
 * looked-up server address below, and it also shows a native ad. The tests cover its error, ping
 * and visibility rules. setUp turns ping off and marks the VPN connected, because the server
 * section shows only while connected. open stores local details in preferences and starts the
 * screen through IpInfoActivity.open with a model holding only a query. loaded waits for the
 * progress view to disappear, which marks the end of the lookup.
 */
package com.fast.vpn.activity.ipinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import app.ads.NativeAdManager;
import app.shared.common.helper.util.AppUtils;

import com.anchorfree.hydrasdk.HydraSdk;
import com.facebook.ads.NativeAd;
import com.fast.vpn.AppDriver;
import com.fast.vpn.SplashActivity;
import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.model.IpLocalModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IpInfoActivityTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        AppDriver.setting("{\"ping\": 0}");
        HydraSdk.connected = true;
    }

    /**
     * Opened from a plain host, with local details the test keeps itself.
     */
    public static IpInfoActivity open(String ip) throws Exception {
        // Stored as JSON under PREF_IP_LOCAL, the key the server list writes when it loads this
        // device's details.
        AppUtils.putString("PREF_IP_LOCAL", "{\"query\": \"10.0.0.2\", \"country\": \"Home\"}");
        return open(Robolectric.buildActivity(Activity.class).setup().get(), ip);
    }

    public static IpInfoActivity open(Activity host, String ip) throws Exception {
        // A null ip passes a null model, which makes the lookup request ip/ for this device's own
        // address.
        IpInfoActivity.open(host, ip == null ? null : new Gson().fromJson("{\"query\": \"" + ip + "\"}", IpLocalModel.class));
        return AppDriver.launchNext();
    }

    public static void loaded(IpInfoActivity activity) throws Exception {
        AppDriver.await(() -> activity.progressLoading.getVisibility() == View.GONE);
    }

    @Test
    public void showsTheLocalDetailsBesideTheServerDetailsAndANativeAd() throws Exception {
        // An AdMob native ad is queued before the screen opens, so the screen can fill adView
        // straight away.
        NativeAdManager manager = NativeAdManager.getInstance(RuntimeEnvironment.getApplication());
        manager.loadAdmobAd();
        AppDriver.await(manager::hasAd);
        // The app's own start: the server list stores this device's details as it loads.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.await(splash::isFinishing);
        ServerActivity serverList = AppDriver.launchNext();
        // Polls until the server list has stored PREF_IP_LOCAL from the web API's ip/ answer.
        AppDriver.await(() -> !AppUtils.getPrefString("PREF_IP_LOCAL", "").isEmpty());
        IpInfoActivity activity = open(serverList, "203.0.113.10");
        // The local section comes from the stored details and is complete before the lookup ends.
        // Fields with no value still show their label, for example Country code with nothing after
        // it.
        assertEquals(Arrays.asList("Local IPv4: 127.0.0.1", "Country name: Local network", "Country code: ", "City: ", "Timezone: UTC", "Zip: "),
                AppDriver.texts(activity).subList(0, 6));
        loaded(activity);
        assertEquals(Arrays.asList("Server IPv4: 203.0.113.10", "Country name: Singapore", "Country code: SG", "City: Singapore",
                "Timezone: Asia/Singapore", "Zip: 018989"), AppDriver.texts(activity.lnlServer));
        assertEquals(Arrays.asList("Test native ad 1: YOUR_ADMOB_NATIVE_AD_UNIT_ID"), AppDriver.texts(activity.adView));

        activity.findViewById(com.pubg.vpn.game.network.R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withPingOnTheLookupWaitsForThePing() throws Exception {
        // With ping on, pings to localhost run before the lookup, so the screen takes at least
        // 1000 ms to load.
        AppDriver.setting("{\"ping\": 1, \"pingAddress\": \"localhost\"}");
        long start = System.currentTimeMillis();
        IpInfoActivity activity = open("203.0.113.10");
        loaded(activity);
        // Two pings 1000 ms apart come first.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals("Server IPv4: 203.0.113.10", activity.tvIp1.getText().toString());
    }

    @Test
    public void withoutAModelTheServiceAnswersForThisDevice() throws Exception {
        // With no model, the request is plain ip/, so the server section shows the device's own
        // 127.0.0.1.
        IpInfoActivity activity = open(null);
        loaded(activity);
        assertEquals("Server IPv4: 127.0.0.1", activity.tvIp1.getText().toString());
    }

    @Test
    public void opensBeforeTheLocalDetailsAreStored() throws Exception {
        // No PREF_IP_LOCAL is stored here, so the local field stays empty while the lookup still
        // fills the server side.
        IpInfoActivity activity = open(Robolectric.buildActivity(Activity.class).setup().get(), "203.0.113.10");
        loaded(activity);
        assertEquals("", activity.tvIp.getText().toString());
        assertEquals("Server IPv4: 203.0.113.10", activity.tvIp1.getText().toString());
    }

    @Test
    public void aFailedLookupShowsItsError() throws Exception {
        // The web API has nothing for this address, so the 404 message from ServerLoader.get
        // reaches the user as a toast and the server field stays empty.
        IpInfoActivity activity = open("198.51.100.99");
        loaded(activity);
        assertEquals("HTTP 404 for http://localhost:8089/ip/198.51.100.99", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.tvIp1.getText().toString());
    }

    @Test
    public void theServerSectionHidesWhenOfflineOrWhenTheVpnIsOff() throws Exception {
        IpInfoActivity online = open("203.0.113.10");
        // Lets queued work run before the visibility is read.
        AppDriver.await(() -> true);
        assertEquals(View.VISIBLE, online.lnlServer.getVisibility());

        // Each change is checked on a newly opened screen, and its visibility is read without
        // waiting, so the screen decides it while opening.
        HydraSdk.connected = false;
        assertEquals(View.GONE, open("203.0.113.10").lnlServer.getVisibility());

        HydraSdk.connected = true;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline even while the VPN is marked connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open("203.0.113.10").lnlServer.getVisibility());
    }

    @Test
    public void theAudienceNetworkAdShowsWhenTheScreenNamesIt() throws Exception {
        // The value 2 under IpInfoActivity1 makes this screen use the Audience Network native ad
        // instead of AdMob.
        AppDriver.setting("{\"mapBannerAds\": {\"IpInfoActivity1\": 2}}");
        NativeAdManager manager = NativeAdManager.getInstance(RuntimeEnvironment.getApplication());
        // The first screen finds no ad and starts a load for the next one.
        assertTrue(AppDriver.texts(open("203.0.113.10").adView).isEmpty());
        AppDriver.await(manager::isFanAdReady);
        NativeAd shown = manager.getFanAd();
        // The second screen shows the ad that the first screen's load produced.
        IpInfoActivity activity = open("203.0.113.10");
        assertEquals(Arrays.asList("Test native ad: YOUR_FAN_NATIVE_PLACEMENT_ID"), AppDriver.texts(activity.adView));
        // Its impression has loaded a replacement.
        assertNotSame(shown, manager.getFanAd());
    }
}
