// Stand-in for Ktor's Attributes: a concurrent map of keys to values.
package net.util;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public class Attributes {
    private final ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<>();

    public Object computeIfAbsent(Object key, Function0<?> block) {
        return map.computeIfAbsent(key, k -> block.invoke());
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    /**
     * A missing key gives null; Ktor's get throws instead.
     */
    public Object get(Object key) {
        return map.get(key);
    }
}
