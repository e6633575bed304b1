/*
 * Shows one riddle and toggles its answer from a single button, whose label serves as the toggle
 * state. The riddle id, text, answer and earlier read flag come from the fragment arguments, and
 * the answer text is always set up front; the click handler only changes its visibility. The first
 * reveal of an unread riddle calls setOkundu on a DB with the id and then BilmeceGuncellendi on
 * the host, which must be a GosterActivity. The first reveal in each fragment instance also
 * increments the static counter on Tosun.
 */
package com.valrilix.bilmeceler;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Tek sayfada tek bilmecenin okunmasi icin kullanilacaktir.
 */

public class GosterFragment extends Fragment{

    /**
     * Set after the first read update so later reveals in this instance skip the DB call and the
     * activity callback; a new fragment instance starts at false again.
     */
    Boolean okunmaIslendi=false;
    /**
     * The same one-shot guard for the static counter, so each fragment instance adds at most one
     * to it.
     */
    Boolean reklamIcinTiklamaEklendi=false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.fragment_goster, container, false);

        // A missing "Id" falls back to 1 and a missing "OkunmaBilgisi" to 0, which is treated as
        // unread; getArguments must be non-null or these lines throw.
        final int BilmeceId=getArguments().getInt("Id", 1);
        String bilmeceMetni=getArguments().getString("BilmeceMetni", "");
        final String cevap=getArguments().getString("Cevap", "");
        final int OncedenOkunmusMu=getArguments().getInt("OkunmaBilgisi", 0);

        TextView txtBilmece=view.findViewById(R.id.txtBilmece);
        txtBilmece.setText(bilmeceMetni);
        final TextView txtCevap=view.findViewById(R.id.txtCevap);
        txtCevap.setText(Tosun.bd(cevap));
        final Button btnCevabiGoster=view.findViewById(R.id.btnCevabiGoster);

        //Cevabi goster butonuna tiklanildiginda
        btnCevabiGoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact label "CEVABI GÖSTER" counts as hidden, so the padded " CEVABI
                // GİZLE " set below, or any other label, takes the hide branch.
                if(btnCevabiGoster.getText().equals("CEVABI GÖSTER")){
                    //cevabi gosterme islemleri
                    txtCevap.setVisibility(View.VISIBLE);
                    btnCevabiGoster.setText(" CEVABI GİZLE ");

                    //Okundu bilgisi guncellenecek mi?
                    if(OncedenOkunmusMu==0 && okunmaIslendi==false){
                        //okundu bilgisi guncellenmemis, simdi guncellenecek

                        DB db=new DB(getActivity());
                        db.setOkundu(BilmeceId);

                        //Artik guncellendigi icin tekrar guncelleme yapmamasi icin
                        okunmaIslendi=true;

                        //Bilmece okunduktan hemen sonra yapilmasi gereken islemleri yapsin
                        GosterActivity activity=(GosterActivity)getActivity();
                        // The cast assumes the host is a GosterActivity; any other host throws
                        // ClassCastException here.
                        activity.BilmeceGuncellendi();
                    }

                    if(reklamIcinTiklamaEklendi==false){
                        //reklamlar icin sayac degeri 1 arttirilacak
                        Tosun.ReklamdanSonraOkunanBilmeceSayisi++;
                        reklamIcinTiklamaEklendi=true;
                    }

                }else{
                    //cevabi gizleme islemleri
                    txtCevap.setVisibility(View.INVISIBLE);
                    btnCevabiGoster.setText("CEVABI GÖSTER");
                }
            }
        });

        return view;
    }
}
