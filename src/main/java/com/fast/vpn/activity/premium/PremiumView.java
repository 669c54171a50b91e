/*
 * Builds a FrameLayout that inflates include_premium into itself and opens the premium screen
 * through PremiumNavigator when its root is tapped. Every constructor leads to init, which has to
 * bind before lnlRoot can be used.
 */
package com.fast.vpn.activity.premium;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pubg.vpn.game.network.R;

import vpn.client.app.util.PremiumNavigator;

public class PremiumView extends FrameLayout {
    public View lnlRoot;
    public Context context;

    public PremiumView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PremiumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PremiumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // getContext() returns the context that each constructor passed to super.
        this.context = getContext();
        inflate(context, R.layout.include_premium, this);
        // Binding fills lnlRoot; setting the listener before this line would dereference null.
        ButterKnife.bind(this, this);
        lnlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses init's parameter, not the field, to open the premium screen.
                PremiumNavigator.open(context);
            }
        });
    }
}
