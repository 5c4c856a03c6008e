/*
 * Stand-in for Google Play Billing (stubs/, see README): billing is not rebuilt and there is no
 * store here, so nothing is paid. It answers unpaid: no product and no purchase, unless a test
 * registers one itself in BillingClient.TEST_PRODUCTS or BillingClient.TEST_PURCHASES.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String sku;
    private final int purchaseState;
    private final String orderId;
    private final String purchaseToken;
    boolean acknowledged;

    public Purchase(String sku, int purchaseState, String orderId, String purchaseToken) {
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{sku=" + sku + ", state=" + purchaseState + ", orderId=" + orderId + "}";
    }
}
