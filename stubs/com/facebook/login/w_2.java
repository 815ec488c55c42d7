// Stand-in for a helper under an obfuscated Facebook name: A closes a connection, if any.
package com.facebook.login;

import java.net.HttpURLConnection;

public final class w_2 {
    private w_2() {
    }

    public static void A(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
