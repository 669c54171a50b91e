/*
 * Lists free servers in a RecyclerView and returns the chosen one to ServerActivity as an activity
 * result. ServerActivity sets initialServers before the view is created. onViewCreated keeps the
 * first server of each group and extension key in serverList, which the adapter shows, copies
 * every server into filteredList, and disables connect. Selections come in through
 * AdapterSelectListener and search text through SearchWatcher. A connect click either shows a
 * rewarded ad, with RewardListener taking over, or finishes the host with the server under
 * "ITEM_SERVER".
 */
package com.fast.vpn.activity.server;

import app.shared.common.helper.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ServerModel;
import com.pubg.vpn.game.network.R;

import vpn.client.app.screen.server.AdapterSelectListener;
import vpn.client.app.screen.server.BannerListener;
import vpn.client.app.screen.server.RewardListener;
import vpn.client.app.screen.server.SearchWatcher;
import vpn.client.app.base.RewardedAd;

import vpn.client.app.util.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreeFragment extends Fragment {
    public RecyclerView recyclerViewServer;

    public TextView tvConnect;
    public View cardConnect;
    public EditText edtSearch;
    public LinearLayout adView;
    /**
     * The adapter holds this same list, so changes made to it show after refresh().
     */
    public List<ServerModel> serverList = new ArrayList<>();
    public ServerAdapter adapter;
    /**
     * Holds every initial server, duplicates included, unlike serverList.
     */
    public List<ServerModel> filteredList = new ArrayList<>();

    /**
     * Stays null when the host is not a ServerActivity, and the adapter, the banner and onClick
     * all use it.
     */
    public ServerActivity serverActivity;
    /**
     * onClick does nothing while this is null.
     */
    public ServerModel selectedServer;
    /**
     * Maps each group-plus-extension key to the IP of the first server that had that key.
     */
    public HashMap<String, String> groupKeys = new HashMap<>();
    /**
     * Filled by ServerActivity before the view exists; only onViewCreated reads it.
     */
    public List<ServerModel> initialServers = new ArrayList<>();

    /**
     * Static helper for listeners that hold the fragment; it redraws the whole list.
     */
    public static void notifyAdapter(FreeFragment fragment) {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ServerActivity) {
            this.serverActivity = (ServerActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        adapter = new ServerAdapter(serverActivity, serverList);
        recyclerViewServer.setLayoutManager(new LinearLayoutManager(serverActivity));
        recyclerViewServer.setAdapter(adapter);
        recyclerViewServer.setNestedScrollingEnabled(false);
        recyclerViewServer.setHasFixedSize(false);
        // Connect starts dimmed to half opacity and disabled, with its card hidden.
        tvConnect.setEnabled(false);
        tvConnect.setAlpha(0.5f);
        cardConnect.setVisibility(View.GONE);

        adapter.listener = new AdapterSelectListener(this);
        edtSearch.addTextChangedListener(new SearchWatcher(this));
        AppUtils.loadBanner(serverActivity, ItemAppSetting.getInstance().getMapBannerAds("FreeFragment", 1), adView, new BannerListener(this));

        // initialize the server list
        serverList.clear(); // Clear the existing list
        groupKeys.clear(); // Clear the existing group keys

        for (ServerModel server : initialServers) {
            // A server in group "optimal" with extension "game" gives the key "optimalgame", and
            // one with "streaming" gives "optimalstreaming", so both stay. A later second
            // "optimalgame" is skipped.
            String key = server.getGroup() + server.getGroupExtension();
            // Check if a server of the same group has already been added
            if (!groupKeys.containsKey(key)) {
                // Add the server to the list
                serverList.add(server);
                groupKeys.put(key, server.getIp());
            }
        }
        filteredList.clear();
        filteredList.addAll(initialServers);

        // Refresh the RecyclerView
        refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConnect:
                if (selectedServer != null) {
                    // The rewarded ad is shown only when the group is not "optimal", ads are
                    // enabled for this fragment and the REWARDED_ADS preference is 0. Otherwise
                    // the server is returned at once.
                    if (!selectedServer.getGroup().equals("optimal") && AdManager.getInstance(serverActivity).isEnabled(FreeFragment.class.getSimpleName()) && AppUtils.getPrefInt("REWARDED_ADS", 0) == 0) {
                        RewardedAd rewardedAd = new RewardedAd(serverActivity);
                        rewardedAd.show(serverActivity, new RewardListener(this));
                    } else {
                        // Clears the quick_access marker on the selected object itself before it
                        // goes back to the caller.
                        if (selectedServer.getGroupExtension().equals("quick_access")) {
                            selectedServer.setGroupExtension("");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("ITEM_SERVER", selectedServer);
                        // Sets RESULT_OK with the server on the host, which then finishes.
                        serverActivity.setResult(Activity.RESULT_OK, intent);
                        serverActivity.finish();
                    }
                }
                break;
        }
    }

    /**
     * Redraws all rows, because the code tracks no range of changed items.
     */
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }
}
