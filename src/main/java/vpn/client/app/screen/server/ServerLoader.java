/*
 * Fetches JSON from the web API named by the web_api_url string resource and parses it with Gson,
 * starting a new thread for each request. Each public load method wraps its fetch in a Callable
 * that returns the Runnable to deliver. load runs that Callable off the main thread and turns any
 * exception into an onErrorLoaded call. It then posts the outcome to the main looper.
 * showLoading(true) runs on the caller's thread before the thread starts, and showLoading(false)
 * runs on the main thread just before delivery.
 */
package vpn.client.app.screen.server;

import android.os.Handler;
import android.os.Looper;

import com.fast.vpn.FastVpnApplication;
import com.fast.vpn.data.server.ItemAppSetting;
import com.fast.vpn.model.ErrorModel;
import com.fast.vpn.model.IpLocalModel;
import com.fast.vpn.model.ServerModel;
import com.google.gson.Gson;
import com.pubg.vpn.game.network.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads from the app's web API, whose address is the web_api_url setting, off the main thread.
 * The listener sees showLoading around each load and gets the result, or the error, on the main
 * thread.
 */
public class ServerLoader {
    public ServerListener listener;
    /**
     * Bound to the main looper, so every listener call made after the background work runs on the
     * UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Gson gson = new Gson();

    public ServerLoader(ServerListener listener) {
        this.listener = listener;
    }

    /**
     * The server list of the given type (0, or 1 after the VPN SDK's anchor calls).
     */
    public void loadServers(final boolean isShowAds, final int type) {
        load(() -> {
            // The path is servers/ followed by the type, for example servers/0. The parsed array
            // is copied into an ArrayList, so the listener gets a resizable list rather than the
            // fixed-size view from Arrays.asList.
            List<ServerModel> servers = new ArrayList<>(Arrays.asList(get("servers/" + type, ServerModel[].class)));
            return () -> listener.onServersLoaded(isShowAds, servers);
        });
    }

    public void loadSetting() {
        load(() -> {
            ItemAppSetting setting = get("setting", ItemAppSetting.class);
            return () -> listener.onSettingLoaded(setting);
        });
    }

    /**
     * This device's own details at the IP-info service, which the server list keeps for the IP
     * info screen.
     */
    public void loadIpLocal() {
        load(() -> {
            IpLocalModel ipLocal = get("ip/", IpLocalModel.class);
            return () -> listener.onIpLoaded(ipLocal);
        });
    }

    /**
     * Looks up each model's address at the IP-info service; a null model asks for the details of
     * this device's own address.
     */
    public void loadIpList(final List<IpLocalModel> list) {
        load(() -> {
            List<IpLocalModel> loaded = new ArrayList<>();
            for (IpLocalModel model : list) {
                // Lookups run one after another on the same thread. The first failure aborts the
                // whole batch, so the listener gets a single error rather than a partial list. A
                // null model requests plain ip/.
                loaded.add(get("ip/" + (model == null ? "" : model.getQuery()), IpLocalModel.class));
            }
            return () -> listener.onIpListLoaded(loaded);
        });
    }

    /**
     * The work runs on its own thread and returns what the main thread then hands on.
     */
    public void load(final Callable<Runnable> work) {
        // Runs before the thread exists, so the spinner is already showing when the call returns.
        listener.showLoading(true);
        new Thread(() -> {
            Runnable result;
            try {
                result = work.call();
            } catch (Exception e) {
                // Every exception becomes an error delivered through the same path as a result.
                // That includes the IOException from get and runtime failures while parsing.
                result = () -> listener.onErrorLoaded(new ErrorModel(e.getMessage()));
            }
            // The posted lambda needs an effectively final copy, because result is assigned in two
            // branches.
            final Runnable deliver = result;
            handler.post(() -> {
                listener.showLoading(false);
                // The spinner is hidden even when the screen is gone. Only the result or error is
                // dropped, for example when the activity finished before the answer arrived.
                if (listener.isAdded())
                    deliver.run();
            });
        }).start();
    }

    public <T> T get(String path, Class<T> type) throws IOException {
        String url = FastVpnApplication.instance.getString(R.string.web_api_url) + path;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200, such as 404, throws before the body is read. The message
        // names both the code and the full URL.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
        // The body is decoded as UTF-8. Try-with-resources closes the reader even when Gson
        // throws.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return gson.fromJson(reader, type);
        }
    }
}
