// Stand-in for an LruCache under an obfuscated name: b puts, c removes.
package androidx.emoji2.text;

import android.util.LruCache;

public final class t_2 extends LruCache<Object, Object> {
    public t_2(int maxSize) {
        super(maxSize);
    }

    public Object b(Object key, Object value) {
        return put(key, value);
    }

    public Object c(Object key) {
        return remove(key);
    }
}
