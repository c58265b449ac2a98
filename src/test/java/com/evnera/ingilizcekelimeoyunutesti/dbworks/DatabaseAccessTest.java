/*
 * Tests DatabaseAccess against the shipped question database. Questions keep coming across many
 * calls, and the first 20 correct questions are all different words. Correct pairs match
 * getSoruAnlam's "word = meaning", and a wrong pair does not. The instance is reset and opened
 * before each test and closed after it.
 */
package com.evnera.ingilizcekelimeoyunutesti.dbworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** Questions from assets/databases/test.sqlite. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {
    private DatabaseAccess db;

    @Before
    public void ac() {
        // The instance outlives a test in Robolectric's JVM, with the last test's context.
        ReflectionHelpers.setStaticField(DatabaseAccess.class, "instance", null);
        db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void kapat() {
        db.close();
    }

    @Test
    public void herKelimeSorulduktanSonraDaSoruGelir() {
        // Alternates correct and wrong requests; every question must carry both a word and a
        // meaning.
        for (int i = 0; i < 200; i++) {
            SoruObj soru = db.getSoru(i % 2 == 0);
            assertNotNull(soru.getKelime());
            assertNotNull(soru.getAnlam());
        }
    }

    @Test
    public void azSorulanKelimelerOnceGelirYanlisCiftBaskaKelimeninAnlami() {
        // 20 is fewer than the words shipped: none repeats before every word has been asked.
        Map<String, String> sorular = new HashMap<>();
        for (int i = 0; i < 20; i++) {
            SoruObj soru = db.getSoru(true);
            sorular.put(soru.getKelime(), soru.getAnlam());
        }
        // Map keys merge repeated words, so a size of 20 means no word came twice.
        assertEquals(20, sorular.size());
        for (Map.Entry<String, String> soru : sorular.entrySet()) {
            assertEquals(soru.getKey() + " = " + soru.getValue(), db.getSoruAnlam(soru.getKey()));
        }

        SoruObj yanlis = db.getSoru(false);
        // A wrong pair shows a meaning that is not the word's own, so its joined text differs from
        // the database's.
        assertNotEquals(yanlis.getKelime() + " = " + yanlis.getAnlam(), db.getSoruAnlam(yanlis.getKelime()));
    }
}
