/*
 * Serves word-quiz questions from the sorular table through one shared instance that holds a
 * DatabaseOpenHelper. Call open before getSoru or getSoruAnlam, because both use the database
 * field that open sets. getSoru picks a row from the least-asked level of the soruldumu counter
 * and then raises that row's counter. getSoruAnlam lowers a word's counter again.
 */
package com.evnera.ingilizcekelimeoyunutesti.dbworks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatatypeMismatchException;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;

    /**
     * DatabaseAccess'in yapıcısı.
     *
     * @param context kurulum için bağlam.
     */


    private DatabaseAccess(Context context) {

        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Sınıfın yalnızca bir örneğini al.
     *
     * @param context kurulum için bağlam.
     * @return DatabaseAccess'in bir örneği.
     */
    public static DatabaseAccess getInstance(Context context) {
        // The instance is built once; later calls return the same object and ignore their context.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Veritabanı örneğini aç.
     * Yöntemi her çağırdığınızda, close() yöntemini çağırdığınızdan emin olun.
     */
    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Veritabanı örneğini kapat.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    public SoruObj getSoru(boolean tip) {
        SoruObj soruobj = new SoruObj();

        // Gets the lowest soruldumu value that has at least one row, counting up from 0.
        int varmi = soruVarMiKontrol(0);
        Cursor cursor = null;
        if (tip) {
            // Rows are sorted by soruldumu in ascending order, and the offset is taken modulo the
            // row count at level varmi, so the pick falls among the least-asked rows. With 4 rows
            // at that level, the offset is 0 to 3.
            cursor = database.rawQuery("select kelime,anlam,sira,okunus from (select * from sorular    order by soruldumu)  LIMIT 1  offset abs(random()) % (select count(*) from sorular where  soruldumu=" + varmi + ")", null);
        } else {
            // Pairs a random row's anlam and sira with the kelime of a different row, which gives
            // a mismatched word and meaning. varmi is not used here.
            cursor = database.rawQuery(" select y.kelime,x.anlam,x.sira from (   select anlam,kelime,sira from (select * from sorular    order by soruldumu)  LIMIT 1 offset abs(random()) % (select count(*) from sorular  ))x,sorular y where x.sira<>y.sira ORDER BY random() limit 1 ", null);
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            soruobj.setKelime(cursor.getString(0));
            soruobj.setAnlam(cursor.getString(1));
            soruobj.setId(cursor.getInt(2));
            cursor.moveToNext();
        }

        cursor.close();
        // Counts the row whose sira became the id as asked once more.
        database.execSQL("UPDATE sorular SET soruldumu = (soruldumu+1) WHERE sira=" + soruobj.getId());

        return soruobj;
    }

    private int soruVarMiKontrol(int deger) {
        Cursor cursor = database.rawQuery("select count(*) sonuc from (select * from (select * from sorular where   soruldumu=" + deger + "  order by soruldumu)  LIMIT 1 offset abs(random()) % (select count(*) from sorular where  soruldumu=" + deger + "))", null);
        int satirSayisi = 0;
        try {
            cursor.moveToFirst();
            satirSayisi = cursor.getInt(0);
        } catch (SQLiteDatatypeMismatchException e) {
            // No row has soruldumu = deger: the OFFSET is abs(random()) % 0, NULL, which SQLite refuses.
        }
        cursor.close();
        if (satirSayisi == 0) {
            // Tries the next level until one has rows. For example, no rows at 0 and some at 1
            // returns 1.
            return soruVarMiKontrol(deger + 1);
        } else {
            return deger;
        }
    }


    public String getSoruAnlam(String alinanSoruKelime) {
        SoruObj soruobj = new SoruObj();
        Cursor cursor = database.rawQuery("select kelime,anlam,sira,okunus from sorular where kelime = ? ", new String[]{String.valueOf(alinanSoruKelime)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            soruobj.setKelime(cursor.getString(0));
            soruobj.setAnlam(cursor.getString(1));
            soruobj.setId(cursor.getInt(2));
            cursor.moveToNext();
        }
        cursor.close();

        // Undoes one getSoru increment for this word and never goes below 0. The id stays 0 if no
        // row matched.
        database.execSQL("UPDATE sorular SET soruldumu = (soruldumu-1) WHERE soruldumu>0 and sira=" + soruobj.getId());

        // For example, kelime apple with anlam Elma gives apple = elma.
        return soruobj.getKelime() + " = " + soruobj.getAnlam().toLowerCase();
    }

}
