package vpn.client.app.screen.server;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.server.FreeFragment;
import com.fast.vpn.activity.server.FreeFragment_ViewBinding;

/**
 * A debounced click relay. The binding is taken only as a constructor argument, and each click
 * that passes the debounce goes with its view to FreeFragment.onClick.
 */
public class FreeConnectListener extends DebouncingOnClickListener {
    public FreeFragment target;

    public FreeConnectListener(FreeFragment_ViewBinding binding, FreeFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
