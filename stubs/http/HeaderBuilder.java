// Stand-in for Ktor's headers builder (an HTTP client's request headers): names to values, appended
// one at a time or all of another set's.
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeaderBuilder extends HeaderValues {
    public final Map<String, List<String>> headers = values;

    public void append(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    public void appendAll(HeaderValues headers) {
        for (Map.Entry<String, List<String>> e : headers.values.entrySet()) {
            values.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
    }
}
