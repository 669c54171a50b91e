/*
 * Shows an update prompt whose message and forced-update rule come from ItemAppSetting. The forced
 * value, compared strictly with 3, decides both whether ask-later is hidden and whether back is
 * ignored.
 */
package com.fast.vpn.activity.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fast.vpn.data.server.ItemAppSetting;
import com.pubg.vpn.game.network.R;

import core.vpn.app.screen.update.AskLaterClickListener;
import core.vpn.app.screen.update.UpdateClickListener;

/**
 * Asks the user to update the app; "ask me later" is hidden when the update is forced.
 * */
public class UpdateActivity extends AppCompatActivity {
    public TextView tvUpdate;
    public TextView tvAskMeLater;
    public TextView tvMsg;

    /**
     * Set at construction to this activity, it is the ButterKnife target and the context for both
     * click listeners.
     */
    public Activity activity = UpdateActivity.this;

    @Override
    public void onBackPressed() {
        // 3 is the installed version code
        if (3 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
            // Back is blocked while a forced update is pending
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Must follow setContentView, since the binding looks up tvUpdate, tvAskMeLater and tvMsg
        // and fails if any of them is absent.
        ButterKnife.bind(activity);
        // A null or empty message leaves the layout's own text in tvMsg.
        if (ItemAppSetting.getInstance().getAndroidMsgUpdate() != null
                && !ItemAppSetting.getInstance().getAndroidMsgUpdate().isEmpty()) {
            tvMsg.setText(ItemAppSetting.getInstance().getAndroidMsgUpdate());
        }
        tvAskMeLater.setOnClickListener(new AskLaterClickListener(activity));
        tvUpdate.setOnClickListener(new UpdateClickListener(activity));
        // Example: a forced value of 4 hides ask-later, while 3 keeps it because the comparison is
        // strict.
        if (3 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
            tvAskMeLater.setVisibility(View.GONE);
        } else if (3 < ItemAppSetting.getInstance().getAndroidVersion()) {

        }
    }
}
