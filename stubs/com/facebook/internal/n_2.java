// Stand-in for a Facebook SDK merged runnable under its obfuscated name: a kind, a target and a
// value; it runs as a task's body.
package com.facebook.internal;

public class n_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public boolean ran;

    public n_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ran = true;
    }
}
