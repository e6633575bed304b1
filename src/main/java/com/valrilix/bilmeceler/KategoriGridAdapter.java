/*
 * Adapts a list of Kategori objects to grid cells showing an icon and a title. For a chosen index
 * it starts KayitlarAktivity, passing the category's name, title and icon id as extras. Callers
 * select by list index, so the index must lie inside the list or get throws
 * IndexOutOfBoundsException.
 */
package com.valrilix.bilmeceler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class KategoriGridAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context c;
    /**
     * Kept by reference, not copied, so changes to the caller's list appear on the next getCount
     * or getView.
     */
    private ArrayList<Kategori> Kategoriler;

    public KategoriGridAdapter(Context c, ArrayList<Kategori> kategoriler) {
        this.c = c;
        Kategoriler = kategoriler;
    }

    @Override
    public int getCount() {
        return Kategoriler.size();
    }

    @Override
    public Object getItem(int i) {
        return Kategoriler.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        layoutInflater=LayoutInflater.from(c);
        // A view is inflated only when none is passed back in; icon and title are bound on every
        // call, so a recycled view shows the category at its new position.
        if(view==null){
            view=layoutInflater.inflate(R.layout.kategori_item, viewGroup, false);
        }
        ImageView kategoriIkon=view.findViewById(R.id.kategoriIkon);
        kategoriIkon.setImageResource(Kategoriler.get(i).getIkonId());
        TextView lblBaslik=view.findViewById(R.id.kategoriBaslik);
        lblBaslik.setText(Kategoriler.get(i).getBaslik());
        return view;
    }


    /**
     * Secilen indisteki kategorinin adini doner.
     * @param secilen Secilen indis
     */
    public String getKategoriAdi(int secilen){
        return Kategoriler.get(secilen).getAdi();
    }

    /**
     * The extra keys are the ones KayitlarAktivity reads back in kayitlariYukle to rebuild the
     * same Kategori.
     */
    public void kategoriGoster(int secilen){
        Kategori kategori=Kategoriler.get(secilen);

        Intent in=new Intent(this.c, KayitlarAktivity.class);
        in.putExtra("KategoriAdi", kategori.getAdi());
        in.putExtra("KategoriBasligi", kategori.getBaslik());
        in.putExtra("KategoriIconId", kategori.getIkonId());
        this.c.startActivity(in);
    }
}
