/*
 * Shows the server list in a RecyclerView, where each row has the server's image, its country and
 * city, a state icon and a group header. Rows are inflated from item_server, filled through
 * ButterKnife, then bound per position from the servers list. Row taps go to listener, and the
 * shownHeaders map, shared by every bind, decides which row carries each group header.
 */
package com.fast.vpn.activity.server;

import app.shared.common.helper.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.model.ServerModel;
import com.pubg.vpn.game.network.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import core.vpn.app.base.OnItemClickListener;
import app.ads.LogUtil;

import java.util.HashMap;
import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ServerModel> servers;

    /**
     * May stay null, and taps are then ignored.
     */
    public OnItemClickListener<ServerModel> listener;

    /**
     * Keys record which headers have already been placed, each with the position of its row. Once a
     * key is present, binds of other rows hide that header.
     */
    public HashMap<String, String> shownHeaders = new HashMap<>();

    public ServerAdapter(Context context, List<ServerModel> list) {
        this.context = context;
        this.servers = list;
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Fills the ViewHolder's fields through its generated binding; without this they stay null
        // and the bind step fails on lnlServer.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ServerModel server = servers.get(position);

        // The lambda captures this bind's position and server, and each rebind replaces it.
        viewHolder.lnlServer.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position, server);
            }
        });

        RequestBuilder request = Glide.with(context).load(server.getImage());
        request.apply(new RequestOptions());
        request.centerCrop();
        request.placeholder(R.mipmap.ic_launcher_circle);
        request.into(viewHolder.imgImage);
        // Country "Germany" with city "Berlin" reads "Germany - Berlin", and with an empty city it
        // reads just "Germany".
        viewHolder.tvCountry.setText(server.getCountryName() + (server.getCity().isEmpty() ? "" : " - " + server.getCity()));
        if (server.isSelect()) {
            viewHolder.imgState.setImageResource(R.drawable.ic_check_selected);
        } else {
            viewHolder.imgState.setImageResource(R.drawable.ic_check_normal);
        }

        // Runs after the selection icon, so for users without pro a premium server shows the
        // premium icon even when it is selected.
        if (!ItemBillingStatus.getInstance(context).isProVersion()) {
            if (server.isPremium()) {
                viewHolder.imgState.setImageResource(R.mipmap.ic_premium_small);
            }
        }

        // Each group header is shown only once, on the first bound server of that group. A row
        // bound anew first gives up the header it held, so it shows that header again.
        String row = String.valueOf(position);
        // Collection.remove drops one mapping whose value is this row, which frees that header's
        // key for the checks below.
        shownHeaders.values().remove(row);
        try {
            // Example: rows 0 and 1 are in group optimal. Binding 0 stores Recommend→"0" and shows
            // the header, then binding 1 finds the key and hides it. A server in both optimal and
            // quick_access gets Quick Access only when Recommend is already taken.
            if (!shownHeaders.containsKey("Recommend") && server.getGroup().equals("optimal")) {
                viewHolder.tvTitleHeader.setVisibility(View.VISIBLE);
                viewHolder.tvTitleHeader.setText("Recommend");
                shownHeaders.put("Recommend", row);
            } else if (!shownHeaders.containsKey("Quick access") && server.getGroupExtension().equals("quick_access")) {
                viewHolder.tvTitleHeader.setVisibility(View.VISIBLE);
                viewHolder.tvTitleHeader.setText("Quick Access");
                shownHeaders.put("Quick access", row);
            } else if (!shownHeaders.containsKey("All") && !server.getGroup().equals("optimal") && !server.getGroupExtension().equals("quick_access")) {
                viewHolder.tvTitleHeader.setVisibility(View.VISIBLE);
                viewHolder.tvTitleHeader.setText("All");
                shownHeaders.put("All", row);
            } else {
                viewHolder.tvTitleHeader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            viewHolder.tvTitleHeader.setVisibility(View.GONE);
            AppUtils.logException(e);
            LogUtil.log("Logger", e.toString());
        }

    }

    /**
     * Non-static inner class whose fields are filled by ServerAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lnlServer)
        public View lnlServer;
        @BindView(R.id.imgImage)
        public ImageView imgImage;
        @BindView(R.id.tvCountry)
        public TextView tvCountry;
        @BindView(R.id.imgState)
        public ImageView imgState;
        @BindView(R.id.tvTitleHeader)
        public TextView tvTitleHeader;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
