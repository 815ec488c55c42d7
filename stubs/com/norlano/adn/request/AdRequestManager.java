// Stand-in for the Norlano ad SDK's request manager: posts an ad request for one placement to the
// ad server (ServerUrls.getBaseUrl() + "/v1/ad"; the base is set by ServerUrls.configure) and
// answers the listener on the main thread with the served ads as Pair<ODCAd, AdModel>, or with the
// failure (204 no fill, other status ad server error, I/O network error, bad JSON internal error).
package com.norlano.adn.request;

import android.util.Pair;

import com.norlano.adn.ads.AdConfig;
import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdFormat;
import com.norlano.adn.ads.ODCAdSize;
import com.norlano.adn.ads.ODCPrivacyConfiguration;
import com.norlano.adn.config.ServerUrls;
import com.norlano.adn.core.AdCore;
import com.norlano.adn.model.AdModel;
import com.norlano.adn.util.MainThreadPoster;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdRequestManager {
    private static final Map<String, AdRequestManager> instances = new HashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final String placementId;

    private AdRequestManager(String placementId) {
        this.placementId = placementId;
    }

    public static synchronized AdRequestManager getInstance(String placementId) {
        return instances.computeIfAbsent(placementId, AdRequestManager::new);
    }

    public void request(AdConfig adConfig, ODCAdFormat format, AdLoadListener listener) {
        AdConfig config = adConfig != null ? adConfig : new AdConfig.Builder().build();
        executor.execute(() -> {
            int errorCode;
            try {
                List<Pair<ODCAd, AdModel>> ads = post(requestBody(config, format), format);
                if (!ads.isEmpty()) {
                    MainThreadPoster.post(() -> listener.onLoaded(ads));
                    return;
                }
                errorCode = 1000;
            } catch (ServerError e) {
                errorCode = 3000;
            } catch (IOException e) {
                errorCode = 2000;
            } catch (JSONException e) {
                errorCode = 4000;
            }
            AdLoadFailure failure = new AdLoadFailure(AdErrorBuilder.create(errorCode).build());
            MainThreadPoster.post(() -> listener.onError(failure));
        });
    }

    private JSONObject requestBody(AdConfig config, ODCAdFormat format) throws JSONException {
        ODCAdSize size = config.adSize != null ? config.adSize : format.getSize();
        JSONObject body = new JSONObject()
                .put("placement_id", placementId)
                .put("format", format.label)
                .put("width", size.getWidth())
                .put("height", size.getHeight())
                .put("count", config.count)
                .put("mute", config.mute.name())
                .put("token", config.token)
                .put("consent", ODCPrivacyConfiguration.getUserConsent())
                .put("do_not_sell", ODCPrivacyConfiguration.getDoNotSell());
        if (config.extra != null) {
            body.put("extra", new JSONObject(config.extra));
        }
        return body;
    }

    private List<Pair<ODCAd, AdModel>> post(JSONObject body, ODCAdFormat format) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerUrls.getBaseUrl() + "/v1/ad").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            List<Pair<ODCAd, AdModel>> ads = new ArrayList<>();
            if (status == 204) {
                return ads;
            }
            if (status != 200) {
                throw new ServerError();
            }
            JSONArray served = new JSONObject(read(connection.getInputStream())).getJSONArray("ads");
            for (int i = 0; i < served.length(); i++) {
                AdCore core = AdCore.fromJson(served.getJSONObject(i), placementId, format);
                ads.add(new Pair<>(core.ad, core));
            }
            return ads;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static class ServerError extends IOException {
    }
}
