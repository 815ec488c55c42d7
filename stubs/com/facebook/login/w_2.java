// Stand-in for helpers under an obfuscated Facebook name: Compose's ComposableLambdaKt (t is
// rememberComposableLambda, keyed, for either composer stand-in; u is composableLambdaInstance),
// A, which closes a connection, if any, and i, which pairs an error type with its throwable.
package com.facebook.login;

import java.net.HttpURLConnection;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

public final class w_2 {
    private w_2() {
    }

    public static ComposableLambda t(Composer composer, int key, Object block) {
        Object cached = composer.rememberedValue();
        // A new block makes a new lambda here; Compose keeps the remembered one and updates its
        // block.
        if (!(cached instanceof ComposableLambda) || ((ComposableLambda) cached).block != block) {
            cached = new ComposableLambda(key, block);
            composer.updateRememberedValue(cached);
        }
        return (ComposableLambda) cached;
    }

    public static composable.ComposableLambda t(runtime.Composer composer, int key, Object block) {
        return new composable.ComposableLambda(key, block);
    }

    public static ComposableLambda u(int key, boolean tracked, Object block) {
        return new ComposableLambda(key, block);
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
