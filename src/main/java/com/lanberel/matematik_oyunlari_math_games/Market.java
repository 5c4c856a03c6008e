/*
 * Sells one one-time in-app product through Google Play Billing and restores earlier purchases of
 * it. On creation a BillingClient is built with this activity as its purchase listener and
 * connected; when setup reports OK, the product details are queried and the two text buttons are
 * shown and enabled. The buy button starts the billing flow with the cached ProductDetails, and
 * results come back in onPurchasesUpdated, which acknowledges new purchases and then runs the
 * restore query. Restore asks for owned in-app purchases and, if the configured product is
 * PURCHASED, sets REKLAMGOSTERME and passes true to YardimciSinif.
 */
package com.lanberel.matematik_oyunlari_math_games;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public class Market extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Static, so other code can read it as Market.REKLAMGOSTERME; it is set to true only by
     * restore when a PURCHASED entry for the product is found, and no code here sets it back to
     * false.
     */
    public static boolean REKLAMGOSTERME = false;
    private BillingClient billingClient;
    /**
     * Placeholder price text, replaced by the store's formatted price once product details arrive.
     */
    String reklamsizsurumUcresi = "Boş";
    /**
     * Stays null until the product details query succeeds, and satinAl checks for that null.
     */
    ProductDetails dtyReklamsiz;
    TextView tv_reklamlariKaldir, tv_reklamgeriyukle;
    /**
     * Set back to false whenever a restore query finishes, on both the found and not-found paths.
     */
    boolean tiklamavar = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market);

        tv_reklamlariKaldir = findViewById(R.id.tv_market_reklamlarikaldir);
        // The lambda reads dtyReklamsiz at click time, so a click made before the details query
        // returns reaches the null branch of satinAl.
        tv_reklamlariKaldir.setOnClickListener(v -> satinAl(dtyReklamsiz));

        tv_reklamgeriyukle = findViewById(R.id.tv_market_geriyukle);
        tv_reklamgeriyukle.setOnClickListener(v -> eskiSatinalmalarimiYukle());

        // Runs after both views are bound, because the connection callbacks change their
        // visibility and enabled state.
        satinAlOnHazirlik();

    }

    private void satinAlOnHazirlik(){
        Log.i("satinal","işlem başladı.");
        // The builder is given enablePendingPurchases, which the billing library requires, and
        // this activity as the listener that receives purchase results.
        billingClient = BillingClient.newBuilder(Market.this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup queries products and enables the buttons; any other response
                // code leaves the buttons as the layout defines them.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    Log.i("satinal","aktiflestir");
                    skuAyarlariniAl();
                    buttonlariAyarla(true);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i("satinal","pasiflestir");
                // After a disconnect both buttons are hidden and disabled, so no purchase can be
                // launched on a dead connection.
                buttonlariAyarla(false);
                Toast.makeText(Market.this,"Ödeme sistemi şuanda geçerli değil",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void skuAyarlariniAl(){

        // The product id comes from a string resource, and the same resource is compared again
        // when details arrive and during restore, so all three uses must agree.
        ImmutableList<QueryProductDetailsParams.Product> productList= ImmutableList.of(
                QueryProductDetailsParams
                        .Product.newBuilder()
                        .setProductId(getResources().getString(R.string.reklamsizsatinalmakimlik))
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        Log.i("satinal","dty: 1");

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        Log.i("satinal","dty: 2");

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams, (billingResult, productDetailsList) -> {
                    // check billingResult
                    // process returned productDetailsList

                    Log.i("satinal","dty: 3 + " + billingResult + " adet: " + productDetailsList.size());

                    // 0 is the value of BillingResponseCode.OK, so details are only read from a
                    // successful query.
                    if (billingResult.getResponseCode() == 0){
                        for (ProductDetails dty:productDetailsList){
                            Log.i("satinal","dty:" + dty.getTitle());
                            String productId = dty.getProductId();

                            // The price comes from the one-time offer details, which belong to
                            // INAPP products such as the one queried here.
                            String formattedPrice = Objects.requireNonNull(dty.getOneTimePurchaseOfferDetails()).getFormattedPrice();

                            // Only the product with the configured id is cached and its price
                            // shown, for example turning the button text into the buy label
                            // followed by the price in brackets.
                            if (getResources().getString(R.string.reklamsizsatinalmakimlik).equals(productId)){
                                reklamsizsurumUcresi = formattedPrice;
                                dtyReklamsiz = dty;
                                String ucret = "Satın Al (" + reklamsizsurumUcresi + ")";
                                tv_reklamlariKaldir.setText(ucret);
                            }
                        }
                    }
                }
        );
    }

    /**
     * For true, the visibility change is posted to the view's queue, and the enable post below is
     * queued after it, so the buttons become visible before they are enabled.
     */
    private void buttonlariAyarla(boolean etkinmi){
        if (etkinmi == true){
            tv_reklamgeriyukle.post(() -> {
                tv_reklamlariKaldir.setVisibility(View.VISIBLE);
                tv_reklamgeriyukle.setVisibility(View.VISIBLE);
            });
            Log.e("gosterildi","evet");
        }else{
            tv_reklamlariKaldir.setVisibility(View.INVISIBLE);
            tv_reklamgeriyukle.setVisibility(View.INVISIBLE);
        }

        tv_reklamgeriyukle.post(() -> {
            tv_reklamlariKaldir.setEnabled(etkinmi);
            tv_reklamgeriyukle.setEnabled(etkinmi);
        });
    }

    /**
     * A null argument means the details have not loaded yet, so the user is asked to retry instead
     * of starting a flow.
     */
    private void satinAl(ProductDetails pylDty){
        if (pylDty != null){
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(pylDty)
                                    .build()
                    );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            // Launch the billing flow
            BillingResult billingResult = billingClient.launchBillingFlow(Market.this, billingFlowParams);
            // launchBillingFlow only opens the purchase screen; the actual result arrives later in
            // onPurchasesUpdated.
            Log.i("satinalmaresult", "result:" + billingResult);
        }else{
            Toast.makeText(Market.this,"Hazırlanıyor! Birkaç saniye sonra tekrar deneyin.",Toast.LENGTH_LONG).show();
        }
    }

    private void eskiSatinalmalarimiYukle() {
        Toast.makeText(Market.this,"İnceleniyor.",Toast.LENGTH_LONG).show();
        // The owned INAPP purchases are fetched asynchronously, and the callback passes the list
        // on without checking the result code.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                (billingResult, list) -> {
                    Log.i("gecmisdeneme","buradayız");
                    eskiSatinalamalarAdim2(list);
                }
        );
    }

    private void eskiSatinalamalarAdim2(List<Purchase> purchaseList){
        // A null or empty list skips the scan and reports that no earlier purchase was found.
        if (purchaseList != null && purchaseList.size() != 0){
            boolean bunlariYaparmisiniz = false;
            for (Purchase odeme: purchaseList) {
                // Only the first product id of each purchase is compared with the configured id.
                String satinAlinanId = odeme.getSkus().get(0);
                if (satinAlinanId.equals(getResources().getString(R.string.reklamsizsatinalmakimlik))){
                    // Pending or other states do not count, so a purchase must be completed before
                    // the flag is set.
                    if (odeme.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        REKLAMGOSTERME = true;
                        odeme.getOrderId();
                        bunlariYaparmisiniz = true;
                    }
                }
            }

            Log.i("gecmisler","ne: " + purchaseList);
            // A final copy is needed because the lambda below captures the local variable.
            boolean finalBunlariYaparmisiniz = bunlariYaparmisiniz;
            runOnUiThread(() -> {

                if (finalBunlariYaparmisiniz){
                    Toast.makeText(Market.this,"Teşekkürler! Uygulamamızı reklamsız olarak kullanabilirsiniz.",Toast.LENGTH_LONG).show();
                    // This is reached only when a matching completed purchase was found, so only
                    // true is ever passed from here.
                    bilgiyiDefaultaKaydet(true);
                }else{
                    Toast.makeText(Market.this,"Herhangi bir satın alma bulunamadı.",Toast.LENGTH_LONG).show();
                }
                tiklamavar = false;
            });
        }else{
            tiklamavar = false;
            Toast.makeText(Market.this,"Eski satın alma bilgisi bulunamadı.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // An OK result with a list hands each purchase to handlePurchase; cancelled, already-owned
        // and every other code each get their own toast.
        if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(Market.this,"Satın alma iptal edildi.",Toast.LENGTH_LONG).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(Market.this,"Bu ürünü zaten satın almışsınız.",Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(Market.this,"Bir hata meydana geldi. Lütfen daha sonra tekrar deneyin.",Toast.LENGTH_LONG).show();
        }
    }

    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Play requires completed purchases to be acknowledged; ones that are already
            // acknowledged, or not yet PURCHASED, are skipped.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        Log.d("purchase", "Purchase Acknowledged");
                    }
                });
            }
        }

        Log.i("purchasesss", "p: " + purchase);
        Log.i("purchasesss_orderid", "p: " + purchase.getOrderId());
        Log.i("purchase_adimiz", "p: " + purchase.getSkus().get(0));

        // After every purchase update the restore query runs, whatever the purchase state, and
        // that query is what sets the flag and shows the thank-you toast; it can start before the
        // acknowledgement callback fires.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                eskiSatinalmalarimiYukle();
            }
        });
    }


    /**
     * Builds a YardimciSinif for this activity and passes it the flag through default_reklam_yaz.
     */
    private void bilgiyiDefaultaKaydet(boolean bilgi){
        YardimciSinif YS = new YardimciSinif(this);
        YS.default_reklam_yaz(this,bilgi);
    }
}
