package com.valrilix.bilmeceler;

public class Kategori {
    /**
     * Adi starts as an empty string so a Kategori from the no-arg constructor can still go through
     * a string switch, which throws on null. Baslik stays null until it is set.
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
}
