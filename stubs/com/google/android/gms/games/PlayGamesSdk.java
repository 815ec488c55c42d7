// Stand-in for Play Games Services v2: the SDK's start. The clients of PlayGames need it first.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
        LocalPlayGames.of(context).initialized = true;
    }
}
