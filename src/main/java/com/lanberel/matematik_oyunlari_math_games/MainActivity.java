/*
 * Home menu of the app. onCreate starts the Mobile Ads SDK, then either hides the ad area or loads
 * a banner and one interstitial. It also wires the buttons that open the game entry screens and
 * restores the saved sound setting. Each game button starts its screen and then calls
 * gecisReklamiGoster, which shows the interstitial if one is loaded and otherwise asks Play for
 * the in-app review flow. The three arithmetic buttons all open the same entry screen; each first
 * sets Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3 to 1, 3 or 2 to tell it which game
 * follows.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class MainActivity extends AppCompatActivity {
    YardimciSinif yrdsnf;
    CheckBox cb_ses;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        yrdsnf = new YardimciSinif(this);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {});
        // This runs right after SDK initialisation, so the configuration is in place before the
        // first banner or interstitial request below.
        yrdsnf.admob_reklam_reqConfigTestCihazlariicin();

        reklamlariYukle();

        TextView tv_haydisay = findViewById(R.id.tv_haydi_say);
        tv_haydisay.setOnClickListener(v -> {

            Intent intent = new Intent(MainActivity.this, Giris_sayisay.class);
            startActivity(intent);
            gecisReklamiGoster();
        });

        TextView tv_haydi21 = findViewById(R.id.tv_haydi_topla21);
        tv_haydi21.setOnClickListener(v -> {

            Intent intent = new Intent(MainActivity.this, Giris_yirmibir.class);
            startActivity(intent);
            gecisReklamiGoster();
        });

        TextView tv_testcoz = findViewById(R.id.tv_haydi_testcoz);
        tv_testcoz.setOnClickListener(v -> {
            // 1 makes the entry screen continue to Testcoz. In the buttons below, 3 means
            // SonucaUlas and 2 means Dortislem.
            Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3 =1;
            Intent intent = new Intent(MainActivity.this, Giris_dortislem.class);
            startActivity(intent);
            gecisReklamiGoster();
        });

        TextView tv_sonucaulas = findViewById(R.id.tv_haydi_sonucaulas);
        tv_sonucaulas.setOnClickListener(v -> {
            Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3 =3;
            Intent intent = new Intent(MainActivity.this, Giris_dortislem.class);
            startActivity(intent);
            gecisReklamiGoster();
        });

        TextView tv_dortislem = findViewById(R.id.tv_haydi_dortislem);
        tv_dortislem.setOnClickListener(v -> {
            Giris_dortislem.TESTCOZMEICINMI_TEST1_DORT2_SONUC3 =2;
            Intent intent = new Intent(MainActivity.this, Giris_dortislem.class);
            startActivity(intent);
            gecisReklamiGoster();
        });


        // The market and share buttons open without the interstitial or the review prompt.
        LinearLayout lyt_market = findViewById(R.id.lyt_market);
        lyt_market.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, Market.class);
            startActivity(intent);
        });



        LinearLayout lyt_paylas = findViewById(R.id.lyt_uygulamayipaylas);
        lyt_paylas.setOnClickListener(v -> {
            uygulamayiPaylas();
        });

        // tv_ses and cb_ses are looked up here, before kayitliSesBilgisiniAl first uses them.
        tv_ses = findViewById(R.id.tv_sesacikkapali);
        cb_ses = findViewById(R.id.cb_ses);
        cb_ses.setOnClickListener(v -> {
            cb_ses_tiklandi();
        });

        kayitliSesBilgisiniAl();
    }

    TextView tv_ses;
    /**
     * Sets the checkbox from the stored value, then picks the label: the on text when the box is
     * checked, and the off text otherwise.
     */
    private void kayitliSesBilgisiniAl() {
        cb_ses.setChecked(yrdsnf.oku_sesacikmi(this));
        String metin = getString(R.string.ses_acik);
        if(cb_ses.isChecked()==false)
            metin = getString(R.string.ses_kapali);
        tv_ses.setText(metin);
    }

    private void cb_ses_tiklandi() {
        // The click has already toggled the box, so its new state is written first. Reading it
        // back then makes the label follow what was stored.
        yrdsnf.yaz_sesacikmi(this, cb_ses.isChecked());
        kayitliSesBilgisiniAl();
    }

    private void reklamlariYukle() {
        // When the flag is true, neither ad is requested. mInterstitialAd then stays null, and
        // every game button falls through to the review prompt.
        if(yrdsnf.default_reklam_oku(this)){
            LinearLayout lyt_reklam = findViewById(R.id.lyt_reklam);
            lyt_reklam.setVisibility(View.GONE);
        }else{
            bannerYukle();
            gecisYukle();
        }
    }


    private void bannerYukle(){
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * This is non-null only from a successful load until the ad is dismissed or fails to show.
     * gecisYukle runs only from onCreate, so once the ad has been shown, later taps get the review
     * prompt instead.
     */
    private InterstitialAd mInterstitialAd;

    private void gecisYukle() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. Until onAdLoaded runs, a tap finds the field null and goes to
        // the review prompt.
        InterstitialAd.load(this,getString(R.string.reklam_gecis_kimlik), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The callback is attached to each ad as soon as it arrives, so the
                        // dismiss and failure hooks can clear the field.
                        gecisReklamiDinleyicisi();
                        Log.i("reklam", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("reklam", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    private void gecisReklamiDinleyicisi() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("reklam_dinle", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("reklam_dinle", "Ad dismissed fullscreen content.");
                mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("reklam_dinle", "Ad failed to show fullscreen content.");
                mInterstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("reklam_dinle", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("reklam_dinle", "Ad showed fullscreen content.");
            }
        });
    }

    /**
     * Each game button calls this after startActivity, and the ad is shown with this activity as
     * its host.
     */
    private void gecisReklamiGoster() {

        if (mInterstitialAd != null){
            mInterstitialAd.show(MainActivity.this);
        }
        else {
            Log.d("reklam_gecis", "Reklam henüz hazır değil. Oylama soralım.");
            marketOylamaSor();
        }
    }

    /**
     * Both the request and the launch are asynchronous Play tasks. If the request fails, nothing
     * is shown and nothing is logged.
     */
    void marketOylamaSor(){
        Log.i("ad_market","başladı");

        ReviewManager manager = ReviewManagerFactory.create(MainActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();

        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });



    }

    /**
     * Sends a plain-text share through a chooser. The body is a newline, the recommendation string
     * and a blank line, followed by the store link and two newlines. Any exception while building
     * or starting the chooser is caught and ignored.
     */
    private void uygulamayiPaylas(){
        try
        {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareSub = "My application name";
            String shareBody = "\n"+getString(R.string.uygulama_oner)+"\n\n";
            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody+"https://play.google.com/store/apps/details?id=com.lanberel.matematik_oyunlari_math_games"+"\n\n");
            startActivity(Intent.createChooser(myIntent, "choose one"));
        }
        catch(Exception e)
        {
        }
    }
}
