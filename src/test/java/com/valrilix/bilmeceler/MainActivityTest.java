/*
 * Tests the main screen's category grid and menus against a fresh MainActivity built before each
 * test. Grid clicks are checked through the intent each click records: the list screen with name,
 * title and icon extras, the random pager, or the store page. Menu tests cover the about screen
 * and its buttons, the favourites menu's toast or list, the progress dialog's counts, percentage
 * and unread button, and the connection check. menuTikla and sonrakiEkran are shared with the
 * other test classes; menuTikla idles the main looper so that work posted by a menu action
 * finishes before the assertions run.
 */
package com.valrilix.bilmeceler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private GridView grid;

    @Before
    public void ac() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.gridview);
    }

    static void menuTikla(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent sonrakiEkran(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent kategoriyeTikla(int sira) {
        // A null view still reaches the grid's item click listener with the given position.
        grid.performItemClick(null, sira, 0);
        return sonrakiEkran(main);
    }

    @Test
    public void onIkiKategoriBasligiylaGosterilirGeriDonenHucreDeYenidenBaglanir() {
        String[] basliklar = {"Rastgele\nBilmeceler", "Klasik\nBilmeceler", "Komik\nBilmeceler", "Çocuk\nBilmeceleri",
                "Şaşırtıcı\nBilmeceler", "İlginç\nBilmeceler", "Zor\nBilmeceler", "Manili\nBilmeceler",
                "Saçma\nBilmeceler", "Zeka Mantık", "Tüm Bilmeceler", "5 Yıldız Ver"};
        // Twelve cells, one for each title listed above.
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals(basliklar[0], ((TextView) grid.getChildAt(0).findViewById(R.id.kategoriBaslik)).getText());
        View hucre = null;
        for (int i = 0; i < 12; i++) {
            // Passing the previous cell back as convertView checks that a recycled cell is rebound
            // to the new title instead of keeping the old one.
            hucre = grid.getAdapter().getView(i, hucre, grid);
            assertEquals(basliklar[i], ((TextView) hucre.findViewById(R.id.kategoriBaslik)).getText());
        }
    }

    @Test
    public void kategoriListesiniAcar() {
        Intent intent = kategoriyeTikla(1);
        assertEquals(KayitlarAktivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Klasik", intent.getStringExtra("KategoriAdi"));
        assertEquals("Klasik\nBilmeceler", intent.getStringExtra("KategoriBasligi"));
        assertEquals(R.drawable.klasik, intent.getIntExtra("KategoriIconId", 0));
    }

    @Test
    public void rastgeleBilmeceEkraniniAcar() {
        // Cell 0, the random category, opens the pager directly rather than a list.
        assertEquals(GosterActivity.class.getName(), kategoriyeTikla(0).getComponent().getClassName());
    }

    @Test
    public void besYildizMagazaSayfasiniAcar() {
        // Cell 11, the last one, opens a view intent for the app's own store page instead of a
        // screen.
        Intent intent = kategoriyeTikla(11);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.valrilix.bilmeceler", intent.getDataString());
    }

    @Test
    public void hakkindaEkraniLinkleriAcarVeGeriKapatir() {
        menuTikla(main, R.id.menuHakkinda);
        Intent intent = sonrakiEkran(main);
        assertEquals(HakkindaActivity.class.getName(), intent.getComponent().getClassName());
        HakkindaActivity hakkinda = Robolectric.buildActivity(HakkindaActivity.class, intent).setup().get();
        hakkinda.findViewById(R.id.btnValriLixLink).performClick();
        assertEquals("http://www.app-maker.example", sonrakiEkran(hakkinda).getDataString());
        hakkinda.findViewById(R.id.btnFacebookLink).performClick();
        assertEquals("http://www.facebook.com/appmaker", sonrakiEkran(hakkinda).getDataString());
        menuTikla(hakkinda, R.id.hakkinda_menu_geri_btn);
        assertTrue(hakkinda.isFinishing());
    }

    @Test
    public void favoriYoksaUyarirVarsaFavoriListesiniAcar() {
        menuTikla(main, R.id.menuFavori);
        // With no favourites, a toast is shown and no screen is started.
        assertEquals("Favori Bilmece Listeniz Boş!", ShadowToast.getTextOfLatestToast());
        assertNull(sonrakiEkran(main));

        new DB(main).setFavori(3, 1);
        menuTikla(main, R.id.menuFavori);
        // Once Id 3 is a favourite, the menu starts a list with exactly that one card.
        KayitlarAktivity favoriler = Robolectric.buildActivity(KayitlarAktivity.class, sonrakiEkran(main)).setup().get();
        assertEquals(1, KayitlarAktivityTest.kartlar(favoriler).getAdapter().getItemCount());
    }

    private Dialog ilerleme() {
        menuTikla(main, R.id.MainMenuItemIlerleme);
        return ShadowDialog.getLatestDialog();
    }

    private String yazi(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void ilerlemeOkunanSayisiniVeYuzdesiniGosterir() {
        Dialog dialog = ilerleme();
        assertEquals("18 adet bilmece arasından henüz bilmece okumadınız...", yazi(dialog, R.id.txtMsgDialogMsg));
        // With nothing read the percentage shows as 0.0%, while below 17 of 18 shows as 94: 17 /
        // 18 is about 94.4.
        assertEquals("0.0%", yazi(dialog, R.id.txtOkunanYuzde));

        DB db = new DB(main);
        for (int id = 1; id <= 17; id++) db.setOkundu(id);
        dialog = ilerleme();
        assertEquals("18 adet bilmece arasından 17 tanesini okudunuz...", yazi(dialog, R.id.txtMsgDialogMsg));
        // The progress bar holds the raw read count, 17, not the percentage.
        assertEquals(17, ((android.widget.ProgressBar) dialog.findViewById(R.id.prgBarOkunan)).getProgress());
        assertEquals("94%", yazi(dialog, R.id.txtOkunanYuzde));
        // The unread button stays enabled while any riddle is unread and is disabled once all 18
        // are read.
        assertTrue(dialog.findViewById(R.id.btnMsgDialogOkumadiklarim).isEnabled());
        // The OK button closes the dialog, so the next ilerleme call shows a new dialog.
        dialog.findViewById(R.id.btnMsgDialogTamam).performClick();
        assertFalse(dialog.isShowing());

        db.setOkundu(18);
        dialog = ilerleme();
        assertEquals("Tebrikler...\nTüm bilmeceleri okudunuz...", yazi(dialog, R.id.txtMsgDialogMsg));
        assertEquals("100%", yazi(dialog, R.id.txtOkunanYuzde));
        assertFalse(dialog.findViewById(R.id.btnMsgDialogOkumadiklarim).isEnabled());
    }

    @Test
    public void okumadiklarimOkunmamisListeyiAcar() {
        new DB(main).setOkundu(1);
        Dialog dialog = ilerleme();
        dialog.findViewById(R.id.btnMsgDialogOkumadiklarim).performClick();
        // The button closes the dialog before the unread list is started.
        assertFalse(dialog.isShowing());
        KayitlarAktivity okunmamislar = Robolectric.buildActivity(KayitlarAktivity.class, sonrakiEkran(main)).setup().get();
        // With only Id 1 read, the unread list shows the other 17 riddles.
        assertEquals(17, KayitlarAktivityTest.kartlar(okunmamislar).getAdapter().getItemCount());
    }

    @Test
    public void baglantiYalnizcaEtkinAgBaglaninca() {
        Context context = RuntimeEnvironment.getApplication();
        // The default shadow reports an active network; setting it to null makes the check return
        // false.
        assertTrue(Tosun.checkAppConnectionStatus(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Tosun.checkAppConnectionStatus(context));
    }
}
