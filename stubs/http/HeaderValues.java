// Stand-in for Ktor's headers: names to values.
package http;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeaderValues {
    public final Map<String, List<String>> values = new LinkedHashMap<>();
}
