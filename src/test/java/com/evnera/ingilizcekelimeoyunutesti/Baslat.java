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
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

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
            TextView buton = bul(ekran().getWindow().getDecorView(), metin.trim());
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
        yaz(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String dosya = "target/ekran-" + n + ".png";
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + dosya + ")");
    }

    private void yaz(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yaz(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private TextView bul(View view, String metin) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(metin)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView bulunan = bul(((ViewGroup) view).getChildAt(i), metin);
                if (bulunan != null) {
                    return bulunan;
                }
            }
        }
        return null;
    }
}
