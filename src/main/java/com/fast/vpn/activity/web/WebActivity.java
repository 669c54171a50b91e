/*
 * Opens a screen that loads a given URL in a WebView under a given title. launch packs both into
 * the intent as TITLE and URL extras, and onCreate reads them back by the same keys after binding
 * the views.
 */
package com.fast.vpn.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pubg.vpn.game.network.R;

import core.vpn.app.screen.web.WebClient;
import vpn.client.app.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.progressLoading)
    public ProgressBar loading;
    @BindView(R.id.webview)
    public WebView webView;

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * The back arrow runs the same handling as the system back button.
     */
    @OnClick({R.id.imgBack,})
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The spinner is shown before the page starts loading, and the WebClient built with this
        // activity receives the page events.
        loading.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("TITLE"));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebClient(this));
        // Loading starts only after the client is set, so its callbacks cover this first page.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
