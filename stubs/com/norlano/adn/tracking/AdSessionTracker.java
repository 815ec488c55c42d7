// Stand-in for the Norlano ad SDK's session tracker: the ad views alive, held weakly.
package com.norlano.adn.tracking;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AdSessionTracker {
    private static final Set<Object> views = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static void register(Object view) {
        views.add(view);
    }

    public static void unregister(Object view) {
        views.remove(view);
    }
}
