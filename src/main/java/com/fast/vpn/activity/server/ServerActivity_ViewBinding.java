/*
 * Binds ServerActivity's progress bar, tab layout, pager and repair button, and sends imgBack
 * clicks through ServerBackListener. A missing id throws during ButterKnife.bind in onCreate,
 * before setup uses these fields.
 */
package com.fast.vpn.activity.server;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pubg.vpn.game.network.R;

import vpn.client.app.screen.server.ServerBackListener;

public class ServerActivity_ViewBinding implements Unbinder {
  @UiThread
  public ServerActivity_ViewBinding(ServerActivity target, View source) {
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tvRepair, "field 'tvRepair'", TextView.class);
    View view;
    // imgBack is kept in no field; only its listener, which holds this binding and the activity,
    // remains.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view.setOnClickListener(new ServerBackListener(this, target));
  }

  /**
   * Clears nothing, so the activity's fields keep their views after unbinding.
   */
  @CallSuper
  public void unbind() {
  }
}
