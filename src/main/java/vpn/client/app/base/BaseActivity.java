/*
 * A base activity that exposes itself as activity, for lambdas and listeners that need the
 * Activity.
 */
package vpn.client.app.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public Activity activity = BaseActivity.this;
}
