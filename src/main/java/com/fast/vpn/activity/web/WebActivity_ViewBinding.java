/*
 * Binds WebActivity's title, loading spinner and WebView, and wires the back arrow's click to a
 * BackClickListener that is given both this binding and the activity. unbind clears the fields and
 * detaches that listener, and it may run only once.
 */
package com.fast.vpn.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pubg.vpn.game.network.R;

import core.vpn.app.screen.web.BackClickListener;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back arrow.
   */
  private View imgBackView;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    // Only checks that imgBack is an ImageView, since the activity has no field for it.
    Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.loading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'loading'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.loading = null;
    target.webView = null;

    // Once the listener is removed, taps on the back arrow after unbind no longer reach the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
