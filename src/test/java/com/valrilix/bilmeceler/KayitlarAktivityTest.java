/*
 * Tests the category list screen and provides helpers that the other test classes reuse. liste
 * opens the screen with a category name used as both name and title, kartlar finds its
 * RecyclerView, and kart returns the item view at a position. The tests cover which cards a
 * category shows and how they look, search filtering over all riddles, the saved-position menu,
 * the back item, and the ad banner appearing once the screen is visible. Expected values come from
 * the bundled riddle data.
 */
package com.valrilix.bilmeceler;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KayitlarAktivityTest {

    static RecyclerView kartlar(Activity activity) {
        return activity.findViewById(R.id.KayitListesi);
    }

    static KayitlarAktivity liste(String adi) {
        Intent intent = new Intent().putExtra("KategoriAdi", adi).putExtra("KategoriBasligi", adi);
        return Robolectric.buildActivity(KayitlarAktivity.class, intent).setup().get();
    }

    static View kart(Activity activity, int sira) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // cards on screen can be fetched this way.
        return kartlar(activity).findViewHolderForAdapterPosition(sira).itemView;
    }

    @Test
    public void kategoriYalnizcaKendiBilmeceleriniKartlardaGosterir() {
        // Making Id 2 a favourite before the list opens gives the two Klasik cards different
        // states to check.
        new DB(RuntimeEnvironment.getApplication()).setFavori(2, 1);
        KayitlarAktivity klasik = liste("Klasik");
        assertEquals(2, kartlar(klasik).getAdapter().getItemCount());

        View ilk = kart(klasik, 0), ikinci = kart(klasik, 1);
        assertEquals("Geceleri gelir, sabah kaybolur,", ((TextView) ilk.findViewById(R.id.lblBilmeceKisa)).getText());
        assertEquals("Yazın giyinir, kışın soyunur.", ((TextView) ikinci.findViewById(R.id.lblBilmeceKisa)).getText());
        // Card backgrounds alternate, starting with the alternate colour at position 0 and the
        // normal colour at position 1.
        int alternatif = klasik.getResources().getColor(R.color.list_item_bg_alternate);
        int normal = klasik.getResources().getColor(R.color.list_item_bg);
        assertEquals(alternatif, ((CardView) ilk).getCardBackgroundColor().getDefaultColor());
        assertEquals(normal, ((CardView) ikinci).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, ilk.findViewById(R.id.OkunmamisLayout).getVisibility());
        assertEquals(View.GONE, ilk.findViewById(R.id.FavLayout).getVisibility());
        assertEquals(View.GONE, ikinci.findViewById(R.id.OkunmamisLayout).getVisibility());
        assertEquals(View.VISIBLE, ikinci.findViewById(R.id.FavLayout).getVisibility());
    }

    @Test
    public void tumBilmecelerHepsiniAramaYaziyaGoreSuzer() {
        KayitlarAktivity tumu = liste("Tumu");
        assertEquals(18, kartlar(tumu).getAdapter().getItemCount());
        SearchView ara = tumu.findViewById(R.id.menu_ara);
        // An upper-case query still finds the one riddle whose text has "Geceleri", and clearing
        // the query brings back all 18.
        ara.setQuery("GECE", false);
        assertEquals(1, kartlar(tumu).getAdapter().getItemCount());
        ara.setQuery("", false);
        assertEquals(18, kartlar(tumu).getAdapter().getItemCount());
    }

    @Test
    public void konumKaydedilenIndistekiBilmeceyiAcar() {
        KayitlarAktivity klasik = liste("Klasik");
        MainActivityTest.menuTikla(klasik, R.id.kayitlarMenuItemKonum);
        // With no saved position the menu opens index 0, the Klasik riddle with Id 1.
        assertEquals(1, shadowOf(klasik).getNextStartedActivityForResult().intent.getIntExtra("Id", 0));

        new DB(klasik).setPozisyon("Klasik", 2);
        MainActivityTest.menuTikla(klasik, R.id.kayitlarMenuItemKonum);
        // A saved index of 2 is past the two Klasik riddles, so no screen is started.
        assertNull(shadowOf(klasik).getNextStartedActivityForResult());
    }

    @Test
    public void geriListeyiKapatir() {
        KayitlarAktivity klasik = liste("Klasik");
        MainActivityTest.menuTikla(klasik, R.id.menu_geri_btn);
        assertTrue(klasik.isFinishing());
    }

    @Test
    public void reklamYuklenincePankartGorunur() {
        ActivityController<KayitlarAktivity> controller =
                Robolectric.buildActivity(KayitlarAktivity.class, new Intent().putExtra("KategoriAdi", "Zor")).create();
        View reklam = controller.get().findViewById(R.id.adView);
        // After create alone the banner is hidden; it turns visible only once the screen is
        // started, resumed and shown.
        assertEquals(View.GONE, reklam.getVisibility());
        controller.start().resume().visible();
        assertEquals(View.VISIBLE, reklam.getVisibility());
    }
}
