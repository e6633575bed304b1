package com.valrilix.bilmeceler;

/**
 * Tek bir bilmece. Cevap veritabanindaki gibi (Base64) tutulur; Okundu ve Favori 0 ya da 1'dir.
 */
public class Bilmece {
    private int Id, Okundu, Favori;
    private String Bilmece, Cevap;

    public Bilmece(int id, String bilmece, String cevap, int okundu, int favori) {
        Id = id;
        Bilmece = bilmece;
        Cevap = cevap;
        Okundu = okundu;
        Favori = favori;
    }

    public int getId() {
        return Id;
    }

    public String getBilmece() {
        return Bilmece;
    }

    //Listede gosterilecek kisa metin: bilmecenin ilk satiri
    public String getBilmeceKisa() {
        return Bilmece.split("\n")[0];
    }

    public String getCevap() {
        return Cevap;
    }

    public int getOkundu() {
        return Okundu;
    }

    public int getFavori() {
        return Favori;
    }

    public void setOkundu(int okundu) {
        Okundu = okundu;
    }

    public void setFavori(int favori) {
        Favori = favori;
    }
}
