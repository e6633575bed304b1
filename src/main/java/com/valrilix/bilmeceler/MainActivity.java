/*
 * Builds the home screen: a toolbar whose menu opens the about screen, the favourites list or a
 * reading-progress dialog, and a grid of category tiles that open a riddle list, a single random
 * riddle or the store page. onCreate sets the content view before setupToolBar and setupGridView,
 * because both look up views inside it. A new DB helper is made on each menu click to count or
 * fetch rows. List screens are always started with the same four extras (Id, KategoriAdi,
 * KategoriBasligi, KategoriIconId).
 */
package com.valrilix.bilmeceler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;

    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupToolBar();
        setupGridView();
    }

    //Toolbar
    private void setupToolBar() {
        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.app_name);
        toolbar.setLogo(R.drawable.app);

        // The menu is inflated straight onto the toolbar rather than through onCreateOptionsMenu,
        // so its clicks reach the app only through the listener set below.
        toolbar.inflateMenu(R.menu.main_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.menuHakkinda){
                    Intent hakkindaIntent = new Intent(getApplicationContext(), HakkindaActivity.class);
                    startActivity(hakkindaIntent);
                }
                else if (item.getItemId() == R.id.menuFavori){
                    DB db = new DB(MainActivity.this);
                    // Fetches rows with the favourite flag set and opens the list only if there is
                    // at least one; otherwise a toast reports the empty list instead of showing an
                    // empty screen.
                    if (db.getData(new String[]{ " WHERE Favori='1'" }).size() > 0) {
                        Intent kayitlarIntent = new Intent(MainActivity.this, KayitlarAktivity.class);

                        // Id 0 plus the KategoriAdi value tell the list screen which set to show,
                        // here the favourites, with their own title and the active-favourite icon.
                        kayitlarIntent.putExtra("Id", 0);
                        kayitlarIntent.putExtra("KategoriAdi", "Favori");
                        kayitlarIntent.putExtra("KategoriBasligi", "Favori Bilmeceler");
                        kayitlarIntent.putExtra("KategoriIconId", R.drawable.favori_aktif);

                        startActivity(kayitlarIntent);
                    }
                    else {
                        Toast.makeText(MainActivity.this, "Favori Bilmece Listeniz Boş!", Toast.LENGTH_SHORT).show();
                    }

                }
                else if (item.getItemId() == R.id.MainMenuItemIlerleme) {

                    LayoutInflater layoutInflater = LayoutInflater.from(MainActivity.this);
                    // Inflated with no parent because the dialog supplies its own container
                    // through setView.
                    final View alertView = layoutInflater.inflate(R.layout.ilerleme_dialog, null);

                    android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                    alert.setView(alertView);

                    // Created before the button listeners so they can capture it and dismiss it.
                    final android.support.v7.app.AlertDialog msgDialog = alert.create();

                    final TextView tvMsgDialogBaslik = alertView.findViewById(R.id.lblMsgDialogBaslik);
                    final TextView tvMsgDialogMsg = alertView.findViewById(R.id.txtMsgDialogMsg);
                    final Button btnMsgDialogOkumadiklarim = alertView.findViewById(R.id.btnMsgDialogOkumadiklarim);

                    tvMsgDialogBaslik.setText("OKUNAN TOPLAM BİLMECE");

                    DB db = new DB(MainActivity.this);
                    // An empty filter counts all rows; the second call counts read rows. For
                    // example, 120 total and 30 read picks the middle message and sets the
                    // progress bar to 30 of 120.
                    int topamKayit = db.getTopamKayit("");
                    int okunanKayit = db.getTopamKayit(" WHERE Okundu='1'");
                    String okunanKayitMsg = "";

                    if (okunanKayit == 0){
                        okunanKayitMsg = topamKayit + " adet bilmece arasından henüz bilmece okumadınız...";
                    }
                    else if (okunanKayit > 0 && okunanKayit < topamKayit ){
                        okunanKayitMsg = topamKayit + " adet bilmece arasından " + okunanKayit +" tanesini okudunuz...";
                    }
                    else if (okunanKayit == topamKayit){
                        okunanKayitMsg = "Tebrikler...\nTüm bilmeceleri okudunuz...";
                        btnMsgDialogOkumadiklarim.setEnabled(false);
                    }

                    tvMsgDialogMsg.setText(okunanKayitMsg);

                    //Progressbar
                    ProgressBar prgBarOkunan = alertView.findViewById(R.id.prgBarOkunan);
                    // The max is the total count, so the bar fills in proportion to the read rows.
                    prgBarOkunan.setMax(topamKayit);
                    prgBarOkunan.setProgress(okunanKayit);

                    //Label
                    TextView txtOkunanYuzde = alertView.findViewById(R.id.txtOkunanYuzde);
                    double okunanYuzde = okunanKayit*100.0/topamKayit;
                    String yuzde;
                    // Below 1% the value keeps one decimal so a few reads still show (3 of 500
                    // gives 0.6%, and none read gives 0.0%). Otherwise it is cut to an integer, so
                    // 99.9 shows as 99 and 25.0 as 25. DecimalFormat follows the default locale,
                    // so the separator may be a comma.
                    if (okunanYuzde<1) {
                        DecimalFormat decformat = new DecimalFormat("#0.0");
                        yuzde = decformat.format(okunanYuzde);
                    }
                    else{
                        yuzde = String.valueOf((int) okunanYuzde);
                    }
                    txtOkunanYuzde.setText(yuzde + "%");

                    Button btnMsgDialogTamam = alertView.findViewById(R.id.btnMsgDialogTamam);

                    btnMsgDialogTamam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            msgDialog.dismiss();

                        }
                    });

                    btnMsgDialogOkumadiklarim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent kayitlarIntent = new Intent(MainActivity.this, KayitlarAktivity.class);

                            kayitlarIntent.putExtra("Id", 0);
                            // Same extras as the favourites launch, but with the Okunmamis name
                            // and the all-riddles icon.
                            kayitlarIntent.putExtra("KategoriAdi", "Okunmamis");
                            kayitlarIntent.putExtra("KategoriBasligi", "Bilmeceler");
                            kayitlarIntent.putExtra("KategoriIconId", R.drawable.tum_bilmeceler);

                            startActivity(kayitlarIntent);

                            // Dismissed after starting the list, so the dialog is already gone
                            // when the user comes back.
                            msgDialog.dismiss();
                        }
                    });

                    // Tapping outside the dialog also closes it, as well as the Tamam button.
                    msgDialog.setCanceledOnTouchOutside(true);

                    msgDialog.show();
                }

                // Reports every click as handled, including items that match no branch.
                return true;
            }
        });

    }

    //GridView
    private void setupGridView() {

        gridView = findViewById(R.id.gridview);

        // The order of this list fixes the grid positions, and the adapter shares it, so position
        // lookups in the click listener match the tiles the user sees.
        final ArrayList<Kategori> kategoriler = new ArrayList<>();
        kategoriler.add(new Kategori("Rastgele", "Rastgele\nBilmeceler", R.drawable.rastgele));
        kategoriler.add(new Kategori("Klasik", "Klasik\nBilmeceler", R.drawable.klasik));
        kategoriler.add(new Kategori("Komik", "Komik\nBilmeceler", R.drawable.komik));
        kategoriler.add(new Kategori("Cocuk", "Çocuk\nBilmeceleri", R.drawable.cocuk));
        kategoriler.add(new Kategori("Sasirtici", "Şaşırtıcı\nBilmeceler", R.drawable.sasirtici));
        kategoriler.add(new Kategori("Ilginc", "İlginç\nBilmeceler", R.drawable.ilginc));
        kategoriler.add(new Kategori("Zor", "Zor\nBilmeceler", R.drawable.zor));
        kategoriler.add(new Kategori("Manili", "Manili\nBilmeceler", R.drawable.manili));
        kategoriler.add(new Kategori("Sacma", "Saçma\nBilmeceler", R.drawable.sacma));
        kategoriler.add(new Kategori("ZekaMantik", "Zeka Mantık", R.drawable.zeka_mantik));
        kategoriler.add(new Kategori("Tumu", "Tüm Bilmeceler", R.drawable.tum_bilmeceler));
        kategoriler.add(new Kategori("BesYildiz", "5 Yıldız Ver", R.drawable.besyildiz));

        // Final so the click listener can ask it for category names and hand it other taps.
        final KategoriGridAdapter adapter = new KategoriGridAdapter(MainActivity.this, kategoriler);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tiles are dispatched by category name, not position. Rastgele goes straight to
                // the single-riddle screen, BesYildiz opens the store, and every other tile is
                // handled by the adapter's kategoriGoster.
                if (adapter.getKategoriAdi(position).equals("Rastgele")){

                    Kategori model = kategoriler.get(position);
                    Intent gosterIntent = new Intent(MainActivity.this, GosterActivity.class);

                    // Same four extras the list screens receive, filled from this tile's Kategori.
                    gosterIntent.putExtra("Id", 0);
                    gosterIntent.putExtra("KategoriAdi", model.getAdi());
                    gosterIntent.putExtra("KategoriBasligi", model.getBaslik());
                    gosterIntent.putExtra("KategoriIconId", model.getIkonId());

                    startActivity(gosterIntent);
                }
                else if (adapter.getKategoriAdi(position).equals("BesYildiz")){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Opens this app's own store listing through the market URI scheme, which
                    // resolves only when a store app is installed.
                    i.setData(Uri.parse("market://details?id=com.valrilix.bilmeceler"));
                    try {
                        startActivity(i);
                    } catch(Exception e) {
                        // No app can open the store link; ignore
                    }
                }
                else {
                    adapter.kategoriGoster(position);
                }

            }
        });

        // Attached after the listener is set; the listener reads the adapter only when a tile is
        // tapped, so the two calls could be in either order.
        gridView.setAdapter(adapter);

    }

}
