// Stand-in for the Norlano ad SDK's event reporter: posts each SDK event (id, ad, optional value)
// as JSON to ServerUrls.getSdkEventReportUrl() off the main thread; a failed post is logged.
package com.norlano.adn.track;

import com.norlano.adn.config.ServerUrls;
import com.norlano.adn.util.AdLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventReporter {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void report(int eventId, AdTracker tracker) {
        send(eventId, tracker, null);
    }

    public static void reportWithValue(int eventId, AdTracker tracker, int value) {
        send(eventId, tracker, value);
    }

    private static void send(int eventId, AdTracker tracker, Integer value) {
        String url = ServerUrls.getSdkEventReportUrl();
        executor.execute(() -> {
            try {
                byte[] body = new JSONObject()
                        .put("event", eventId)
                        .put("ad_id", tracker.adId)
                        .put("placement_id", tracker.placementId)
                        .put("value", value)
                        .toString().getBytes(StandardCharsets.UTF_8);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException | JSONException e) {
                AdLogger.log("[EventReporter]", "event %d not sent: %s", new Object[]{eventId, e});
            }
        });
    }
}
