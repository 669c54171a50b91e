/*
 * Exercises the interstitial and native ad managers under Robolectric. The setting enables both
 * interstitial networks, allows 30000 ms between shows and sets a limit of 3 clicks. The closed
 * list records each event type the interstitial callback reports, so tests compare it with the
 * events they expect. ready waits until both interstitials hold a loaded ad. show lifts the
 * interval before each attempt and then waits for the reload that a show starts.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.AdError;
import com.fast.vpn.AppDriver;
import com.fast.vpn.FastVpnApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    public Activity activity;
    public List<Integer> closed = new ArrayList<>();
    public InterstitialAdManager.AdEventCallback callback = new InterstitialAdManager.AdEventCallback() {
        @Override
        public void onEvent(int eventType) {
            closed.add(eventType);
        }
    };

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        // These keys drive the managers: both interstitial networks on, 30000 ms between shows,
        // and at most 3 AdMob clicks before click limiting applies.
        AppDriver.setting("{\"loadFullAdsFan\": 1, \"loadFullAdsAdmob\": 1, \"intervalShowFullAds\": 30000, \"maxAdmobClickAds\": 3}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public InterstitialAdManager ready() throws Exception {
        InterstitialAdManager manager = InterstitialAdManager.getInstance(activity);
        // Idles the main looper until both networks have an ad. AppDriver.await fails the test
        // after 15 seconds.
        AppDriver.await(() -> manager.admobAd.isLoaded() && manager.fanAd.isAdLoaded());
        return manager;
    }

    public boolean show(InterstitialAdManager manager, int type) throws Exception {
        // Zeroing nextShowTime lifts the interval, so only the type and the loaded ads decide
        // whether a show happens.
        manager.nextShowTime = 0;
        boolean shown = manager.showAd(type, callback);
        // A shown AdMob ad is replaced by a new load, and waiting for it keeps the next call from
        // finding nothing ready. A null admobAd, set by the test, ends the wait at once.
        AppDriver.await(() -> manager.admobAd == null || manager.admobAd.isLoaded());
        return shown;
    }

    @Test
    public void eachTypeShowsItsNetworksInOrderAndReloadsAfterClose() throws Exception {
        InterstitialAdManager manager = ready();
        // The singleton keeps the application, not the screen that asked first.
        assertSame(activity.getApplication(), manager.context);
        assertTrue(show(manager, 1));
        assertTrue(show(manager, 2));
        // Type -1 is refused and adds no event.
        assertFalse(show(manager, -1));
        // The shows of type 1 and type 2 each reported one event with the same number as the type.
        assertEquals(List.of(1, 2), closed);
        // Waits until fanAd holds a loaded ad again before the next shows.
        AppDriver.await(manager.fanAd::isAdLoaded);
        // With no AdMob ad, type 3 is refused but type 1 still shows.
        manager.admobAd = null;
        assertFalse(show(manager, 3));
        assertTrue(show(manager, 1));
        // With neither ad present, type 4 is refused.
        manager.fanAd = null;
        assertFalse(show(manager, 4));
        // The third event, a 2, came from the type 1 show made without an AdMob ad. The refused
        // shows added none.
        assertEquals(List.of(1, 2, 2), closed);
    }

    @Test
    public void theIntervalAndTheDelayHoldTheNextShowBack() throws Exception {
        InterstitialAdManager manager = ready();
        // The first show sets nextShowTime, so the immediate second attempt is refused.
        assertTrue(manager.showAd(1, callback));
        AppDriver.await(manager.admobAd::isLoaded);
        assertFalse(manager.showAd(1, callback));
        // After a 60000 ms delay, moving the time back by 60000 still refuses a show. Moving it
        // back another 30000, the interval, allows one. So the delay counts on top of the
        // interval.
        manager.delayNextShow(60000);
        manager.nextShowTime -= 60000;
        assertFalse(manager.showAd(1, callback));
        manager.nextShowTime -= 30000;
        assertTrue(manager.showAd(1, callback));
    }

    @Test
    public void pastTheDailyClickLimitOnlyTypeTwoShowsAndAProUserSeesNone() throws Exception {
        InterstitialAdManager manager = ready();
        // Four clicks pass the limit of 3 set in setUp. AdClickCount stores them under the key for
        // today's day.
        for (int i = 0; i < 4; i++)
            manager.onAdClicked();
        assertEquals(4, AdClickCount.get(AdClickCount.dayKey(System.currentTimeMillis()), 0));
        // Over the limit, types 1 and 3 are refused and the native manager reports no ad.
        assertFalse(show(manager, 1));
        assertFalse(show(manager, 3));
        assertFalse(NativeAdManager.getInstance(activity).hasAd());
        // adsDisabled, the pro flag, blocks even type 2. Clearing it lets type 2 show again.
        FastVpnApplication.instance.adsDisabled = true;
        assertFalse(show(manager, 2));
        FastVpnApplication.instance.adsDisabled = false;
        assertTrue(show(manager, 2));
    }

    @Test
    public void interstitialLoadsAreRetriedWithinTheirCounts() throws Exception {
        InterstitialAdManager manager = ready();
        // The first AdMob failure replaces admobAd with a new load. The second keeps that load and
        // leaves admobErrorCount at 0, so the retrying stops.
        manager.onAdFailedToLoad(3);
        com.google.android.gms.ads.InterstitialAd retry = manager.admobAd;
        manager.onAdFailedToLoad(3);
        assertSame(retry, manager.admobAd);
        assertEquals(0, manager.admobErrorCount);
        AppDriver.await(retry::isLoaded);

        com.facebook.ads.InterstitialAd fan = manager.fanAd;
        // Audience Network errors 1 to 4 each raise fanErrorCount and create a new ad object. The
        // fifth keeps the ad and resets the count to 0.
        for (int i = 1; i < 5; i++) {
            manager.onError(fan, new AdError("no fill"));
            assertEquals(i, manager.fanErrorCount);
            // Arguments are evaluated left to right, so the old fan is compared with the new fanAd
            // before fan is reassigned.
            assertNotSame(fan, fan = manager.fanAd);
        }
        manager.onError(fan, new AdError("no fill"));
        assertSame(fan, manager.fanAd);
        assertEquals(0, manager.fanErrorCount);
    }

    @Test
    public void nativeAdsQueueOldestFirstAndReloadWhenTaken() throws Exception {
        NativeAdManager manager = NativeAdManager.getInstance(activity);
        assertSame(activity.getApplication(), manager.context);
        // loadAdmobAd only starts an asynchronous load, so nothing is queued yet and takeAd
        // returns null.
        manager.loadAdmobAd();
        assertFalse(manager.hasAd());
        assertNull(manager.takeAd());
        // A second call queues a second ad. Index 0 is the oldest and is taken first.
        manager.loadAdmobAd();
        AppDriver.await(() -> manager.nativeAds.size() == 2);
        Object oldest = manager.nativeAds.get(0);
        assertSame(oldest, manager.takeAd());
        assertTrue(manager.hasAd());
        // Taking the last ad starts a new load at once, which admobLoading shows.
        manager.takeAd();
        assertTrue(manager.admobLoading);
        AppDriver.await(manager::hasAd);

        manager.loadAdmobAd();
        // The first failure still leaves a load running. The second clears admobLoading.
        manager.onAdFailedToLoad(0);
        assertTrue(manager.admobLoading);
        manager.onAdFailedToLoad(0);
        assertFalse(manager.admobLoading);
    }

    @Test
    public void theFanNativeAdIsReadyOnceLoadedAndRetriedFourTimes() throws Exception {
        NativeAdManager manager = NativeAdManager.getInstance(activity);
        // The ad counts as ready, and getFanAd returns it, only once it has loaded.
        manager.loadFanAd();
        assertFalse(manager.isFanAdReady());
        assertNull(manager.getFanAd());
        AppDriver.await(manager::isFanAdReady);
        assertSame(manager.fanNativeAd, manager.getFanAd());
        // Four errors keep fanLoading true. The fifth stops loading and resets fanErrorCount, as
        // with the interstitial.
        for (int i = 0; i < 4; i++)
            manager.onError(manager.fanNativeAd, new AdError("no fill"));
        assertTrue(manager.fanLoading);
        manager.onError(manager.fanNativeAd, new AdError("no fill"));
        assertFalse(manager.fanLoading);
        assertEquals(0, manager.fanErrorCount);
    }
}
