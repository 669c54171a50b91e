/*
 * Puts IpInfoActivity's views onto its public fields and wires its back button; ButterKnife.bind
 * in onCreate creates this binding. Each Utils.findRequired* call throws an IllegalStateException
 * naming the quoted field when the id is missing from the layout or the view has a different type,
 * so the layout must contain every id listed here.
 */
package com.fast.vpn.activity.ipinfo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fast.vpn.view.AdLargeView;
import com.pubg.vpn.game.network.R;

import vpn.client.app.screen.ipinfo.IpInfoBackListener;

public class IpInfoActivity_ViewBinding implements Unbinder {
  @UiThread
  public IpInfoActivity_ViewBinding(IpInfoActivity target, View source) {
    // The quoted text only labels the exception message; the R.id value alone chooses the view.
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tvCountryName, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.tvRegione = Utils.findRequiredViewAsType(source, R.id.tvRegione, "field 'tvRegione'", TextView.class);
    target.tvTimezone = Utils.findRequiredViewAsType(source, R.id.tvTimezone, "field 'tvTimezone'", TextView.class);
    target.tvZip = Utils.findRequiredViewAsType(source, R.id.tvZip, "field 'tvZip'", TextView.class);
    // The fields with the 1 suffix are bound like the first block, but onCreate sets text only on
    // the first block.
    target.tvIp1 = Utils.findRequiredViewAsType(source, R.id.tvIp1, "field 'tvIp1'", TextView.class);
    target.tvCountryName1 = Utils.findRequiredViewAsType(source, R.id.tvCountryName1, "field 'tvCountryName1'", TextView.class);
    target.tvCountryCode1 = Utils.findRequiredViewAsType(source, R.id.tvCountryCode1, "field 'tvCountryCode1'", TextView.class);
    target.tvRegione1 = Utils.findRequiredViewAsType(source, R.id.tvRegione1, "field 'tvRegione1'", TextView.class);
    target.tvTimezone1 = Utils.findRequiredViewAsType(source, R.id.tvTimezone1, "field 'tvTimezone1'", TextView.class);
    target.tvZip1 = Utils.findRequiredViewAsType(source, R.id.tvZip1, "field 'tvZip1'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    // Bound as a plain View because onCreate only changes its visibility.
    target.lnlServer = Utils.findRequiredView(source, R.id.lnlServer, "field 'lnlServer'");
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdLargeView.class);
    View view;
    // imgBack goes into no field. Only its click listener is kept, and IpInfoBackListener receives
    // both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view.setOnClickListener(new IpInfoBackListener(this, target));
  }

  /**
   * Clears nothing, so the activity's fields keep their views after unbinding.
   */
  @CallSuper
  public void unbind() {
  }
}
