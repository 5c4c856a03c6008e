package com.lanberel.matematik_oyunlari_math_games;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the questions of Dortislem, Testcoz and SonucaUlas, their choices, and checks an answer.
 */
public class YardimciSinifDortislem {

    /**
     * The operation of the question on screen: 1 addition, 2 subtraction, 3 multiplication,
     * 4 division; 0 before the first question.
     */
    public static int EKRANDAKIISLEM = 0;

    private final Context context;
    private final YardimciSinif yrdsnf;

    public YardimciSinifDortislem(Context context) {
        this.context = context;
        yrdsnf = new YardimciSinif(context);
    }

    /**
     * Picks one of the operations in islemler (digits "1" to "4") and returns "a S b;c", for
     * example "12 + 7;19". The numbers grow with seviye and start at enKucuk; subtraction never
     * goes below 0 and division always comes out whole.
     */
    public String birIslemGelsin(int seviye, int enKucuk, String islemler) {
        if (seviye < 1) seviye = 1;
        char secilen = islemler.charAt(yrdsnf.rastgeleSayiVer(0, islemler.length() - 1));
        EKRANDAKIISLEM = secilen - '0';

        int sayi1, sayi2, sonuc;
        switch (EKRANDAKIISLEM) {
            case 2: //çıkarma: ikinci sayı birinciden büyük olamaz
                sayi1 = yrdsnf.rastgeleSayiVer(enKucuk, 5 + 5 * seviye);
                sayi2 = yrdsnf.rastgeleSayiVer(enKucuk, sayi1);
                sonuc = sayi1 - sayi2;
                break;
            case 3: //çarpma
                sayi1 = yrdsnf.rastgeleSayiVer(enKucuk, 3 + seviye);
                sayi2 = yrdsnf.rastgeleSayiVer(enKucuk, 3 + seviye);
                sonuc = sayi1 * sayi2;
                break;
            case 4: //bölme: bölünen, bölen ile bölümün çarpımıdır
                sayi2 = yrdsnf.rastgeleSayiVer(Math.max(enKucuk, 1), 3 + seviye);
                sonuc = yrdsnf.rastgeleSayiVer(enKucuk, 3 + seviye);
                sayi1 = sayi2 * sonuc;
                break;
            default: //toplama
                EKRANDAKIISLEM = 1;
                sayi1 = yrdsnf.rastgeleSayiVer(enKucuk, 5 + 5 * seviye);
                sayi2 = yrdsnf.rastgeleSayiVer(enKucuk, 5 + 5 * seviye);
                sonuc = sayi1 + sayi2;
        }
        return sayi1 + " " + simge(EKRANDAKIISLEM) + " " + sayi2 + ";" + sonuc;
    }

    /**
     * Wrong choices for Testcoz: numbers near the right result, none below 0 and none equal to it.
     */
    public List<Integer> dortIslemSecenekleriGetir(String sayi1, String sayi2, String simge, int dogruSonuc) {
        Set<Integer> secenekler = new LinkedHashSet<>();
        for (int fark : new int[]{1, -1, 2, -2, 10, -10}) {
            if (dogruSonuc + fark >= 0) secenekler.add(dogruSonuc + fark);
        }
        return new ArrayList<>(secenekler);
    }

    /**
     * Up to 7 extra number tiles for SonucaUlas, near the two right numbers and different from
     * them.
     */
    public List<Integer> sonucaUlasSecenekleriGetir(String sayi1, String sayi2, String simge, int sonuc) {
        int ilk = Integer.parseInt(sayi1);
        int ikinci = Integer.parseInt(sayi2);
        Set<Integer> secenekler = new LinkedHashSet<>();
        for (int fark : new int[]{1, -1, 2, -2, 3, -3, 5}) {
            for (int sayi : new int[]{ilk + fark, ikinci + fark}) {
                if (sayi >= 0 && sayi != ilk && sayi != ikinci && secenekler.size() < 7) secenekler.add(sayi);
            }
        }
        return new ArrayList<>(secenekler);
    }

    /**
     * True when sayi1 simge sayi2 gives exactly sonuc. An empty or non-numeric box, an unknown
     * sign, division by 0 or a division that does not come out whole is false.
     */
    public boolean islemveSonucuDogrumu(String sayi1, String sayi2, String simge, int sonuc) {
        long ilk, ikinci;
        try {
            ilk = Long.parseLong(sayi1.trim());
            ikinci = Long.parseLong(sayi2.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (simge.equals(simge(1))) return ilk + ikinci == sonuc;
        if (simge.equals(simge(2))) return ilk - ikinci == sonuc;
        if (simge.equals(simge(3))) return ilk * ikinci == sonuc;
        if (simge.equals(simge(4))) return ikinci != 0 && ilk % ikinci == 0 && ilk / ikinci == sonuc;
        return false;
    }

    private String simge(int islem) {
        switch (islem) {
            case 2: return context.getString(R.string.simge_cikarma);
            case 3: return context.getString(R.string.simge_carpma);
            case 4: return context.getString(R.string.simge_bolme);
            default: return context.getString(R.string.simge_toplama);
        }
    }
}
