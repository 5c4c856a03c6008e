/*
 * Holds one shared static string, ISLEMLER, which SonucaUlas passes to birIslemGelsin.
 */
package com.lanberel.matematik_oyunlari_math_games;

public class StatiklerSnf {

    public static String ISLEMLER = "1";

}
