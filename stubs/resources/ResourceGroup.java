// Stand-in for an ad SDK's resource group: closes what it holds on clear.
package resources;

import java.util.ArrayList;
import java.util.List;

public class ResourceGroup {
    private final List<AutoCloseable> items = new ArrayList<>();

    public synchronized void add(AutoCloseable item) {
        items.add(item);
    }

    public synchronized void clear() {
        for (AutoCloseable item : items) {
            try {
                item.close();
            } catch (Exception ignored) {
            }
        }
        items.clear();
    }
}
