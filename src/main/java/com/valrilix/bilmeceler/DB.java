/*
 * Stores the riddles in a SQLite database and serves riddle lists, single riddles, counts, and
 * saved positions per category. The database is created on first open by running each statement of
 * a raw SQL resource. Every query and update opens the database through the helper and closes it
 * again before returning, so each call stands alone and a DB object can be made and dropped
 * freely. List queries append a raw WHERE text after the table name and always sort by Id, which
 * keeps list indices the same between two loads with the same filter.
 */
package com.valrilix.bilmeceler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Bilmecelerin veritabani. Ilk acilista tablolar ve bilmeceler res/raw/bilmeceler.sql dosyasindan yuklenir.
 * Her islemden sonra baglanti kapatilir, cunku cagiranlar DB nesnesini kapatmadan birakir.
 * where parametreleri basinda bosluk olan ham WHERE ifadeleridir (" WHERE Favori='1'" gibi), bos ise hepsi.
 */
public class DB extends SQLiteOpenHelper {

    private final Context context;

    public DB(Context context) {
        super(context, "bilmeceler.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        InputStream girdi = context.getResources().openRawResource(R.raw.bilmeceler);
        // The \A delimiter makes the Scanner return the whole stream as one token; an empty
        // resource would make next() throw.
        String sql = new Scanner(girdi, "UTF-8").useDelimiter("\\A").next();
        // Statements are split only on a semicolon followed by a newline, so a semicolon inside a
        // line does not cut a statement; blank pieces, such as the tail after the last statement,
        // are skipped.
        for (String komut : sql.split(";\n")) {
            if (!komut.trim().isEmpty()) {
                db.execSQL(komut);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int eskiSurum, int yeniSurum) {
    }

    public ArrayList<Bilmece> getData(String[] where) {
        // The parts are joined with no separator, so each part must bring its own leading space
        // and keywords; an empty array gives no filter and lists every row.
        return sorgula(TextUtils.join("", where), null);
    }

    public Bilmece getData(int id) {
        // The Id is bound as a parameter; an Id with no row yields an empty list and so null.
        ArrayList<Bilmece> bilmeceler = sorgula(" WHERE Id=?", new String[]{String.valueOf(id)});
        return bilmeceler.isEmpty() ? null : bilmeceler.get(0);
    }

    //Id sirasina gore, boylece ayni kategorinin iki yuklemesi ayni indisleri verir
    private ArrayList<Bilmece> sorgula(String where, String[] degerler) {
        ArrayList<Bilmece> bilmeceler = new ArrayList<>();
        // The selected column order matches the getInt/getString indices below. The where text is
        // concatenated as it is, and only degerler are bound.
        Cursor c = getReadableDatabase().rawQuery("SELECT Id, Bilmece, Cevap, Okundu, Favori FROM Bilmeceler"
                + where + " ORDER BY Id", degerler);
        while (c.moveToNext()) {
            bilmeceler.add(new Bilmece(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4)));
        }
        c.close();
        // The close comes after the cursor is fully read into the list, so the returned Bilmece
        // objects stay usable once the database is closed.
        close();
        return bilmeceler;
    }

    public void setOkundu(int id) {
        guncelle(id, "Okundu", 1);
    }

    public void setFavori(int id, int favori) {
        guncelle(id, "Favori", favori);
    }

    private void guncelle(int id, String alan, int deger) {
        ContentValues degerler = new ContentValues();
        degerler.put(alan, deger);
        // An Id with no row updates nothing and raises no error.
        getWritableDatabase().update("Bilmeceler", degerler, "Id=?", new String[]{String.valueOf(id)});
        close();
    }

    public int getTopamKayit(String where) {
        // Takes the same raw where text as getData, for example " WHERE Favori='1'"; the long
        // count is narrowed to int.
        int sayi = (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT COUNT(*) FROM Bilmeceler" + where, null);
        close();
        return sayi;
    }

    //Kategoride en son gosterilen bilmecenin listedeki indisi, kayit yoksa 0
    public Integer getPozisyon(String kategoriAdi) {
        // IFNULL turns MAX over no matching rows into 0, so a category with no saved position
        // reports index 0; if a category has several rows, the largest index wins.
        int pozisyon = (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT IFNULL(MAX(Pozisyon), 0) FROM Pozisyonlar WHERE KategoriAdi=?", new String[]{kategoriAdi});
        close();
        return pozisyon;
    }

    public void setPozisyon(String kategoriAdi, int pozisyon) {
        ContentValues degerler = new ContentValues();
        degerler.put("KategoriAdi", kategoriAdi);
        degerler.put("Pozisyon", pozisyon);
        // replace inserts the row, first removing any row that conflicts with it on a unique
        // constraint of the table.
        getWritableDatabase().replace("Pozisyonlar", null, degerler);
        close();
    }
}
