/*
 * Lets the player choose which of the four operations to practise, shows the stored level of each,
 * and opens the next screen. The choice is kept as a string of the digits 1 to 4 in checkbox
 * order. islemNumaralariniBelirle rebuilds that string from the four checkboxes on every click and
 * every resume. onResume first restores the levels and the saved checkboxes through YardimciSinif.
 * On start the string is saved both to StatiklerSnf.ISLEMLER and through YardimciSinif, and then
 * the static mode field picks the target activity.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Giris_dortislem extends AppCompatActivity implements View.OnClickListener {

    TextView   tv_seviye_toplama, tv_seviye_cikarma, tv_seviye_carpma, tv_seviye_bolme;
    CheckBox cb_toplama1, cb_cikarma2, cb_carpma3, cb_bolme4;
    /**
     * Holds the current selection string. It is overwritten on each resume and on each checkbox
     * click.
     */
    String islemler ="1";
    /**
     * The caller sets this before this screen starts: 1 opens Testcoz, 2 opens Dortislem, and any
     * other value opens SonucaUlas. Because it is static, it keeps the last value that any screen
     * set.
     */
    public static int TESTCOZMEICINMI_TEST1_DORT2_SONUC3 = 2;

    YardimciSinif yrdsnf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris_dortislem);

        yrdsnf = new YardimciSinif(this);
        nesneleriTanimla();
    }

    private void nesneleriTanimla(){
        tv_seviye_toplama = findViewById(R.id.tv_dortislem_seviye_toplama);
        tv_seviye_cikarma = findViewById(R.id.tv_dortislem_seviye_cikarma);
        tv_seviye_carpma =  findViewById(R.id.tv_dortislem_seviye_carpma);
        tv_seviye_bolme =   findViewById(R.id.tv_dortislem_seviye_bolme);

        cb_toplama1 = findViewById(R.id.cb_dortislem_toplama);
        cb_cikarma2 = findViewById(R.id.cb_dortislem_cikarma);
        cb_carpma3 =  findViewById(R.id.cb_dortislem_carpma);
        cb_bolme4 =   findViewById(R.id.cb_dortislem_bolme);

        cb_toplama1.setOnClickListener(this);
        cb_cikarma2.setOnClickListener(this);
        cb_carpma3.setOnClickListener(this);
        cb_bolme4.setOnClickListener(this);


        TextView tv_gec = findViewById(R.id.tv_baslat_dortislem);
        tv_gec.setOnClickListener(v -> {
            // The string is rebuilt before it is saved, so it matches the boxes and is never
            // empty. The saved selection is what mevcutSeviyeyiAl restores on the next resume.
            islemNumaralariniBelirle();
            StatiklerSnf.ISLEMLER= islemler;
            yrdsnf.yaz_default_dortislem_secimler(islemler);
            Intent intent = null;
           // Testcoz , Dortislem , SonucaUlas
            if(TESTCOZMEICINMI_TEST1_DORT2_SONUC3==1)
                intent = new Intent(Giris_dortislem.this, Testcoz.class);
            else if(TESTCOZMEICINMI_TEST1_DORT2_SONUC3==2)
                intent = new Intent(Giris_dortislem.this, Dortislem.class);
            else
                intent = new Intent(Giris_dortislem.this, SonucaUlas.class);

            startActivity(intent);
        });

        TextView tv_seviyesifirla = findViewById(R.id.tv_dorislemgiris_seviye_sifirla);
        tv_seviyesifirla.setOnClickListener(v -> {
            seviyeleriSifirla();

        });
    }

    private void seviyeleriSifirla() {

        // The keys "1" to "4" are the same digit codes used in the selection string, and each
        // operation goes back to level 1.
        yrdsnf.yaz_default_dortislem_seviye(1, "1");
        yrdsnf.yaz_default_dortislem_seviye(1, "2");
        yrdsnf.yaz_default_dortislem_seviye(1, "3");
        yrdsnf.yaz_default_dortislem_seviye(1, "4");

        // Running onResume again re-reads the levels into the text views. It also resets the
        // checkboxes to the last saved selection, which discards any ticks that were not saved.
        onResume();
    }

    @Override
    public void onClick(View v) {
        // Each tick refreshes islemler at once. Unticking the last box triggers the
        // empty-selection rule below.
        islemNumaralariniBelirle();

    }

    private void islemNumaralariniBelirle() {



        // Example: with addition and division ticked the result is "14"; with subtraction alone it
        // is "2".
        islemler = "";

        if(cb_toplama1.isChecked())
            islemler +="1";
        if(cb_cikarma2.isChecked())
            islemler +="2";
        if(cb_carpma3.isChecked())
            islemler +="3";
        if(cb_bolme4.isChecked())
            islemler +="4";

        Log.i("islemlerneler","evet: "+ islemler);

        if(islemler.equals("")){
            // The toast is posted to the main looper, so it is queued and shown after the current
            // handler returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String toast_mesaji = getString(R.string.birislemsec);
                    Toast.makeText(Giris_dortislem.this,  toast_mesaji, Toast.LENGTH_LONG).show();
                }
            });
            // Addition is forced on and the method calls itself, which yields "1". The recursion
            // ends because a box is now checked.
            cb_toplama1.setChecked(true);
            islemNumaralariniBelirle();

        }




    }


    @Override
    protected void onResume() {
        super.onResume();
        mevcutSeviyeyiAl();
        islemNumaralariniBelirle();
    }

    private void mevcutSeviyeyiAl() {

        int seviye1;
        int seviye2;
        int seviye3;
        int seviye4;

            seviye1 = yrdsnf.oku_default_dortislem_seviye("1");
            seviye2 = yrdsnf.oku_default_dortislem_seviye("2");
            seviye3 = yrdsnf.oku_default_dortislem_seviye("3");
            seviye4 = yrdsnf.oku_default_dortislem_seviye("4");
            tv_seviye_toplama.setText(String.valueOf(seviye1));
            tv_seviye_cikarma.setText(String.valueOf(seviye2));
            tv_seviye_carpma.setText(String.valueOf(seviye3));
            tv_seviye_bolme.setText(String.valueOf(seviye4));

            Log.i("charlar", "chr: "+yrdsnf.oku_default_dortislem_secimler());

        // All boxes are cleared first, so only the digits in the saved string end up checked. The
        // switch ignores characters other than 1 to 4. An empty saved string leaves every box
        // unchecked until onResume's next step forces addition.
        cb_toplama1.setChecked(false);
        cb_cikarma2.setChecked(false);
        cb_carpma3.setChecked(false);
        cb_bolme4.setChecked(false);

        char[] chars1 = yrdsnf.oku_default_dortislem_secimler().toCharArray();
        for (char chr : chars1){
            switch (Character.toString(chr)){
                case "1":
                    cb_toplama1.setChecked(true);break;
                case "2":
                    cb_cikarma2.setChecked(true);break;
                case "3":
                    cb_carpma3.setChecked(true);break;
                case "4":
                    cb_bolme4.setChecked(true);break;
            }
        }





    }



}
