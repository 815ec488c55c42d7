// Stand-in for the Facebook SDK's image downloader: downloads a request's URL to its bytes.
package com.facebook.internal;

import java.io.InputStream;
import java.net.URL;

public final class ImageDownloader {
    public static void download(RequestKey key) throws Exception {
        // Reads on the calling thread; the SDK downloads images on a background queue.
        try (InputStream in = new URL(key.uri).openStream()) {
            key.bytes = in.readAllBytes();
        }
    }

    public static class RequestKey {
        public final String uri;
        public byte[] bytes;

        public RequestKey(String uri) {
            this.uri = uri;
        }
    }
}
