package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.games.leaderboard.Leaderboards;

/**
 * Stand-in for Google Play Games' entry point: the API to build a client with and the
 * leaderboards, kept in memory for the life of the process (see Leaderboards).
 */
public final class Games {
    public static final Api API = new Api();
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }
}
