package com.evnera.ingilizcekelimeoyunutesti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * The start, not a test (surefire leaves it out; the README runs it): Robolectric, the host here,
 * creates MyApp and then the launcher activity Splash, as Android does. Each screen's texts are
 * printed and the screen is saved as target/ekran-N.png; -Dpress="A,B" presses the buttons with
 * those texts one after another, a screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {
    private final Deque<ActivityController<? extends Activity>> ekranlar = new ArrayDeque<>();

    @Test
    public void baslat() throws Exception {
        ekranlar.push(Robolectric.buildActivity(Splash.class).setup());
        goster(0);
        String press = System.getProperty("press", "");
        int n = 1;
        for (String metin : press.isEmpty() ? new String[0] : press.split(",")) {
            TextView buton = null;
            for (TextView view : metinler(ekran().getWindow().getDecorView(), new ArrayList<TextView>())) {
                if (buton == null && view.getText().toString().equals(metin.trim())) {
                    buton = view;
                }
            }
            if (buton == null) {
                throw new IllegalArgumentException("No button \"" + metin + "\" on this screen");
            }
            buton.performClick();
            goster(n++);
        }
    }

    private Activity ekran() {
        return ekranlar.peek().get();
    }

    /** Runs the main looper until the next screen is up, then prints and saves it. */
    private void goster(int n) throws Exception {
        Intent intent;
        shadowOf(Looper.getMainLooper()).idle();
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ekranlar.push(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Iterator<ActivityController<? extends Activity>> it = ekranlar.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                controller.pause().stop().destroy();
            }
        }
        View decor = ekran().getWindow().getDecorView();
        System.out.println("--- " + n + ": " + ekran().getClass().getSimpleName() + " ---");
        for (TextView view : metinler(decor, new ArrayList<TextView>())) {
            if (view.getText().length() > 0) {
                System.out.println(view.getText());
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String dosya = "target/ekran-" + n + ".png";
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + dosya + ")");
    }

    /** The shown text views, buttons among them, in the order of the view tree. */
    private static List<TextView> metinler(View view, List<TextView> liste) {
        if (view.isShown() && view instanceof TextView) {
            liste.add((TextView) view);
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                metinler(((ViewGroup) view).getChildAt(i), liste);
            }
        }
        return liste;
    }
}
