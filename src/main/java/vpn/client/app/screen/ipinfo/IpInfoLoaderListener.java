/*
 * Connects the loader's ServerListener calls to the IP info screen. It shows or hides the progress
 * bar, reports itself added until the activity begins finishing, writes the first IP's details
 * into the labelled text views, and shows a long toast with the error message on failure.
 */
package vpn.client.app.screen.ipinfo;

import android.view.View;
import android.widget.Toast;

import com.fast.vpn.activity.ipinfo.IpInfoActivity;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;

import vpn.client.app.screen.server.ServerListener;

import java.util.List;

/**
 * Fills the server block of the IP info screen from the loaded details.
 */
public class IpInfoLoaderListener implements ServerListener {
    public IpInfoActivity activity;

    public IpInfoLoaderListener(IpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading(boolean isShow) {
        activity.progressLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isAdded() {
        // Tied to the activity's lifetime, and false as soon as finishing has begun.
        return !activity.isFinishing();
    }

    @Override
    public void onIpListLoaded(List<IpLocalModel> ipLocalList) {
        // Only the first entry is shown. The list must hold at least one entry, since get(0) on an
        // empty list throws.
        IpLocalModel ip = ipLocalList.get(0);
        // Each label is a fixed prefix followed by the field, so a field the JSON omitted prints
        // as, for example, "Zip: null".
        activity.tvIp1.setText("Server IPv4: " + ip.getQuery());
        activity.tvCountryName1.setText("Country name: " + ip.getCountry());
        activity.tvCountryCode1.setText("Country code: " + ip.getCountryCode());
        activity.tvRegione1.setText("City: " + ip.getCity());
        activity.tvTimezone1.setText("Timezone: " + ip.getTimezone());
        activity.tvZip1.setText("Zip: " + ip.getZip());
    }

    @Override
    public void onErrorLoaded(ErrorModel errorModel) {
        Toast.makeText(activity, errorModel.getMsg(), Toast.LENGTH_LONG).show();
    }
}
