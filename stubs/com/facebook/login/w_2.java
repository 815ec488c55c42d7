// Stand-in for an error helper under an obfuscated name: i pairs an error type with its throwable.
package com.facebook.login;

public final class w_2 {
    public static String i(Throwable error, Object type) {
        return type + ": " + error;
    }
}
