/*
 * Tests the Market screen against the billing stub. Each test registers products and purchases in
 * BillingClient's static lists, opens Market from the main menu and clicks its buy or restore
 * button. Results are read from the price label, the latest toast, the purchase's acknowledged
 * flag and the ad-free flag from default_reklam_oku.
 */
package com.lanberel.matematik_oyunlari_math_games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MarketTest extends EkranTesti {
    private static final String REKLAMSIZ = "reklamsiz_surum";

    @After
    public void magazayiTemizle() {
        // The lists are static and outlive a test, so clearing them keeps one test's purchases
        // from reaching the next.
        BillingClient.TEST_PRODUCTS.clear();
        BillingClient.TEST_PURCHASES.clear();
    }

    private static Market marketiAc() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        tikla(menu, R.id.lyt_market);
        // The stub answers through posts to the main looper, and the screen is read only after
        // bekle(100).
        Market market = Robolectric.buildActivity(Market.class, sonrakiEkran(menu, Market.class)).setup().get();
        bekle(100);
        return market;
    }

    @Test
    public void satinAlinanReklamsizSurum_kaydedilirReklamlarGizlenir() {
        BillingClient.TEST_PRODUCTS.add(new ProductDetails(REKLAMSIZ, "Reklamsız sürüm", "₺9,99"));
        Purchase odeme = new Purchase(REKLAMSIZ, Purchase.PurchaseState.PURCHASED, "GPA.1", "jeton-1");
        BillingClient.TEST_PURCHASES.add(odeme);
        Market market = marketiAc();
        // The label carries the price of the registered ProductDetails.
        assertEquals("Satın Al (₺9,99)", metin(market, R.id.tv_market_reklamlarikaldir));

        tikla(market, R.id.tv_market_reklamlarikaldir);
        bekle(100);
        // The stub's launchBillingFlow returns the registered purchase as OK, and its
        // acknowledgePurchase marks the purchase whose token matches, here "jeton-1".
        assertTrue(odeme.isAcknowledged());
        assertTrue(yrdsnf().default_reklam_oku(market));
        assertEquals("Teşekkürler! Uygulamamızı reklamsız olarak kullanabilirsiniz.", ShadowToast.getTextOfLatestToast());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.lyt_reklam).getVisibility());
        // OYUNTURU is static, so it is set before Sayisay is built with no Intent.
        Sayisay.OYUNTURU = Sayisay.SecilenBolumTuru.BIRERLI_SAY;
        Sayisay oyun = Robolectric.buildActivity(Sayisay.class).setup().get();
        assertEquals(View.GONE, oyun.findViewById(R.id.lyt_reklam).getVisibility());
    }

    @Test
    public void urunBilinmedenSatinAlma_hazirlaniyorDenir_eskiSatinAlmaYoksaSoylenir() {
        Market market = marketiAc();
        tikla(market, R.id.tv_market_reklamlarikaldir);
        // No product was registered, so the product query finds none and the buy click gives only
        // this toast.
        assertEquals("Hazırlanıyor! Birkaç saniye sonra tekrar deneyin.", ShadowToast.getTextOfLatestToast());

        tikla(market, R.id.tv_market_geriyukle);
        bekle(100);
        assertEquals("Eski satın alma bilgisi bulunamadı.", ShadowToast.getTextOfLatestToast());
        assertFalse(yrdsnf().default_reklam_oku(market));
    }

    @Test
    public void odemeYapilmazsaIptalDenir_tamamlanmamisSatinAlmaSayilmaz() {
        BillingClient.TEST_PRODUCTS.add(new ProductDetails(REKLAMSIZ, "Reklamsız sürüm", "₺9,99"));
        Market market = marketiAc();
        tikla(market, R.id.tv_market_reklamlarikaldir);
        bekle(100);
        // With a product registered but no matching purchase, the stub reports USER_CANCELED.
        assertEquals("Satın alma iptal edildi.", ShadowToast.getTextOfLatestToast());

        // State 2 is not PURCHASED (it is PENDING in Play Billing). Restore now finds a purchase
        // but no completed one, and this gives a different toast from the empty list earlier; the
        // flag stays false.
        BillingClient.TEST_PURCHASES.add(new Purchase(REKLAMSIZ, 2, "GPA.2", "jeton-2"));
        tikla(market, R.id.tv_market_geriyukle);
        bekle(100);
        assertEquals("Herhangi bir satın alma bulunamadı.", ShadowToast.getTextOfLatestToast());
        assertFalse(yrdsnf().default_reklam_oku(market));
    }
}
