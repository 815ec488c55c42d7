// Stand-in for Play Games Services v2: loaded data (always fresh here, never from a stale cache).
package com.google.android.gms.games;

public final class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
