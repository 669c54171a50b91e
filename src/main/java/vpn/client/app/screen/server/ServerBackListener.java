/*
 * Passes each click the debouncing base class lets through to the server screen's onClick; the
 * binding passed to the constructor is not kept.
 */
package vpn.client.app.screen.server;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.activity.server.ServerActivity_ViewBinding;

public class ServerBackListener extends DebouncingOnClickListener {
    public ServerActivity target;

    public ServerBackListener(ServerActivity_ViewBinding binding, ServerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
