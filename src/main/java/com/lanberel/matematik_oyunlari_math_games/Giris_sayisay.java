/*
 * Menu of six counting modes. Each button stores its mode in the static Sayisay.OYUNTURU and then
 * starts Sayisay, so the mode travels through that static field and not through the Intent. At the
 * end of onCreate the banner ad is loaded, unless the ad flag read through YardimciSinif is true;
 * in that case the whole ad layout is hidden instead.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Giris_sayisay extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris_sayisay);

        TextView tv_birer = findViewById(R.id.tv_sec_say_birer);
        tv_birer.setOnClickListener(v -> {
            // The mode is assigned before startActivity, and the Intent itself carries no extras.
            // The five buttons below follow the same pattern, each with its own mode constant.
            Sayisay.OYUNTURU = Sayisay.SecilenBolumTuru.BIRERLI_SAY;// birerli say basarak git
            Intent intent = new Intent(Giris_sayisay.this, Sayisay.class);
            startActivity(intent);
            reklamGoster();

        });
        TextView tv_iki_cift = findViewById(R.id.tv_sec_say_ikiser_cift);
        tv_iki_cift.setOnClickListener(v -> {
            Sayisay.OYUNTURU = Sayisay.SecilenBolumTuru.IKISERLI_SAY_CIFTSAYILAR;
            Intent intent = new Intent(Giris_sayisay.this, Sayisay.class);
            startActivity(intent);
            reklamGoster();

        });

        TextView tv_iki_tek = findViewById(R.id.tv_sec_say_ikiser_tek);
        tv_iki_tek.setOnClickListener(v -> {
            Sayisay.OYUNTURU = Sayisay.SecilenBolumTuru.IKISERLI_SAY_TEKSAYILAR;
            Intent intent = new Intent(Giris_sayisay.this, Sayisay.class);
            startActivity(intent);
            reklamGoster();

        });
        TextView tv_beser = findViewById(R.id.tv_sec_say_beser);
        tv_beser.setOnClickListener(v -> {
            Sayisay.OYUNTURU = Sayisay.SecilenBolumTuru.BESERLI_SAY;
            Intent intent = new Intent(Giris_sayisay.this, Sayisay.class);
            startActivity(intent);
            reklamGoster();

        });
        TextView tv_on = findViewById(R.id.tv_sec_say_on);
        tv_on.setOnClickListener(v -> {
            Sayisay.OYUNTURU = Sayisay.SecilenBolumTuru.ONARLI_SAY;
            Intent intent = new Intent(Giris_sayisay.this, Sayisay.class);
            startActivity(intent);
            reklamGoster();

        });
        TextView tv_geri_bir = findViewById(R.id.tv_sec_say_geri_bir);
        tv_geri_bir.setOnClickListener(v -> {
            Sayisay.OYUNTURU = Sayisay.SecilenBolumTuru.GERIYE_DOGRU_SAY_BIR;
            Intent intent = new Intent(Giris_sayisay.this, Sayisay.class);
            startActivity(intent);
            reklamGoster();

        });

        reklamlariYukle();
    }

    private void reklamlariYukle() {
        YardimciSinif yrdsnf = new YardimciSinif(this);
        // A true result hides the ad container and skips the ad request entirely. A false result
        // loads the banner.
        if(yrdsnf.default_reklam_oku(this)){
            LinearLayout lyt_reklam = findViewById(R.id.lyt_reklam);
            lyt_reklam.setVisibility(View.GONE);
        }else{
            bannerYukle();

        }
    }

    private void bannerYukle(){
        AdView adView = findViewById(R.id.adView);
        // A plain request with no extras is built each time onCreate runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void reklamGoster() {

    }
}
