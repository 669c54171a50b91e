/*
 * Inflates the free tab's layout and binds it with ButterKnife. There are no fields or logic of
 * its own.
 */
package com.fast.vpn.activity.server;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pubg.vpn.game.network.R;

/**
 * The premium servers' tab, on the free tab's layout. ServerActivity builds only the FREE tab, so
 * nothing creates it.
 */
public class PremiumFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_free, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding happens here, once the inflated view exists, because ButterKnife looks views up
        // inside it.
        ButterKnife.bind(this, view);
    }
}
