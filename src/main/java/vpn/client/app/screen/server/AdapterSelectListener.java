/*
 * Single selection for the free server list. It clears select on every shown server, marks the
 * tapped one, stores it as selectedServer, enables Connect at full opacity, shows its card, then
 * redraws the list.
 */
package vpn.client.app.screen.server;

import android.view.View;

import com.fast.vpn.activity.server.FreeFragment;
import com.fast.vpn.model.ServerModel;

import core.vpn.app.base.OnItemClickListener;

/**
 * Checks the tapped server alone, and enables Connect.
 */
public class AdapterSelectListener implements OnItemClickListener<ServerModel> {
    public FreeFragment fragment;

    public AdapterSelectListener(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, ServerModel server) {
        // Only serverList is cleared. A server that a search has hidden keeps its flag until it is
        // shown and another server is tapped.
        for (ServerModel other : fragment.serverList) {
            other.setSelect(false);
        }
        server.setSelect(true);
        fragment.selectedServer = server;
        fragment.tvConnect.setEnabled(true);
        fragment.tvConnect.setAlpha(1f);
        fragment.cardConnect.setVisibility(View.VISIBLE);
        // The redraw comes last, after every flag has changed, so the checkmarks match the new
        // selection.
        FreeFragment.notifyAdapter(fragment);
    }
}
