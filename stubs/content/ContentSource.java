// Stand-in for Ktor's outgoing content: its headers.
package content;

import http.HeaderValues;

public class ContentSource {
    private final HeaderValues headers = new HeaderValues();

    public HeaderValues headers() {
        return headers;
    }
}
