package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play Games' LeaderboardVariant: the names of the time span and collection
 * that a score is loaded from.
 */
public interface LeaderboardVariant {
    int TIME_SPAN_ALL_TIME = 2;
    int COLLECTION_PUBLIC = 0;
}
