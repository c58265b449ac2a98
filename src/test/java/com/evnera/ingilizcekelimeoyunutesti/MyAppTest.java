/*
 * Checks that MyApp.addScore and addScore2 keep only the best score in the shared preferences
 * "my", each under its own key. Each call is settled by draining the main looper before the next
 * one.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The best score against the leaderboard: MyApp.addScore and addScore2. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void dahaYuksekLeaderboardSkoruTercihlereAlinir() {
        // MainActivity hands MyApp the games client, as in the app.
        SharedPreferences my = Robolectric.setupActivity(MainActivity.class)
                .getSharedPreferences("my", Context.MODE_PRIVATE);

        MyApp.addScore(7, "MyAppTest.addScore", 0);
        skorlariBekle();
        MyApp.addScore(2, "MyAppTest.addScore", 0);
        skorlariBekle();
        assertEquals(7, my.getInt("enyuksekpuan", 0));
        assertEquals(0, my.getInt("enyuksekpuannormalmod", 0));

        MyApp.addScore2(4, "MyAppTest.addScore2", 1);
        skorlariBekle();
        MyApp.addScore2(1, "MyAppTest.addScore2", 1);
        skorlariBekle();
        assertEquals(4, my.getInt("enyuksekpuannormalmod", 0));
    }

    /**
     * Leaderboard answers come through PendingResult callbacks posted to the main looper, so
     * nothing settles until the looper is idled.
     */
    private static void skorlariBekle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
