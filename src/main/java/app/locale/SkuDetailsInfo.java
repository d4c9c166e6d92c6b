package app.locale;

import com.android.billingclient.api.f_2;

/**
 * Fields are filled once in the constructor from the passed object; only price and currency code
 * have getters.
 */
public class SkuDetailsInfo {
    String name;
    String sku;
    String price;
    String type;
    String priceCurrencyCode;
    String description;
    String title;

    public SkuDetailsInfo(f_2 skuDetails) {
        sku = skuDetails.d();
        price = skuDetails.c();
        type = skuDetails.d();
        priceCurrencyCode = skuDetails.b().a();
        description = skuDetails.f();
        title = skuDetails.a();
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
