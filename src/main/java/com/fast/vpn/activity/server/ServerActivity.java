/*
 * Loads the server list and the local IP, builds the free list with extra copies, and shows it in
 * a single FREE tab. setup creates a ServerLoader with this activity as its ServerListener and
 * loads with mode 1 when the "Anchor" extra is true, otherwise with mode 0. onServersLoaded turns
 * the result into a new FreeFragment's initialServers, and the other callbacks forward to
 * ServerEvents. open and openWithAnchor start the screen for a result, which FreeFragment sets
 * with the chosen server.
 */
package com.fast.vpn.activity.server;

import app.shared.common.helper.util.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pubg.vpn.game.network.R;

import d.a.b.a.a.n;
import vpn.client.app.screen.server.AnchorListener;
import vpn.client.app.screen.server.RepairListener;
import vpn.client.app.screen.server.RetryListener;
import vpn.client.app.screen.server.ServerEvents;
import vpn.client.app.screen.server.ServerListener;
import vpn.client.app.screen.server.ServerLoader;
import vpn.client.app.screen.server.ServerPagerAdapter;
import vpn.client.app.base.BaseActivity;

import app.ads.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ServerActivity extends BaseActivity implements ServerListener {


    public ProgressBar progressLoading;
    public TabLayout tabMode;
    public ViewPager viewPager;
    public TextView tvRepair;
    public ServerPagerAdapter pagerAdapter;
    public ServerLoader serverLoader;

    /**
     * Replaced on every onServersLoaded.
     */
    public FreeFragment freeFragment;

    /**
     * Passed to every ServerPagerAdapter along with tabTitles. Both lists are cleared and refilled
     * rather than replaced, so the adapter sees the new pages.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds every loaded server, premium ones included, while the free list leaves premium servers
     * out.
     */
    public List<ServerModel> servers = new ArrayList<>();

    public List<String> tabTitles = new ArrayList<>();

    /**
     * Used to deep-copy a ServerModel by writing it to JSON and reading it back, so copies can
     * change their fields without touching the original.
     */
    public Gson gson = new Gson();
    /**
     * Collects " #CC#" markers for the countries of optimal servers. Each load starts it afresh.
     */
    public String countryTags = "";
    /**
     * Counts the optimal servers seen so far, and quick access copies are inserted at this index.
     * Each load starts it at 0.
     */
    public int optimalCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_server);
        ButterKnife.bind(this);
        setup();
    }

    /**
     * Also runs on reload. Each run builds a new loader and pager adapter over the same fragments
     * and tabTitles lists, which onServersLoaded fills anew.
     */
    public final void setup() {
        serverLoader = new ServerLoader(this);
        // Only openWithAnchor sets this extra; open leaves it absent, which reads as false.
        boolean isAnchor = getIntent().getBooleanExtra("Anchor", false);
        if (isAnchor) {
            // The Anchor path calls the Hydra SDK and registers AnchorListener before loading with
            // mode 1.
            HydraSdk.b();
            HydraSdk.j.b().a(n.HYDRA_TCP, new AnchorListener(this));
            serverLoader.loadServers(true, 1);
        } else {
            serverLoader.loadServers(true, 0);
        }
        // Runs on each setup; the result arrives through onIpLoaded.
        serverLoader.loadIpLocal();
        pagerAdapter = new ServerPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabMode.setupWithViewPager(viewPager);
        // The tab strip stays hidden because onServersLoaded adds only the FREE tab.
        tabMode.setVisibility(View.GONE);
        tvRepair.setOnClickListener(new RepairListener(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Reruns setup, which loads the servers and the local IP again and installs a new pager
     * adapter.
     */
    public static void reload(ServerActivity activity) {
        activity.setup();
    }

    /**
     * Starts the screen for a result with request code res and no Anchor extra, so setup uses mode
     * 0.
     */
    public static void open(Activity activity, int res, boolean isShowAds) {
        Intent intent = new Intent(activity, ServerActivity.class);
        intent.putExtra("SHOWADS", isShowAds);
        activity.startActivityForResult(intent, res);
    }

    public static void openWithAnchor(Activity activity, int res, boolean isShowAds, boolean isAnchor) {
        Intent intent = new Intent(activity, ServerActivity.class);
        intent.putExtra("SHOWADS", isShowAds);
        intent.putExtra("Anchor", isAnchor);
        activity.startActivityForResult(intent, res);
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            progressLoading.setVisibility(View.VISIBLE);
        } else {
            progressLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(ErrorModel errorModel) {
        progressLoading.setVisibility(View.GONE);
        // The dialog is shown only while the activity is not finishing; RetryListener handles the
        // answer.
        if (!activity.isFinishing() && isAdded()) {
            AppUtils.showDialog(activity, "Retry?", errorModel.getMsg(), new RetryListener(this));
        }
    }

    @Override
    public boolean isAdded() {
        // For ServerListener, being added means this activity is not finishing.
        return !isFinishing();
    }

    @Override
    public void onServerSelected(ServerModel server) {
        ServerEvents.onServerSelected(this, server);
    }

    @Override
    public void onServersLoaded(boolean isShowAds, List<ServerModel> serverModels) {
        // Resets all state left by the previous load, so a reload does not stack servers or tags.
        servers.clear();
        countryTags = "";
        optimalCount = 0;
        final List<ServerModel> serverList = new ArrayList<>();
        for (ServerModel server : serverModels) {
            servers.add(server);
            // Premium servers go into servers but never into the free list.
            if (!server.isPremium()) {
                serverList.add(server);
                // For optimal servers in US and then DE, countryTags becomes " #US# #DE#". The
                // surrounding # marks stop one code from matching inside another.
                if (server.getGroup().equals("optimal")) {
                    // optimal servers also get game and streaming proxy copies (copied through JSON)
                    countryTags += (" #" + server.getCountryCode() + "#");
                    String js = gson.toJson(server);
                    ServerModel serverCopy = gson.fromJson(js, ServerModel.class);
                    serverCopy.setGroupExtension("game");
                    serverCopy.setCountryName("PUBG MOBILE Proxy");
                    serverCopy.setImage("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcROZsk_dHPsPwdfSOD1b8ajrl_zL_5JvDfLfA&usqp=CAU");
                    serverList.add(serverCopy);

                    ServerModel serverCopy2 = gson.fromJson(js, ServerModel.class);
                    serverCopy2.setGroupExtension("streaming");
                    serverCopy2.setCountryName("PUBG Lite Proxy");
                    serverCopy2.setImage("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRuqkkZ5LJWAWJi0YgmoAsZWZ_IZvZstN7sag&usqp=CAU");
                    serverList.add(serverCopy2);

                    // After each optimal server adds its 3 entries (itself, "game" and
                    // "streaming"), optimalCount is also the insert index for quick access copies.
                    optimalCount++;
                } else if (countryTags.contains("#" + server.getCountryCode() + "#")) {
                    // servers from a country with an optimal server get a quick access copy
                    try {
                        String js = gson.toJson(server);
                        ServerModel serverCopy = gson.fromJson(js, ServerModel.class);
                        serverCopy.setGroupExtension("quick_access");
                        // With one optimal server A, the list is [A, gameA, streamA]. A free
                        // server B from A's country is appended first, then its copy goes in at
                        // index 1, giving [A, qaB, gameA, streamA, B].
                        serverList.add(optimalCount, serverCopy);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        LogUtil.log("Logger", e.toString());
                    }
                }
            }

        }

        // free
        freeFragment = new FreeFragment();
        // This same list object becomes the fragment's source list; FreeFragment dedupes it in
        // onViewCreated.
        freeFragment.initialServers = serverList;


        // The new FREE tab replaces the last load's; tabTitles and fragments stay index-aligned
        // for the pager adapter.
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("FREE");
        fragments.add(freeFragment);

        // Tells the pager to rebuild its pages from the refilled lists.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorLoaded(ErrorModel errorModel) {
        // This callback and the ones below hand this activity and the data to ServerEvents.
        ServerEvents.onErrorLoaded(this, errorModel);
    }

    @Override
    public void onIpLoaded(IpLocalModel ipLocal) {
        ServerEvents.onIpLoaded(this, ipLocal);
    }

    @Override
    public void onIpListLoaded(List<IpLocalModel> ipLocalList) {
        ServerEvents.onIpListLoaded(this, ipLocalList);
    }

    @Override
    public void onServerListLoaded(boolean isShowAds, List<ServerModel> serverList) {
        ServerEvents.onServerListLoaded(this, isShowAds, serverList);
    }

    @Override
    public void onSettingLoaded(ItemAppSetting setting) {
        ServerEvents.onSettingLoaded(this, setting);
    }
}
