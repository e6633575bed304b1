/*
 * Shows one category's riddles as swipeable pages. They are loaded with the category's where text
 * in the same Id order as the list screen, so a page index matches a list index; the Rastgele
 * category is shuffled instead. The pager starts at the riddle whose Id came in the intent. Every
 * page shown saves its index as the category's position and refreshes the toolbar's favourite
 * icon. The favourite menu item toggles the current riddle in memory and in the database.
 * BilmeceGuncellendi, which also answers VeriYolu callers, adds the current page index to the
 * result sent back to the caller.
 */
package com.valrilix.bilmeceler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Bir kategorinin bilmecelerini sayfa sayfa gosterir. Liste KayitlarAktivity'deki gibi ayni where
 * ifadesiyle ve ayni sirayla yuklenir, boylece sayfa indisi oradaki Bilmeceler listesinin indisidir.
 */
public class GosterActivity extends AppCompatActivity implements VeriYolu {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private Kategori kategori;
    private ArrayList<Bilmece> Bilmeceler;
    //Okunan ya da favorisi degisen bilmecelerin indisleri, KayitlarAktivity'ye geri gonderilecek
    private ArrayList<Integer> guncellenenBilmeceIndisleri=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goster);

        // A missing title extra becomes null and a missing icon extra becomes 0, as when only the
        // category name is sent.
        kategori=new Kategori(getIntent().getStringExtra("KategoriAdi"), getIntent().getStringExtra("KategoriBasligi"),
                getIntent().getIntExtra("KategoriIconId", 0));
        // The category's where text is passed whole as the only part, so it must start with a
        // space or be empty.
        Bilmeceler=new DB(GosterActivity.this).getData(new String[]{kategori.getWhere()});
        if(kategori.getAdi().equals("Rastgele")){
            // After the shuffle, page indices no longer match the list screen, so for Rastgele the
            // saved position and returned indices refer to the shuffled order.
            Collections.shuffle(Bilmeceler);
        }
        //Gosterilecek bilmece kalmamissa (liste acildiktan sonra hepsi okunmus ya da favoriden cikmis)
        if(Bilmeceler.isEmpty()){
            // Returning before setupToolbar and setupViewPager matters: both would otherwise index
            // into an empty list.
            finish();
            return;
        }

        setupToolbar();
        setupViewPager();
    }

    //TOOLBAR AYARLARI
    private void setupToolbar(){
        toolbar=findViewById(R.id.toolbar);
        toolbar.setLogo(R.drawable.app);
        toolbar.setTitle(kategori.getBaslik());
        toolbar.inflateMenu(R.menu.goster_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(menuItem.getItemId()==R.id.goster_menu_geri_btn){ //Geri butonuna basilmissa
                    finish();
                }else if(menuItem.getItemId()==R.id.gosterMenuItemFavori){
                    //Gosterilen bilmece favorilere eklenecek ya da cikarilacak
                    Bilmece bilmece=Bilmeceler.get(viewPager.getCurrentItem());
                    // 1 - x flips 0 to 1 and 1 to 0; the in-memory riddle is changed first so that
                    // favoriIkonunuGoster reads the new value.
                    bilmece.setFavori(1-bilmece.getFavori());
                    new DB(GosterActivity.this).setFavori(bilmece.getId(), bilmece.getFavori());
                    favoriIkonunuGoster();
                    BilmeceGuncellendi();
                }
                return true;
            }
        });
    }

    private void setupViewPager(){
        viewPager=findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                Bundle args=new Bundle();
                // Each page gets the riddle's fields as arguments rather than the object; the read
                // flag is taken from the list when the page is built.
                args.putInt("Id", Bilmeceler.get(i).getId());
                args.putString("BilmeceMetni", Bilmeceler.get(i).getBilmece());
                args.putString("Cevap", Bilmeceler.get(i).getCevap());
                args.putInt("OkunmaBilgisi", Bilmeceler.get(i).getOkundu());
                GosterFragment fragment=new GosterFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return Bilmeceler.size();
            }
        });

        //Id'si gelen bilmeceden baslanacak, Id 0 ise ilkinden
        int baslangic=0, id=getIntent().getIntExtra("Id", 0);
        for(int i=0; i<Bilmeceler.size(); i++){
            if(Bilmeceler.get(i).getId()==id){
                baslangic=i;
            }
        }
        // Passing false skips the scroll animation to the start page.
        viewPager.setCurrentItem(baslangic, false);
        // This is called by hand because the change listener is only added below, so no callback
        // reports the start page; without it the start index would not be saved as the position.
        sayfaGosterildi(baslangic);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                sayfaGosterildi(i);
            }
        });
    }

    //Konum KayitlarAktivity'deki konum menusu icin kaydedilir
    private void sayfaGosterildi(int indis){
        // A new DB is made on each page change; DB closes its connection after the call, so
        // nothing stays open.
        new DB(GosterActivity.this).setPozisyon(kategori.getAdi(), indis);
        favoriIkonunuGoster();
    }

    private void favoriIkonunuGoster(){
        MenuItem favori=toolbar.getMenu().findItem(R.id.gosterMenuItemFavori);
        // Reads the current pager item, so it needs the menu inflated by setupToolbar, which
        // onCreate runs before setupViewPager.
        favori.setIcon(Bilmeceler.get(viewPager.getCurrentItem()).getFavori()==1 ? R.drawable.favori_aktif : R.drawable.favori_pasif);
    }

    //Gosterilen bilmece okundugunda ya da favorisi degistiginde
    @Override
    public void BilmeceGuncellendi() {
        int indis=viewPager.getCurrentItem();
        // Each index is recorded once, however many times that riddle changes.
        if(!guncellenenBilmeceIndisleri.contains(indis)){
            guncellenenBilmeceIndisleri.add(indis);
        }
        Intent sonuc=new Intent();
        // The whole list gathered so far is sent again on each change, so the last result set
        // before closing holds every index touched. For example, it is [0] after the first riddle
        // is read and [0, 2] after the third one's favourite is also toggled.
        sonuc.putIntegerArrayListExtra("GuncellenenBilmeceIndex", guncellenenBilmeceIndisleri);
        setResult(RESULT_OK, sonuc);
    }
}
