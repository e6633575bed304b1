/*
 * Drives the riddle pager through the app's own flow. Lists are opened through
 * KayitlarAktivityTest, the intent recorded by a card tap starts GosterActivity, and the shown
 * page is read from the pager's adapter after the main looper is idled. The tests check the start
 * page and saved position, the answer button with the read flag and the result passed back to the
 * list, the favourite toggle, and that the random category shows each riddle once. They rely on
 * the bundled data of 18 riddles with known texts and Ids.
 */
package com.valrilix.bilmeceler;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GosterActivityTest {

    //Listede siradaki karta dokunup acilan bilmece ekrani
    private static GosterActivity kartaDokun(KayitlarAktivity liste, int sira) {
        KayitlarAktivityTest.kart(liste, sira).performClick();
        // Robolectric only records the started intent, so it is replayed here to build the pager
        // screen.
        Intent intent = shadowOf(liste).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(GosterActivity.class, intent).setup().get();
    }

    private static ViewPager sayfalar(Activity goster) {
        return goster.findViewById(R.id.viewPager);
    }

    private static View gosterilen(GosterActivity goster) {
        // Idling lets the pager attach its fragments and their views before the current one is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager sayfalar = sayfalar(goster);
        // instantiateItem hands back the fragment already attached at that position, so this reads
        // the live page rather than a new one.
        return ((Fragment) sayfalar.getAdapter().instantiateItem(sayfalar, sayfalar.getCurrentItem())).getView();
    }

    private static String yazi(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void dokunulanBilmecedeAcilirKaydirincaSonrakiniGosterirKonumuSaklar() {
        KayitlarAktivity tumu = KayitlarAktivityTest.liste("Tumu");
        GosterActivity goster = kartaDokun(tumu, 1);
        assertEquals("Yazın giyinir, kışın soyunur.", yazi(gosterilen(goster), R.id.txtBilmece));

        sayfalar(goster).setCurrentItem(2);
        assertEquals("Hangi ayda en az konuşulur?", yazi(gosterilen(goster), R.id.txtBilmece));
        MainActivityTest.menuTikla(tumu, R.id.kayitlarMenuItemKonum);
        // Page 2 was the last one saved for Tumu, and in Id order it holds the riddle with Id 3,
        // so the position menu asks to open Id 3.
        assertEquals(3, shadowOf(tumu).getNextStartedActivityForResult().intent.getIntExtra("Id", 0));
    }

    @Test
    public void cevabiGosterirBirKezOkunduYaparListeOkunduGosterir() {
        KayitlarAktivity klasik = KayitlarAktivityTest.liste("Klasik");
        GosterActivity goster = kartaDokun(klasik, 0);
        View sayfa = gosterilen(goster);
        View dugme = sayfa.findViewById(R.id.btnCevabiGoster);

        dugme.performClick();
        assertEquals(View.VISIBLE, sayfa.findViewById(R.id.txtCevap).getVisibility());
        assertEquals("Yıldız", yazi(sayfa, R.id.txtCevap));
        // The first click marks riddle Id 1 as read; the second hides the answer again and the
        // third shows it once more, yet the result below still lists index 0 only once.
        assertEquals(1, new DB(goster).getData(1).getOkundu());
        dugme.performClick();
        assertEquals(View.INVISIBLE, sayfa.findViewById(R.id.txtCevap).getVisibility());
        assertEquals("CEVABI GÖSTER", yazi(sayfa, R.id.btnCevabiGoster));
        dugme.performClick();

        Intent sonuc = shadowOf(goster).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(goster).getResultCode());
        assertEquals(Arrays.asList(0), sonuc.getIntegerArrayListExtra("GuncellenenBilmeceIndex"));
        // Hands the result to the list as if the pager had closed, so the list refreshes card 0
        // and hides its unread marker.
        shadowOf(klasik).receiveResult(shadowOf(klasik).peekNextStartedActivity(), Activity.RESULT_OK, sonuc);
        shadowOf(Looper.getMainLooper()).idle();
        View kart = KayitlarAktivityTest.kart(klasik, 0);
        assertEquals(View.GONE, kart.findViewById(R.id.OkunmamisLayout).getVisibility());
    }

    @Test
    public void favoriDugmesiEklerVeCikarir() {
        GosterActivity goster = kartaDokun(KayitlarAktivityTest.liste("Komik"), 1);
        DB db = new DB(goster);
        MainActivityTest.menuTikla(goster, R.id.gosterMenuItemFavori);
        // Card 1 of Komik is the riddle with Id 4 in the bundled data.
        assertEquals(1, db.getData(4).getFavori());
        assertEquals(Arrays.asList(1), shadowOf(goster).getResultIntent().getIntegerArrayListExtra("GuncellenenBilmeceIndex"));
        MainActivityTest.menuTikla(goster, R.id.gosterMenuItemFavori);
        // The second toggle removes it again, leaving no favourites at all.
        assertEquals(0, db.getTopamKayit(" WHERE Favori='1'"));
    }

    @Test
    public void rastgeleHerBilmeceyiBirKezGosterir() {
        // Only the category name is given; with no Id extra the pager starts at page 0.
        Intent intent = new Intent().putExtra("KategoriAdi", "Rastgele");
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter)
                sayfalar(Robolectric.buildActivity(GosterActivity.class, intent).setup().get()).getAdapter();
        Set<Integer> idler = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getItem builds a fresh fragment for each index, so its arguments show the riddle
            // order without displaying any page.
            idler.add(adapter.getItem(i).getArguments().getInt("Id"));
        }
        assertEquals(18, adapter.getCount());
        // 18 distinct Ids over 18 pages shows the shuffle reordered the riddles without losing or
        // repeating any.
        assertEquals(18, idler.size());
    }
}
