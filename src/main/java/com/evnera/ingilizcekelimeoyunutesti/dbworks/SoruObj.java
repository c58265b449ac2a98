package com.evnera.ingilizcekelimeoyunutesti.dbworks;

//veritabanından çektiğimiz her soru verisi bir Soru nesnesi olarak ele alınır.
//bu nesnenin amacı verinin başka class'lar tarafından ele alınmasını kolaylaştırmaktır.
public class SoruObj {

    /**
     * Holds the sira column of the row. It stays 0 and the strings stay null until the setters
     * run.
     */
    int id;
    String kelime;
    String anlam;

    public String getAnlam() {
        return anlam;
    }

    public void setAnlam(String anlam) {
        this.anlam = anlam;
    }

    public String getKelime() {
        return kelime;
    }

    public void setKelime(String kelime) {
        this.kelime = kelime;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}
