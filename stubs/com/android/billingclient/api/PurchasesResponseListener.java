/*
 * Stand-in for Google Play Billing (stubs/, see README): billing is not rebuilt and there is no
 * store here, so nothing is paid. It answers unpaid: no product and no purchase, unless a test
 * registers one itself in BillingClient.TEST_PRODUCTS or BillingClient.TEST_PURCHASES.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
