/*
 * Stand-in for Google Play Billing (stubs/, see README): billing is not rebuilt and there is no
 * store here, so nothing is paid. It answers unpaid: no product and no purchase, unless a test
 * registers one itself in BillingClient.TEST_PRODUCTS or BillingClient.TEST_PURCHASES.
 */
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String title;
    private final OneTimePurchaseOfferDetails offerDetails;

    public ProductDetails(String productId, String title, String formattedPrice) {
        this.productId = productId;
        this.title = title;
        this.offerDetails = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offerDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
