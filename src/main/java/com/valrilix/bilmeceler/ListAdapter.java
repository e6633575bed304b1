/*
 * RecyclerView adapter that shows short riddle titles on cards in alternating colours, with icons
 * for unread and favourite riddles. A tap launches GosterActivity with request code 1, so the
 * result goes back to the hosting activity's onActivityResult. setFilter replaces the shown list
 * wholesale, and kategori is only forwarded as extras. The context must be an Activity because
 * kayitGoster casts it.
 */
package com.valrilix.bilmeceler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {

    /**
     * Starts as the caller's own list and becomes a private copy after the first setFilter; the
     * Bilmece objects are shared either way.
     */
    private ArrayList<Bilmece> Bilmeceler;
    private LayoutInflater inflater;
    private Context c;
    private Kategori kategori;

    ListAdapter(Context c, ArrayList<Bilmece> bilmeceler, Kategori kategori) {
        this.c=c;
        Bilmeceler=bilmeceler;
        this.kategori=kategori;
        inflater=LayoutInflater.from(c);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=inflater.inflate(R.layout.list_item,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // The position is passed along so setData can pick the colour by parity and look the
        // riddle up again when clicked.
        myViewHolder.setData(Bilmeceler.get(i),i);
    }


    @Override
    public int getItemCount() {
        return Bilmeceler.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView lblBaslik;
        LinearLayout OkunmamisLayout, altLayout, favLayout;
        CardView cardView;


        MyViewHolder(View view) {
            super(view);

            lblBaslik=view.findViewById(R.id.lblBilmeceKisa);
            cardView=(CardView)view;
            altLayout=view.findViewById(R.id.AltLayout);
            favLayout=view.findViewById(R.id.FavLayout);
            OkunmamisLayout=view.findViewById(R.id.OkunmamisLayout);

        }

        /**
         * Icon rules traced: an unread riddle that is not a favourite shows the bottom row with
         * the unread icon. A favourite shows the bottom row with only the favourite icon, read or
         * not. A read riddle that is not a favourite hides the bottom row. Each branch sets the
         * visibility both ways, which recycled holders need.
         */
        private void setData(Bilmece Bilmece,final int position) {
            lblBaslik.setText(Bilmece.getBilmeceKisa());

            //Cift kayitlar icin Alternate
            if (position % 2 == 0) {
                cardView.setCardBackgroundColor(c.getResources().getColor(R.color.list_item_bg_alternate));
            } else { //Tek kayitlar ici normal
                cardView.setCardBackgroundColor(c.getResources().getColor(R.color.list_item_bg));
            }

            /******Alt tarafta ikon islem********/

            //Bilmece okunmamissa veya favorilere eklenmisse goster
            if (Bilmece.getOkundu() == 0 || Bilmece.getFavori() == 1)
                altLayout.setVisibility(View.VISIBLE);
            else
                altLayout.setVisibility(View.GONE);

            //Bilmece okunmamis ve favorilerde degilse okunmamis ikonunu goster
            if (Bilmece.getOkundu() == 0 && Bilmece.getFavori() != 1) {
                OkunmamisLayout.setVisibility(View.VISIBLE);
            } else {
                OkunmamisLayout.setVisibility(View.GONE);
            }

            //Bilmece favoridesse, favori ikonunu goster
            if (Bilmece.getFavori() == 1) {
                favLayout.setVisibility(View.VISIBLE);
            } else {
                favLayout.setVisibility(View.GONE);
            }

            /***********************************/

            //bilmeceleri gosterecek olan fonksiyona gonder
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time but is read against whichever
                    // list the adapter holds at click time.
                    kayitGoster(Bilmeceler.get(position).getId());
                }
            });
        }
    }

    //Bilmeceler ekranda gosterilecek
    public void kayitGoster(int bilmeceId) {
        // The category extras use the same keys KayitlarAktivity reads, and the riddle id goes
        // under "Id".
        Intent goster=new Intent(c, GosterActivity.class);
        goster.putExtra("Id", bilmeceId);//Hangi bilmece gosterilecek
        goster.putExtra("KategoriAdi", kategori.getAdi());//Bilmecelerin tutuldugu kategori
        goster.putExtra("KategoriBasligi", kategori.getBaslik());//Bilmecelerin tutuldugu kategori
        goster.putExtra("KategoriIconId", kategori.getIkonId());//Bilmecelerin tutuldugu kategori

        //Bilmece gosterildikten sonra geri gelindiginde istek kodu 1 olarak alinacak
        ((Activity) c).startActivityForResult(goster, 1);
    }


    //Arama ifadesi girildiginde, adapteri filtreleyecek
    public void setFilter(ArrayList<Bilmece> filteredList) {
        // Copies into a new list so later changes to the passed list, such as the activity's full
        // Bilmeceler, don't alter what is shown; the whole list is then redrawn.
        Bilmeceler=new ArrayList<>();
        Bilmeceler.addAll(filteredList);
        notifyDataSetChanged();
    }

}
