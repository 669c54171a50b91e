/*
 * A debounced click listener. The binding is taken but not kept. Each click that passes the
 * debounce opens the premium screen through PremiumNavigator, using the clicked view's context.
 */
package vpn.client.app.screen.server;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.server.PremiumFragment_ViewBinding;

import vpn.client.app.util.PremiumNavigator;

/**
 * Connect on the premium tab leads to the premium screen.
 */
public class PremiumConnectListener extends DebouncingOnClickListener {
    public PremiumConnectListener(PremiumFragment_ViewBinding binding) {
    }

    @Override
    public void doClick(View view) {
        PremiumNavigator.open(view.getContext());
    }
}
