/*
 * Stand-in for Google Play Billing (stubs/, see README): billing is not rebuilt and there is no
 * store here, so nothing is paid. It answers unpaid: no product and no purchase, unless a test
 * registers one itself in BillingClient.TEST_PRODUCTS or BillingClient.TEST_PURCHASES.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Registered by a test's own call only. */
    public static final List<ProductDetails> TEST_PRODUCTS = new ArrayList<>();
    /** Registered by a test's own call only. */
    public static final List<Purchase> TEST_PURCHASES = new ArrayList<>();

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener responseListener) {
        List<String> productIds = params.productIds();
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : TEST_PRODUCTS) {
            if (productIds.contains(details.getProductId())) {
                found.add(details);
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /** No payment can be made here: only the purchases a test registered come back. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<String> productIds = params.productIds();
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : TEST_PURCHASES) {
            if (productIds.contains(purchase.getSkus().get(0))) {
                found.add(purchase);
            }
        }
        // Unlike Play Billing, no purchase dialog appears: a product with no registered purchase
        // is reported as USER_CANCELED straight away, and the call returns OK either way.
        if (found.isEmpty()) {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), found));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Unlike Play Billing, which returns purchases of the product type given in params, this
        // stub ignores the type and returns every registered purchase, whatever its state.
        List<Purchase> found = new ArrayList<>(TEST_PURCHASES);
        handler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : TEST_PURCHASES) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
