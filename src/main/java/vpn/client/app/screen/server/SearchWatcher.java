/*
 * Filters the server list as the user types, matching the lower-cased query against each server's
 * "country city". The match runs over filteredList and rebuilds serverList, then the header state
 * is reset and the fragment refreshes. Only afterTextChanged does any work.
 */
package vpn.client.app.screen.server;

import android.text.Editable;
import android.text.TextWatcher;

import com.fast.vpn.activity.server.FreeFragment;
import com.fast.vpn.model.ServerModel;

import java.util.Locale;

/**
 * Shows the loaded servers whose "country city" holds the typed text, in any case.
 */
public class SearchWatcher implements TextWatcher {
    public FreeFragment fragment;

    public SearchWatcher(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is trimmed and lower-cased once per change, in Locale.US so that case mapping
        // doesn't depend on the device language.
        String text = s.toString().trim().toLowerCase(Locale.US);
        // Rebuilt from filteredList, the full loaded set, so each keystroke filters from scratch
        // rather than narrowing the previous result.
        fragment.serverList.clear();
        for (ServerModel server : fragment.filteredList) {
            // For example, "Ger" matches a server with country "Germany" and city "Berlin",
            // through the joined text "germany berlin".
            if ((server.getCountryName() + " " + server.getCity()).toLowerCase(Locale.US).contains(text)) {
                fragment.serverList.add(server);
            }
        }
        // The headers are placed anew over the narrowed list.
        fragment.adapter.shownHeaders.clear();
        fragment.refresh();
    }
}
