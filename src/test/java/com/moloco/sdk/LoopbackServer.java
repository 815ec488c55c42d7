package com.moloco.sdk;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Moloco endpoints, on loopback: records posted bodies, answers queued statuses (then 200), serves media bytes. */
final class LoopbackServer {
    final List<byte[]> posts = new CopyOnWriteArrayList<>();
    final Queue<Integer> statuses = new ConcurrentLinkedQueue<>();
    final byte[] media = "media-bytes".getBytes();
    int gets;
    private final HttpServer server;

    LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Integer status = statuses.poll();
            byte[] answer = new byte[0];
            if ("POST".equals(exchange.getRequestMethod())) {
                posts.add(body);
            } else {
                gets++;
                answer = media;
            }
            exchange.sendResponseHeaders(status != null ? status : 200, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }
}
