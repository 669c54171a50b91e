/*
 * A debounced click relay. The binding is taken only as a constructor argument, and each click
 * that passes the debounce is forwarded with its view to WebActivity.onClick.
 */
package core.vpn.app.screen.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.web.WebActivity;
import com.fast.vpn.activity.web.WebActivity_ViewBinding;

public class BackClickListener extends DebouncingOnClickListener {
    public WebActivity target;

    public BackClickListener(WebActivity_ViewBinding binding, WebActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
