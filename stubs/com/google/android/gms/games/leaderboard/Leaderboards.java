package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play Games' leaderboards. There is no game service here: it keeps the
 * player's best score for each leaderboard id in memory, for the life of the process.
 */
public class Leaderboards {
    private final Map<String, Long> bestScores = new HashMap<>();

    public interface LoadPlayerScoreResult {
        LeaderboardScore getScore();
    }

    /**
     * Answers the stored score, or a null score where there is none; every time span and
     * collection holds the same best score.
     */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
            GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        final Long best = bestScores.get(leaderboardId);
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
            @Override
            public LeaderboardScore getScore() {
                return best == null ? null : new LeaderboardScore(best);
            }
        });
    }

    /** Keeps the higher of the stored and the new score. */
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }
}
