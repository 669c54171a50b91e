/*
 * A debounced click relay. The binding is taken only as a constructor argument, and each click
 * that passes the debounce goes with its view to IpInfoActivity.onClick.
 */
package vpn.client.app.screen.ipinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.activity.ipinfo.IpInfoActivity_ViewBinding;

public class IpInfoBackListener extends DebouncingOnClickListener {
    public IpInfoActivity target;

    public IpInfoBackListener(IpInfoActivity_ViewBinding binding, IpInfoActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
