/*
 * Only finishes the given activity. Whatever lies below it on the back stack, such as the server
 * list that SplashActivity opened, comes back into view.
 */
package core.vpn.app.screen.update;

import android.app.Activity;
import android.view.View;

/**
 * "Ask me later" closes the update screen.
 */
public class AskLaterClickListener implements View.OnClickListener {
    public Activity activity;

    public AskLaterClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
