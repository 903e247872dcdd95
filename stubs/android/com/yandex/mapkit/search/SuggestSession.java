/* Stand-in for Yandex MapKit (map renderer, not served by the registry): address suggestions for a typed text. */
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.Error;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suggestions come from the server replacement's geocoder (/mapkit/geocode?text=, at the address in
 * the system property obnerix.server): each place it finds is one suggestion, tagged by the parts
 * of its address (locality, street, house). Only the answer to the latest text reaches the listener,
 * on the main thread; reset drops a pending answer.
 */
public class SuggestSession {
    public interface SuggestListener {
        void onResponse(SuggestResponse response);

        void onError(Error error);
    }

    private static final Error NETWORK_ERROR = () -> true;
    private volatile int asked;

    public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
        int request = ++asked;
        Handler main = new Handler(Looper.getMainLooper());
        String base = System.getProperty("obnerix.server");
        new Thread(() -> {
            SuggestResponse response = null;
            try {
                if (base != null) response = parse(SearchManager.fetch(base + "/mapkit/geocode?text=" + SearchManager.encode(text)));
            } catch (Exception e) {
                response = null;
            }
            SuggestResponse answer = response;
            main.post(() -> {
                if (request != asked) return;
                if (answer == null) listener.onError(NETWORK_ERROR);
                else listener.onResponse(answer);
            });
        }).start();
    }

    public void reset() {
        asked++;
    }

    private static SuggestResponse parse(String body) throws Exception {
        List<SuggestItem> items = new ArrayList<>();
        JSONArray results = new JSONObject(body).getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            JSONObject r = results.getJSONObject(i);
            List<String> tags = new ArrayList<>();
            JSONArray parts = r.getJSONArray("components");
            for (int j = 0; j < parts.length(); j++) {
                String kind = parts.getJSONObject(j).getString("kind").toLowerCase(Locale.ROOT);
                if (!kind.equals("country")) tags.add(kind);
            }
            String formatted = r.getString("formatted");
            items.add(new SuggestItem(new SpannableString(r.getString("name")), new SpannableString(formatted), formatted,
                    new Point(r.getDouble("lat"), r.getDouble("lng")), tags));
        }
        return new SuggestResponse(items);
    }
}
