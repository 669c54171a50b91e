/*
 * Sets PremiumView.lnlRoot from the inflated layout and clears it on unbind. The one-argument
 * constructor searches the view itself.
 */
package com.fast.vpn.activity.premium;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pubg.vpn.game.network.R;

public class PremiumView_ViewBinding implements Unbinder {
  public PremiumView target;

  @UiThread
  public PremiumView_ViewBinding(PremiumView target) {
    this(target, target);
  }

  @UiThread
  public PremiumView_ViewBinding(PremiumView target, View source) {
    this.target = target;

    target.lnlRoot = Utils.findRequiredView(source, R.id.lnlRoot, "field 'lnlRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnlRoot = null;
  }
}
