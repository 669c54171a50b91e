/*
 * Checks the server list screen. It covers how loaded servers become rows, the anchor start,
 * search, selection and the returned server, ad gating, failed loads and repair. open starts
 * ServerActivity from a plain host, either directly or through the anchor set-up, and always with
 * the same arguments. It then launches the activity and waits until its free fragment has an
 * adapter. rows lets posted work run and then reads the visible texts of the server RecyclerView.
 * tap clicks a row's lnlServer through its view holder.
 */
package com.fast.vpn.activity.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.AppDriver;
import com.fast.vpn.model.ServerModel;
import com.pubg.vpn.game.network.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import d.a.b.a.a.n;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.start();
    }

    public static ServerActivity open(boolean anchor) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (anchor)
            ServerActivity.openWithAnchor(host, 7, true, true);
        else
            ServerActivity.open(host, 7, true);
        ServerActivity activity = AppDriver.launchNext();
        AppDriver.await(() -> activity.freeFragment != null && activity.freeFragment.adapter != null);
        return activity;
    }

    public static List<String> rows(ServerActivity activity) throws Exception {
        AppDriver.await(() -> true);
        return AppDriver.texts(activity.freeFragment.recyclerViewServer);
    }

    public static void tap(ServerActivity activity, int position) throws Exception {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so tapped positions
        // must be on screen.
        ServerAdapter.ViewHolder holder = (ServerAdapter.ViewHolder) activity.freeFragment.recyclerViewServer.findViewHolderForAdapterPosition(position);
        holder.lnlServer.performClick();
        AppDriver.await(() -> true);
    }

    /**
     * The expected rows for the type 0 list. Recommend, Quick Access and All head their groups,
     * and a server can show in more than one group, as Singapore - Jurong does.
     */
    public static final List<String> ROWS = Arrays.asList("Recommend", "Singapore - Singapore", "Quick Access", "Singapore - Jurong",
            "PUBG MOBILE Proxy - Singapore", "PUBG Lite Proxy - Singapore", "All", "Singapore - Jurong", "Germany - Frankfurt");

    @Test
    public void listsFreeServersOnePerGroupWithCopiesAndHeaders() throws Exception {
        ServerActivity activity = open(false);
        assertEquals(ROWS, rows(activity));
        FreeFragment fragment = activity.freeFragment;
        // serverList is the adapter's data with six entries, each carrying its group extension.
        // Nine texts come from six rows, so a group's header is drawn inside its first row rather
        // than as a row of its own.
        assertEquals(Arrays.asList("", "quick_access", "game", "streaming", "", ""), extensions(fragment.serverList));
        // Every free server stays searchable, repeats included; the premium one is left out.
        assertEquals(10, fragment.filteredList.size());
        assertTrue(fragment.filteredList.stream().noneMatch(ServerModel::isPremium));
        // The copies are separate objects: the original keeps its own name.
        assertEquals("Singapore", activity.servers.get(0).getCountryName());
        assertTrue(fragment.serverList.get(2).getImage().startsWith("https://encrypted-tbn0.gstatic.com/"));
        assertEquals(View.GONE, activity.progressLoading.getVisibility());
        // No server is checked yet, so the connect card is hidden. With only the free tab, the tab
        // strip is hidden too.
        assertEquals(View.GONE, fragment.cardConnect.getVisibility());
        assertEquals(View.GONE, activity.tabMode.getVisibility());
        // The banner of the AdMob stand-in fills adView.
        assertEquals(Arrays.asList("Test Ad: YOUR_ADMOB_BANNER_AD_UNIT_ID"), AppDriver.texts(fragment.adView));
    }

    public static List<String> extensions(List<ServerModel> servers) {
        return Arrays.asList(servers.stream().map(ServerModel::getGroupExtension).toArray(String[]::new));
    }

    @Test
    public void anchorRunsTheSdkSetUpThenLoadsTypeOne() throws Exception {
        ServerActivity activity = open(true);
        // The anchor path sets the SDK's protocol to n.HYDRA_TCP before loading type 1, whose rows
        // differ from ROWS.
        assertEquals(n.HYDRA_TCP, HydraSdk.j.protocol);
        assertEquals(Arrays.asList("Recommend", "Netherlands - Amsterdam", "PUBG MOBILE Proxy - Amsterdam",
                "PUBG Lite Proxy - Amsterdam", "All", "Canada - Toronto"), rows(activity));
    }

    @Test
    public void searchNarrowsAmongAllLoadedServers() throws Exception {
        ServerActivity activity = open(false);
        // Search ignores case and runs over filteredList, which holds every loaded free server.
        // That is why it finds Germany - Berlin, which no group shows.
        activity.freeFragment.edtSearch.setText("GERMANY");
        assertEquals(Arrays.asList("All", "Germany - Frankfurt", "Germany - Berlin"), rows(activity));
    }

    @Test
    public void tappingChecksOneServerAndConnectReturnsIt() throws Exception {
        ServerActivity activity = open(false);
        FreeFragment fragment = activity.freeFragment;
        tap(activity, 2);
        // Checking row 0 unchecks row 2, so at most one server is checked at a time.
        tap(activity, 0);
        // The rows bound anew keep their group headers.
        assertEquals(ROWS, rows(activity));
        ServerModel chosen = fragment.serverList.get(0);
        assertTrue(chosen.isSelect());
        assertFalse(fragment.serverList.get(2).isSelect());
        ServerAdapter.ViewHolder holder = (ServerAdapter.ViewHolder) fragment.recyclerViewServer.findViewHolderForAdapterPosition(0);
        // The checked row shows ic_check_selected. The connect button becomes enabled, fully
        // opaque and visible.
        assertEquals(R.drawable.ic_check_selected, shadowOf(holder.imgState.getDrawable()).getCreatedFromResId());
        assertTrue(fragment.tvConnect.isEnabled());
        assertEquals(1f, fragment.tvConnect.getAlpha(), 0f);
        assertEquals(View.VISIBLE, fragment.cardConnect.getVisibility());

        // Connect finishes with RESULT_OK and puts the chosen server under ITEM_SERVER.
        fragment.tvConnect.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ServerModel result = (ServerModel) shadowOf(activity).getResultIntent().getSerializableExtra("ITEM_SERVER");
        assertEquals("203.0.113.10", result.getIp());
    }

    @Test
    public void withAdsOffAQuickAccessServerGoesBackWithoutItsMarker() throws Exception {
        // A FreeFragment entry of 0 turns that screen's banner off through AdManager.isEnabled.
        AppDriver.setting("{\"mapBannerAds\": {\"FreeFragment\": 0}}");
        ServerActivity activity = open(false);
        assertTrue(AppDriver.texts(activity.freeFragment.adView).isEmpty());
        // Row 1 is the quick_access entry. The server handed back has an empty group extension and
        // keeps its own address.
        tap(activity, 1);
        activity.freeFragment.tvConnect.performClick();
        assertTrue(activity.isFinishing());
        ServerModel result = (ServerModel) shadowOf(activity).getResultIntent().getSerializableExtra("ITEM_SERVER");
        assertEquals("", result.getGroupExtension());
        assertEquals("203.0.113.11", result.getIp());
    }

    @Test
    public void aNonOptimalServerGoesBackOnlyAfterTheRewardedAd() throws Exception {
        ServerActivity activity = open(false);
        // For row 5 the server is not returned at once. The rewarded ad runs first, and only
        // afterwards does the screen finish with the Frankfurt server.
        tap(activity, 5);
        activity.freeFragment.tvConnect.performClick();
        assertFalse(activity.isFinishing());
        AppDriver.await(activity::isFinishing);
        ServerModel result = (ServerModel) shadowOf(activity).getResultIntent().getSerializableExtra("ITEM_SERVER");
        assertEquals("Frankfurt", result.getCity());
    }

    @Test
    public void aFailedLoadAsksToRetryAndTheButtonReloads() throws Exception {
        ServerActivity activity = open(false);
        // The web API has no data for type 9, so the load fails with 404 and the screen shows a
        // Retry? dialog with that message.
        activity.serverLoader.loadServers(true, 9);
        AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retry?", shadowOf(dialog).getTitle().toString());
        assertEquals("HTTP 404 for http://localhost:8089/servers/9", shadowOf(dialog).getMessage().toString());
        FreeFragment first = activity.freeFragment;

        // The positive button dismisses the dialog and reloads, which builds a new free fragment
        // and hides the progress view when done.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.await(() -> activity.freeFragment != first);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.progressLoading.getVisibility());
    }

    @Test
    public void anErrorAfterTheScreenClosedShowsNoDialog() throws Exception {
        ServerActivity activity = open(false);
        // The failure arrives after finish, and ServerLoader delivers only while the listener
        // reports isAdded, so no dialog appears. The sleep gives the request time to return before
        // the looper is idled.
        activity.serverLoader.loadServers(true, 9);
        activity.finish();
        Thread.sleep(500);
        AppDriver.await(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void repairReloadsAndBackCloses() throws Exception {
        ServerActivity activity = open(false);
        FreeFragment first = activity.freeFragment;
        // Repair shows the progress view at once and reloads. The new fragment can replace the old
        // one in the same tab because ServerPagerAdapter tells fragments apart by identity.
        activity.tvRepair.performClick();
        assertEquals(View.VISIBLE, activity.progressLoading.getVisibility());
        AppDriver.await(() -> activity.freeFragment != first && activity.freeFragment.adapter != null);
        // The reloaded list replaces the one FREE tab, built as the first time.
        assertEquals(1, activity.pagerAdapter.getCount());
        assertEquals(ROWS, rows(activity));
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
