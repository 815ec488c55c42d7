// Stand-in for the Norlano ad server, on loopback: /v1/ad serves the requested number of ads of the
// requested size (or 204 when fill is off), /v1/sdk_event_report records the SDK's event reports.
// The SDK reaches it through its own setting, ServerUrls.configure (configureSdk).
package servers;

import com.norlano.adn.config.ServerUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalAdServer implements AutoCloseable {
    public volatile boolean fill = true;
    public volatile long refreshSecs = 30;
    public volatile long expireSecs = 3600;
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/ad", this::serveAd);
        server.createContext("/v1/sdk_event_report", exchange -> answer(exchange, 200, record(exchange, events).toString()));
        server.start();
    }

    /** Points the SDK at this server through its own setting, ServerUrls.configure. */
    public LocalAdServer configureSdk() throws JSONException {
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        ServerUrls.configure(new JSONObject().put("skmde", url).put("skrde", url));
        return this;
    }

    private void serveAd(HttpExchange exchange) throws IOException {
        JSONObject request = record(exchange, requests);
        if (!fill) {
            answer(exchange, 204, null);
            return;
        }
        try {
            JSONArray ads = new JSONArray();
            for (int i = 0; i < Math.max(1, request.optInt("count")); i++) {
                ads.put(new JSONObject().put("id", "ad-" + requests.size() + "-" + i)
                        .put("creative", "<html><body>ad " + requests.size() + "</body></html>")
                        .put("refresh", refreshSecs).put("expire", expireSecs).put("revenue", 0.25)
                        .put("w", request.optInt("width")).put("h", request.optInt("height")));
            }
            answer(exchange, 200, new JSONObject().put("ads", ads).toString());
        } catch (JSONException e) {
            answer(exchange, 500, null);
        }
    }

    private static JSONObject record(HttpExchange exchange, List<JSONObject> into) throws IOException {
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            into.add(body);
            return body;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body == null ? -1 : bytes.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
