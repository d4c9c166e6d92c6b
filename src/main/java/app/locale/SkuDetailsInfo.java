/*
 * Copies fields from a Play Billing ProductDetails into a plain holder, whose getters and toString
 * read them back.
 */
package app.locale;

import com.android.billingclient.api.ProductDetails;

public class SkuDetailsInfo {
    String name;
    String sku;
    String price;
    String type;
    String priceCurrencyCode;
    String description;
    String title;

    public SkuDetailsInfo(ProductDetails skuDetails) {
        sku = skuDetails.getProductId();
        price = skuDetails.getName();
        type = skuDetails.getProductId();
        // Reads the formatted price from the one-time purchase offer, so construction expects a
        // product that has such an offer.
        priceCurrencyCode = skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        description = skuDetails.getDescription();
        title = skuDetails.getTitle();
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + name;
    }
}
