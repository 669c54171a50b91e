/*
 * Shows the IP details of the local connection in one block of text views and hands a single IP
 * model to a loader for the server side. onCreate reads the model from the intent, wraps it in a
 * one-item list, and sends it either to a ping of a configured address first (PingListener gets
 * the list) or straight to ServerLoader.loadIpList. The local block is filled from JSON kept in
 * preferences. The server block is hidden when offline, the connection state comes back through
 * ConnectCheckListener, and a banner is loaded. open() starts the screen and stores the model
 * under the same key onCreate reads.
 */
package com.fast.vpn.activity.ipinfo;

import app.shared.common.helper.util.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.anchorfree.hydrasdk.HydraSdk;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.view.AdLargeView;
import com.google.gson.Gson;
import com.pubg.vpn.game.network.R;
import com.stealthcopter.networktools.Ping;

import d.a.b.b.c_2;
import vpn.client.app.screen.ipinfo.ConnectCheckListener;
import vpn.client.app.screen.ipinfo.ConnectListener;
import vpn.client.app.screen.ipinfo.IpInfoLoaderListener;
import vpn.client.app.screen.ipinfo.PingListener;
import vpn.client.app.screen.server.ServerLoader;
import vpn.client.app.base.BaseActivity;

import app.network.state.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class IpInfoActivity extends BaseActivity {

    /**
     * Built in onCreate around an IpInfoLoaderListener for this activity, so the results of
     * loadIpList come back through that listener.
     */
    public ServerLoader presenter;

    public TextView tvIp;
    public TextView tvCountryName;
    public TextView tvCountryCode;
    public TextView tvRegione;
    public TextView tvTimezone;
    public TextView tvZip;
    public ProgressBar progressLoading;
    public View lnlServer;

    public TextView tvIp1;
    public TextView tvCountryName1;
    public TextView tvCountryCode1;
    public TextView tvRegione1;
    public TextView tvTimezone1;
    public TextView tvZip1;

    public AdLargeView adView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipinfo);
        ButterKnife.bind(this);
        presenter = new ServerLoader(new IpInfoLoaderListener(this));
        // The key must match the one open() uses. Without the extra, modelLocal is null and the
        // list holds one null item.
        IpLocalModel modelLocal = (IpLocalModel) getIntent().getSerializableExtra(IpLocalModel.class.getSimpleName());
        List<IpLocalModel> serverListLocal = new ArrayList<>();
        serverListLocal.add(modelLocal);
        // A ping setting of 1 means two pings of the configured address, each timing out after 500
        // ms and 1000 ms apart, before PingListener receives the list. Any other value loads the
        // list at once.
        if (ItemAppSetting.getInstance().getPing() == 1) {
            Ping.onAddress(ItemAppSetting.getInstance().getPingAddress())
                    .setTimeOutMillis(500)
                    .setTimes(2)
                    .setDelayMillis(1000)
                    .doPing(new PingListener(this, serverListLocal));
        } else {
            presenter.loadIpList(serverListLocal);
        }
        // Reads the local IP model stored as JSON under "PREF_IP_LOCAL"; until the server list has
        // stored it, the local block stays empty.
        String json = AppUtils.getPrefString("PREF_IP_LOCAL", "");
        Gson gson = new Gson();
        IpLocalModel ipLocal = gson.fromJson(json, IpLocalModel.class);
        if (ipLocal != null) {
            tvIp.setText("Local IPv4: " + ipLocal.getQuery());
            tvCountryName.setText("Country name: " + ipLocal.getCountry());
            tvCountryCode.setText("Country code: " + ipLocal.getCountryCode());
            tvRegione.setText("City: " + ipLocal.getCity());
            tvTimezone.setText("Timezone: " + ipLocal.getTimezone());
            tvZip.setText("Zip: " + ipLocal.getZip());
        }
        // Only the server block is hidden when offline; the local block keeps whatever was filled
        // above.
        if (!NetworkUtils.isConnected()) {
            lnlServer.setVisibility(View.GONE);
        }
        // Runs on every creation; ConnectCheckListener receives the Boolean result.
        checkConnected(new ConnectCheckListener(this));
        // Uses the banner mapping for key "IpInfoActivity1"; onDestroy releases the same view.
        adView.loadAd(activity, ItemAppSetting.getInstance().getMapBannerAds("IpInfoActivity1", 1));
    }

    /**
     * Wraps the result callback in a ConnectListener bound to this activity and passes it to
     * HydraSdk.b.
     */
    public void checkConnected(final c_2<Boolean> result) {
        HydraSdk.b(new ConnectListener(this, result));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the banner is torn down as the activity goes away.
        adView.destroy();
    }

    /**
     * Reached through IpInfoBackListener, which the view binding sets on imgBack; that id is the
     * only one handled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Stores the model under IpLocalModel's simple class name, the key onCreate reads back.
     */
    public static void open(Activity activity, IpLocalModel modelLocal) {
        Intent intent = new Intent(activity, IpInfoActivity.class);
        intent.putExtra(IpLocalModel.class.getSimpleName(), modelLocal);
        activity.startActivity(intent);
    }
}
