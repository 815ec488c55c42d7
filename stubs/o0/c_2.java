// Stand-in for Compose's SaveableStateRegistry under an obfuscated name: a registers a value provider under a key and gives its entry.
package o0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class c_2 {
    public final Map<String, List<Function0<?>>> providers = new LinkedHashMap<>();

    /**
     * Accepts blank keys, which Compose's default registry rejects.
     */
    public Entry a(String key, Function0<?> provider) {
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        return new Entry(key, provider);
    }

    public final class Entry {
        public final String key;
        public final Function0<?> provider;

        Entry(String key, Function0<?> provider) {
            this.key = key;
            this.provider = provider;
        }

        public void unregister() {
            List<Function0<?>> list = providers.get(key);
            // An emptied list stays; Compose drops its key.
            if (list != null) list.remove(provider);
        }
    }
}
