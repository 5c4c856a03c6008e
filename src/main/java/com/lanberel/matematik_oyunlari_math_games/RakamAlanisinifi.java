package com.lanberel.matematik_oyunlari_math_games;

/**
 * The number grid of the counting and sum games: the 49 cells that Sayisay and OyunEkrani build,
 * which YardimciSinif saves for the free mode.
 */
class RakamAlanisinifi {
    public Frm_Daireler[] daireler;
}
