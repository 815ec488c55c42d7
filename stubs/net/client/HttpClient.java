// Stand-in for Ktor's HttpClient: attributes and config.
package net.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.util.Attributes;

public class HttpClient {
    public final Attributes attributes = new Attributes();
    public final Config config = new Config();

    public static class Config {
        public final Map<Object, Object> pluginConfigurations = new LinkedHashMap<>();
    }
}
