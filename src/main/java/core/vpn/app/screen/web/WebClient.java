/*
 * Hides the activity's loading view whenever a page finishes. It runs again on every finished
 * page, including each redirect, and never shows the view again itself.
 */
package core.vpn.app.screen.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fast.vpn.activity.web.WebActivity;

/**
 * Hides the progress once the page has loaded.
 */
public class WebClient extends WebViewClient {
    public WebActivity activity;

    public WebClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loading.setVisibility(View.GONE);
    }
}
