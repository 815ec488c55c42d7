// Stand-in for a Firebase holder under an obfuscated name: d is a per-thread flag; c the message channel.
package com.google.firebase.messaging;

public final class n_2 {
    public final ThreadLocal<Boolean> d = new ThreadLocal<>();
    public Object c;
}
