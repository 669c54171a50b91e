/*
 * Fills FreeFragment's view fields from its inflated layout and sets the connect click listener;
 * ButterKnife.bind(this, view) in onViewCreated creates this binding.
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

import vpn.client.app.screen.server.FreeConnectListener;

public class FreeFragment_ViewBinding implements Unbinder {
  @UiThread
  public FreeFragment_ViewBinding(FreeFragment target, View source) {
    target.recyclerViewServer = Utils.findRequiredViewAsType(source, R.id.recyclerViewServer, "field 'recyclerViewServer'", RecyclerView.class);
    View view;
    // tvConnect is both a field and a click target: it is looked up once, cast to TextView, and
    // then given a FreeConnectListener.
    view = Utils.findRequiredView(source, R.id.tvConnect, "field 'tvConnect' and method 'onClick'");
    target.tvConnect = Utils.castView(view, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    view.setOnClickListener(new FreeConnectListener(this, target));
    target.cardConnect = Utils.findRequiredView(source, R.id.cardConnect, "field 'cardConnect'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // scrollView and lnlPremium are looked up only so that a missing or mistyped view throws;
    // nothing stores them.
    Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.lnlPremium, "field 'lnlPremium'", LinearLayout.class);
  }

  /**
   * Leaves the fragment's fields set after unbinding.
   */
  @CallSuper
  public void unbind() {
  }
}
