/*
 * Robolectric tests of app start-up. After Splash is set up and its main-looper work drained, it
 * must have started MainActivity and be finishing. Each MainActivity button must start the
 * expected game activity, with the "mod" extra for single play.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AcilisTest {

    @Test
    public void splashReklamlarDolmayincaAnaMenuyuAcar() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anaMenuButonlariOyunlariAcar() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(MyApp.getClient().isConnected());

        main.findViewById(R.id.btnTekKisilik).performClick();
        // getNextStartedActivity takes the intent off the queue, so each click below is checked
        // against its own intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TekKisilikActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("normal", intent.getStringExtra("mod"));

        main.findViewById(R.id.btnHizliMod).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TekKisilikActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hizli", intent.getStringExtra("mod"));

        main.findViewById(R.id.btnIkiKisilik).performClick();
        assertEquals(IkiKisilikActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
