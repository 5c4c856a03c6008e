/*
 * Plain holder grouping one cell's views, its number and id, and its hidden and selected flags,
 * with no behavior.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class Frm_Daireler {
    public boolean gizlendimi;
    public TextView tv_odalar_1_49;
    public LinearLayout lyt_kat;
    public FrameLayout frm_daireler_1_49;
    public int rakami, daire_id;
    boolean secildi;
}
