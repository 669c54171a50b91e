/*
 * Checks that a PremiumFragment layout holds each of seven ids with the expected view type, and
 * attaches PremiumConnectListener to the connect button.
 */
package com.fast.vpn.activity.server;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pubg.vpn.game.network.R;

import vpn.client.app.screen.server.PremiumConnectListener;

/**
 * No view is kept, so PremiumFragment gets no fields set. The lookups still
 * throw when an id is missing from the layout.
 */
public class PremiumFragment_ViewBinding implements Unbinder {
  @UiThread
  public PremiumFragment_ViewBinding(PremiumFragment target, View source) {
    Utils.findRequiredViewAsType(source, R.id.recyclerViewServer, "field 'recyclerViewServer'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvConnect, "field 'tvConnect' and method 'onClick'");
    // The cast throws if tvConnect is not a TextView, before any listener is attached.
    Utils.castView(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    // Unlike FreeConnectListener, this listener receives only the binding, with no fragment.
    view.setOnClickListener(new PremiumConnectListener(this));
    Utils.findRequiredView(source, R.id.cardConnect, "field 'cardConnect'");
    Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.lnlPremium, "field 'lnlPremium'", LinearLayout.class);
  }

  /**
   * Has nothing to clear, since no view was stored.
   */
  @CallSuper
  public void unbind() {
  }
}
