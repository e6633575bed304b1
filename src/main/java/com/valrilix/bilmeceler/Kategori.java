/*
 * Holds one category's internal name, display title and icon resource id, and turns the name into
 * an SQL WHERE fragment. KategoriGridAdapter sends these three values as intent extras, and
 * KayitlarAktivity rebuilds a Kategori from them and passes getWhere's result to a DB query.
 */
package com.valrilix.bilmeceler;

public class Kategori {
    /**
     * Adi starts as "" so the switch in getWhere gets no null from the no-argument constructor;
     * Baslik has no default and stays null until it is set.
     */
    private String Adi="",Baslik;
    private int IkonId;

    public Kategori(){}

    public Kategori(String adi, String baslik, int ikonId) {
        Adi = adi;
        Baslik = baslik;
        IkonId = ikonId;
    }

    public String getAdi() {
        return Adi;
    }

    public String getBaslik() {
        return Baslik;
    }

    public int getIkonId() {
        return IkonId;
    }

    public void setAdi(String adi) {
        Adi = adi;
    }

    public void setBaslik(String baslik) {
        Baslik = baslik;
    }

    public void setIkonId(int ikonId) {
        IkonId = ikonId;
    }

    //Kategori adina gore where ifadesi olusturulacak
    // (KayitlarAktivity ile GosterActivity ayni listeyi ayni sirayla yuklesin diye tek yerde)
    public String getWhere(){
        // Each fragment starts with a space so it can be appended after the query text; for
        // example "Okunmamis" gives " WHERE Okundu='0'". Any name not listed, including the
        // default "", leaves this empty, meaning no filter, and matching is exact and
        // case-sensitive.
        String where="";
        switch (Adi){

            case "Klasik":
                where=" WHERE Kategori='Klasik Bilmeceler'";
                break;
            case "Komik":
                where=" WHERE Kategori='Komik Bilmeceler'";
                break;
            case "Cocuk":
                where=" WHERE Kategori='Çocuk Bilmeceleri'";
                break;
            case "Sasirtici":
                where=" WHERE Kategori='Şaşırtıcı Bilmeceler'";
                break;
            case "Ilginc":
                where=" WHERE Kategori='İlginç Bilmeceler'";
                break;
            case "Zor":
                where=" WHERE Kategori='Zor Bilmeceler'";
                break;
            case "Manili":
                where=" WHERE Kategori='Manili Bilmeceler'";
                break;
            case "Sacma":
                where=" WHERE Kategori='Saçma Bilmeceler'";
                break;
            case "ZekaMantik":
                where=" WHERE Kategori='Zeka Mantık Soruları'";
                break;
            case "Favori":
                where=" WHERE Favori='1'";
                break;
            case "Okunmamis":
                where=" WHERE Okundu='0'";
                break;
            default:
                break;
        }
        return where;
    }
}
