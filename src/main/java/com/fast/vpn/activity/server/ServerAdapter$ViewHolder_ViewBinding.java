/*
 * Fills the view fields of a server list row's ViewHolder from its inflated layout and clears them
 * again on unbind. The constructor runs when ButterKnife binds the holder, and unbind may be
 * called only once per instance.
 */
package com.fast.vpn.activity.server;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pubg.vpn.game.network.R;

public class ServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerAdapter.ViewHolder target;

  @UiThread
  public ServerAdapter$ViewHolder_ViewBinding(ServerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lnlServer = Utils.findRequiredView(source, R.id.lnlServer, "field 'lnlServer'");
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.imgState, "field 'imgState'", ImageView.class);
    // The result is not stored, but the call still fails if the layout has no imgQuality view or
    // that view is not an ImageView.
    Utils.findRequiredViewAsType(source, R.id.imgQuality, "field 'imgQuality'", ImageView.class);
    target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tvTitleHeader, "field 'tvTitleHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnlServer = null;
    target.imgImage = null;
    target.tvCountry = null;
    target.imgState = null;
    target.tvTitleHeader = null;
  }
}
