/*
 * Handles a tap by opening a market: link for the running app's package, so the device's store app
 * shows that app's page.
 */
package core.vpn.app.screen.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Update opens this app's page in the store.
 */
public class UpdateClickListener implements View.OnClickListener {
    public Activity activity;

    public UpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The id comes from getPackageName, so the link follows whatever package the app is
        // installed under.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
