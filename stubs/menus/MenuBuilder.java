// Stand-in for AppCompat's menu builder: items and item-change dispatch.
package menus;

import java.util.ArrayList;
import java.util.List;

public class MenuBuilder {
    public final List<CharSequence> items = new ArrayList<>();
    public boolean dispatching = true;

    public void add(CharSequence title) {
        items.add(title);
    }

    public void clear() {
        items.clear();
    }

    public void stopDispatchingItemsChanged() {
        dispatching = false;
    }

    /**
     * Unlike AppCompat, resuming replays no change held back while stopped.
     */
    public void startDispatchingItemsChanged() {
        dispatching = true;
    }
}
