/*
 * Plays the games through the real menu. Each test clicks a MainActivity button, builds the
 * started activity from that intent, and answers by checking the shown pair against the question
 * database. Normal mode ends on a wrong answer and fast mode when time runs out. The two-player
 * game credits points by who pressed and whether they were right. Static state in DatabaseAccess
 * and MyApp is reset before each test.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnera.ingilizcekelimeoyunutesti.dbworks.DatabaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The games, opened from the main menu as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class OyunTest {

    @Before
    public void sifirla() {
        // Static fields outlive a test in Robolectric's JVM.
        ReflectionHelpers.setStaticField(DatabaseAccess.class, "instance", null);
        // counter is reset so that each test starts from the same count that plusCounter raises.
        ReflectionHelpers.setStaticField(MyApp.class, "counter", 0);
    }

    @Test
    public void normalModDogruCevapPuanYanlisCevapOyunBitti() {
        Activity oyun = ac(R.id.btnTekKisilik);
        String ilkSoru = metin(oyun, R.id.txtKelime) + metin(oyun, R.id.txtAnlam);

        cevapla(oyun, true, R.id.btnDogru, R.id.btnYanlis);
        assertEquals("PUAN : 1", metin(oyun, R.id.txtPuan));
        assertNotEquals(ilkSoru, metin(oyun, R.id.txtKelime) + metin(oyun, R.id.txtAnlam));

        // This is read before answering because after the wrong answer the word view shows the
        // score instead of the word, and the real meaning could no longer be looked up.
        String gercek = gercekAnlam(oyun);
        cevapla(oyun, false, R.id.btnDogru, R.id.btnYanlis);
        assertEquals("OYUN BİTTİ\n\n" + gercek, metin(oyun, R.id.txtAnlam));
        assertEquals("PUANINIZ : 1", metin(oyun, R.id.txtKelime));
        assertEquals(View.GONE, oyun.findViewById(R.id.btnDogru).getVisibility());
        assertEquals(View.GONE, oyun.findViewById(R.id.btnYanlis).getVisibility());
        // Normal mode's best score has its own key, apart from the fast mode's "enyuksekpuan"
        // checked below.
        assertEquals(1, oyun.getSharedPreferences("my", Context.MODE_PRIVATE).getInt("enyuksekpuannormalmod", 0));

        oyun.findViewById(R.id.btnGeri).performClick();
        assertTrue(oyun.isFinishing());
    }

    @Test
    public void hizliModSureBitti() throws InterruptedException {
        MyApp.plusCounter(); // this game asks for an interstitial and shows it when it ends
        Activity oyun = ac(R.id.btnHizliMod);
        cevapla(oyun, true, R.id.btnDogru, R.id.btnYanlis);

        // Robolectric's SystemClock.sleep moves the clock: let the progress thread finish first.
        ((Thread) ReflectionHelpers.getField(oyun, "progressThread")).join();
        // Advances the looper's clock and runs the tasks that fall due, so the game's time limit
        // passes without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        assertEquals("SÜRE BİTTİ", metin(oyun, R.id.txtAnlam));
        assertEquals("PUANINIZ : 1", metin(oyun, R.id.txtKelime));
        assertEquals(View.VISIBLE, oyun.findViewById(R.id.btnGeri).getVisibility());
        assertEquals(1, oyun.getSharedPreferences("my", Context.MODE_PRIVATE).getInt("enyuksekpuan", 0));
        // The Facebook banner filled no ad, so the AdMob one took its place.
        assertEquals(View.VISIBLE, oyun.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void ikiKisiDogruKarariBasanaYanlisiRakibeYazar() {
        Activity oyun = ac(R.id.btnIkiKisilik);

        // Player one owns btnDogru/btnYanlis and player two owns btnDogru2/btnYanlis2. Trace:
        // player one is right, 1-0; player two is wrong, so the point goes to player one, 2-0;
        // player two is right, 2-1. txtPuan2 shows the same score from player two's side.
        cevapla(oyun, true, R.id.btnDogru, R.id.btnYanlis);
        assertEquals("SEN : 1 | RAKİP : 0", metin(oyun, R.id.txtPuan1));
        cevapla(oyun, false, R.id.btnDogru2, R.id.btnYanlis2);
        assertEquals("SEN : 2 | RAKİP : 0", metin(oyun, R.id.txtPuan1));
        cevapla(oyun, true, R.id.btnDogru2, R.id.btnYanlis2);
        assertEquals("SEN : 2 | RAKİP : 1", metin(oyun, R.id.txtPuan1));
        assertEquals("SEN : 1 | RAKİP : 2", metin(oyun, R.id.txtPuan2));
    }

    /**
     * Builds the activity from the started intent itself, so its extras such as "mod" reach the
     * game as they would in the app.
     */
    private static Activity ac(int buton) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(buton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the right verdict on the word shown when hakli, else the wrong one. */
    private static void cevapla(Activity oyun, boolean hakli, int dogru, int yanlis) {
        // Presses dogru exactly when the pair's truth equals hakli. Example: a wrong pair with
        // hakli true gives false == true, which is false, so yanlis is pressed, and that is the
        // right verdict.
        boolean ciftDogru = gercekAnlam(oyun).equals(
                metin(oyun, R.id.txtKelime) + " = " + metin(oyun, R.id.txtAnlam));
        oyun.findViewById(ciftDogru == hakli ? dogru : yanlis).performClick();
    }

    /** "word = meaning" from the question database, for the word shown. */
    private static String gercekAnlam(Activity oyun) {
        // Each lookup opens and then closes the shared instance.
        DatabaseAccess db = DatabaseAccess.getInstance(oyun);
        db.open();
        String gercek = db.getSoruAnlam(metin(oyun, R.id.txtKelime));
        db.close();
        return gercek;
    }

    private static String metin(Activity oyun, int id) {
        return ((TextView) oyun.findViewById(id)).getText().toString();
    }
}
