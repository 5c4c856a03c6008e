/*
 * Picks between two variants of the 21 game and opens OyunEkrani. The choice is passed only
 * through the static flag OyunEkrani.OYUN_TURU_SADECE_21, which is set just before each
 * startActivity: true for the first button and false for the second.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Giris_yirmibir extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris_yirmibir);

        TextView tv_sadece21 = findViewById(R.id.tv_sec_sadece21);
        tv_sadece21.setOnClickListener(v -> {
            OyunEkrani.OYUN_TURU_SADECE_21 = true;
            Intent intent = new Intent(Giris_yirmibir.this, OyunEkrani.class);
            startActivity(intent);
        });

        TextView tv_artmali = findViewById(R.id.tv_sec_artmali);
        tv_artmali.setOnClickListener(v -> {
            OyunEkrani.OYUN_TURU_SADECE_21 = false;
            Intent intent = new Intent(Giris_yirmibir.this, OyunEkrani.class);
            startActivity(intent);
        });


    }
}
