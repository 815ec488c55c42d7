// Stand-in for a compose helper under its obfuscated name: t wraps a composable block, keyed,
// as a ComposableLambda.
package com.facebook.login;

public final class w_2 {
    public static composable.ComposableLambda t(runtime.Composer composer, int key, Object block) {
        return new composable.ComposableLambda(key, block);
    }
}
