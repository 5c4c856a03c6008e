/*
 * Eleven constants with no fields or methods: five end in SERBEST and six begin with SKOR_SAY.
 */
package com.lanberel.matematik_oyunlari_math_games;

public enum KayitAdlari {
    HEDEF_SERBEST,
    SKOR_SERBEST,
    BASARILI_TIK_SERBEST,
    RAKAMLAR_SERBEST,
    GORUNURLUK_SERBEST,
    SKOR_SAY_BIRER,
    SKOR_SAY_IKISER_CIFT,
    SKOR_SAY_IKISER_TEK,
    SKOR_SAY_BESER,
    SKOR_SAY_ONAR,
    SKOR_SAY_GERI_BIR,

}
