// Stand-in for Play Games Services v2: a player's profile (the local player has no images).
package com.google.android.gms.games;

import android.net.Uri;

public final class Player {
    private final String playerId;
    private final String displayName;
    private final String title;
    private final long retrievedTimestamp;

    Player(String playerId, String displayName, String title) {
        this(playerId, displayName, title, System.currentTimeMillis());
    }

    private Player(String playerId, String displayName, String title, long retrievedTimestamp) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.title = title;
        this.retrievedTimestamp = retrievedTimestamp;
    }

    Player retrievedNow() {
        return new Player(playerId, displayName, title, System.currentTimeMillis());
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTitle() {
        return title;
    }

    public Uri getIconImageUri() {
        return null;
    }

    public Uri getHiResImageUri() {
        return null;
    }

    /** -1: never played with the current player. */
    public long getLastPlayedWithTimestamp() {
        return -1;
    }

    public long getRetrievedTimestamp() {
        return retrievedTimestamp;
    }
}
