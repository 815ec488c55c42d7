// Stand-in for a holder under an obfuscated Firebase name: a is the result callback, b the scope and
// c the dispatchers its results are delivered with.
package com.google.firebase.messaging;

public final class n_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public n_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
