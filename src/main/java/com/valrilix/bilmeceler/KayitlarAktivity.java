/*
 * Lists the riddles of one category, filters them as the user types and opens a tapped riddle in
 * GosterActivity. When that activity returns, it refreshes the read and favourite flags. onCreate
 * builds the Kategori and the list before setupToolbar, because the toolbar title and the position
 * item read kategori and Bilmeceler. Bilmeceler keeps the full query result, while the adapter
 * holds that list or a filtered copy of the same Bilmece objects, so flag changes made here show
 * in both. A banner ad is loaded and then paused and resumed with the activity.
 */
package com.valrilix.bilmeceler;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class KayitlarAktivity extends AppCompatActivity {
    private ListAdapter adapter;
    private SearchView tbAra;
    private Toolbar toolbar;
    private RecyclerView KayitListesi;
    private Kategori kategori;
    private ArrayList<Bilmece> Bilmeceler;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kayitlar);

        kayitlariYukle();
        setupToolbar();
        reklamYukle();
    }

    //TOOLBAR AYARLARI
    private void setupToolbar(){
        toolbar=findViewById(R.id.toolbar);
        toolbar.setLogo(R.drawable.app);
        toolbar.setTitle(kategori.getBaslik());
        //toolbar menu eklenecek
        toolbar.inflateMenu(R.menu.kayitlar_menu);
        //toolbar menu item secildiginde
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(menuItem.getItemId()==R.id.menu_geri_btn){ //Geri butonuna basilmissa
                    finish();

                /*Konuma isaretle*/
                }else if(menuItem.getItemId()==R.id.kayitlarMenuItemKonum){
                        // The value from getPozisyon indexes the full list, not the filtered one,
                        // and a riddle opens only when it is below the list size; for example, 5
                        // with 3 riddles does nothing.
                        Integer konumIndex=(new DB(KayitlarAktivity.this)).getPozisyon(kategori.getAdi());
                        if(konumIndex<Bilmeceler.size()) {
                            adapter.kayitGoster(Bilmeceler.get(konumIndex).getId());
                        }
                }
                return true;
            }
        });

        //menuitem ice searchview ekleniyor
        tbAra=findViewById(R.id.menu_ara);
        tbAra.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false on submit leaves submission to SearchView's default handling,
                // since filtering already runs on every text change.
                return false;
            }
            //Kullanici yazı yazarken calisacak
            @Override
            public boolean onQueryTextChange(String newText) {
                kayitlariFiltrele(newText);
                return true;
            }
        });
    }

    private void kayitlariYukle(){
        KayitListesi=findViewById(R.id.KayitListesi);
        kategori=new Kategori();
        // Each extra is applied only when present, so missing ones keep the Kategori defaults: an
        // empty name (no filter in getWhere), a null title and icon 0. getExtras itself must be
        // non-null.
        if(getIntent().getExtras().getString("KategoriBasligi")!=null){
            kategori.setBaslik(getIntent().getExtras().getString("KategoriBasligi"));
        }
        if(getIntent().getExtras().getString("KategoriAdi")!=null){
            kategori.setAdi(getIntent().getExtras().getString("KategoriAdi"));
        }
        if(getIntent().getExtras().getInt("KategoriIconId")!=0){
            kategori.setIkonId(getIntent().getExtras().getInt("KategoriIconId"));
        }

        //Bilmeceleri yukle
        DB db=new DB(KayitlarAktivity.this);
        Bilmeceler=db.getData(new String[]{kategori.getWhere()});

        //Adapteri hazirla
        adapter=new ListAdapter(KayitlarAktivity.this, Bilmeceler, kategori);// kayit listesini doldurmak icin yukaridaki listi adapterine gonder

        //Listeyi hazirla
        KayitListesi.setAdapter(adapter);// kayit listesini doldurmak icin set et
        LinearLayoutManager layoutManager=new LinearLayoutManager(KayitlarAktivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        KayitListesi.setLayoutManager(layoutManager);// listenin yonu dikey obsulun
    }

    //Bilmece yazmacalarina gore filtreleme yapacak
    private void kayitlariFiltrele(String newText) {
        // The match is a case-insensitive substring test on the full riddle text, done by
        // upper-casing both sides in the default locale; for example, "ay" matches a text
        // containing "Ay".
        if(!newText.equals("")) {
            ArrayList<Bilmece> filteredList = new ArrayList<>();
            for (Bilmece bilmece : Bilmeceler) {
                if (bilmece.getBilmece().toUpperCase().contains(newText.toUpperCase())) {
                    filteredList.add(bilmece);
                }
            }
            //adapter dosyasina da gonder
            adapter.setFilter(filteredList);
        }else{//Arama anahtari bossa, butun kayitlari goster
            adapter.setFilter(Bilmeceler);
        }
    }

    //Gosteriliyor ama bilmecelerde gosterilen bilmece guncellenecek
    private void bilmeceListesiniGuncelle(ArrayList<Integer> guncellenenBilmeceIndisleri){
        //Gormecelerdeki okunmamis durumundaki bilmecelerin okunma durumu guncellenecek
        for(int i=0; i<guncellenenBilmeceIndisleri.size();i++){
            //Guncellenen bilmecelerin veritabanlarindaki okunmama durumuna baciliyor
            int bilmeceId=Bilmeceler.get(guncellenenBilmeceIndisleri.get(i)).getId();
            DB db=new DB(KayitlarAktivity.this);
            Bilmece guncelBilmece=db.getData(bilmeceId);

            Bilmeceler.get(guncellenenBilmeceIndisleri.get(i)).setOkundu(guncelBilmece.getOkundu());
            Bilmeceler.get(guncellenenBilmeceIndisleri.get(i)).setFavori(guncelBilmece.getFavori());

        }
        //Degisiklikler adaptere uygulanacak
        adapter.notifyDataSetChanged();
    }


    //GosterActivity'den donuldugunde burasi calisacak
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code ListAdapter.kayitGoster uses. Other codes or a non-OK
        // result leave the list as it is. If the index list is absent, the refresh fails and the
        // exception is caught and ignored.
        if(requestCode==1 && resultCode== RESULT_OK){
            ArrayList<Integer> guncellenenBilmeceIndisleri=data.getIntegerArrayListExtra("GuncellenenBilmeceIndex");
            try {
                bilmeceListesiniGuncelle(guncellenenBilmeceIndisleri);
            }catch (Exception e){}
        }
    }




    /*********************************************************
     ****************REKLAMLARI YUKLE**************************
     * *******************************************************/

    private void reklamYukle(){
        //admob icin reklam yukleme
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        // The listener only turns a GONE banner VISIBLE when an ad arrives and leaves any other
        // visibility unchanged.
        adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                //reklamlar gelmisse ekranda goster
                if(adView.getVisibility()==View.GONE)
                    adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                adView.getVisibility();
            }
        });
    }

    @Override
    protected void onPause() {
        // The ad view is paused before the superclass call and resumed after it, so it runs only
        // while the activity is in the foreground.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }
}
