/*
 * Opens the premium purchase screen from any context with a plain explicit intent.
 */
package vpn.client.app.util;

import android.content.Context;
import android.content.Intent;

import com.fast.vpn.activity.premium.PremiumActivity;

public class PremiumNavigator {
    public static void open(Context context) {
        context.startActivity(new Intent(context, PremiumActivity.class));
    }
}
