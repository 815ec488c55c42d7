// Stand-in for helpers under an obfuscated Facebook name: Compose's ComposableLambdaKt (t is
// rememberComposableLambda, keyed, for either composer stand-in; u is composableLambdaInstance),
// A, which closes a connection, if any, and i, which pairs an error type with its throwable.
package com.facebook.login;

import java.net.HttpURLConnection;

import g0.x_2;

import n0.e_2;

public final class w_2 {
    private w_2() {
    }

    public static e_2 t(x_2 composer, int key, Object block) {
        Object cached = composer.y();
        if (!(cached instanceof e_2) || ((e_2) cached).block != block) {
            cached = new e_2(key, block);
            composer.d0(cached);
        }
        return (e_2) cached;
    }

    public static composable.ComposableLambda t(runtime.Composer composer, int key, Object block) {
        return new composable.ComposableLambda(key, block);
    }

    public static e_2 u(int key, boolean tracked, Object block) {
        return new e_2(key, block);
    }

    public static void A(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static String i(Throwable error, Object type) {
        return type + ": " + error;
    }
}
