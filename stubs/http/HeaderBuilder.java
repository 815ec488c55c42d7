// Stand-in for Ktor's headers builder.
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeaderBuilder extends HeaderValues {
    public void appendAll(HeaderValues headers) {
        for (Map.Entry<String, List<String>> e : headers.values.entrySet()) {
            values.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
    }
}
