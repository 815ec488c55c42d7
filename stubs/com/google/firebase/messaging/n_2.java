// Stand-in for a holder under an obfuscated Firebase name: a is the result callback, b the scope and
// c the dispatchers its results are delivered with (or the message channel); d is a per-thread flag.
package com.google.firebase.messaging;

public final class n_2 {
    public final Object a;
    public final Object b;
    public Object c;
    public final ThreadLocal<Boolean> d = new ThreadLocal<>();

    public n_2() {
        this(null, null, null);
    }

    public n_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
