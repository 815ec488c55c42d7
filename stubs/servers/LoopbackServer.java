// Stand-in for the servers the Goliath SDK posts to (its event collector and its client-metrics
// endpoint) and for the Moloco endpoints (events, media). A small HTTP server on the loopback
// address only: it records each request (method, path, headers with lower-case names, body) and
// answers with the next scripted reply, or else with the default reply, or closes the connection
// unanswered. The code reaches it through the settings goliath.collector.url, goliath.metrics.url
// and moloco.events.url (system properties).
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoopbackServer {
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final byte[] bytes;
        public final String body;

        Request(String method, String path, Map<String, String> headers, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final HttpServer server;
    private final int defaultStatus;
    private final String defaultBody;
    private record Reply(int status, String body) {}

    private final Deque<Reply> replies = new ArrayDeque<>();
    private final List<Request> requests = new ArrayList<>();

    public LoopbackServer(int defaultStatus, String defaultBody) throws IOException {
        this.defaultStatus = defaultStatus;
        this.defaultBody = defaultBody;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address of a path on this server. */
    public String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    /** Scripts the reply to the next request that has no scripted reply yet; status 0 closes the connection without a reply. */
    public synchronized void reply(int status, String body) {
        replies.add(new Reply(status, body));
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Forgets the requests and the scripted replies. */
    public synchronized void clear() {
        requests.clear();
        replies.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        int status;
        String reply;
        synchronized (this) {
            requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), headers, body));
            Reply scripted = replies.poll();
            status = scripted == null ? defaultStatus : scripted.status();
            reply = scripted == null ? defaultBody : scripted.body();
        }
        if (status == 0) {
            exchange.close();
            return;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
