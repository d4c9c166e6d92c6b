package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.Currency;

/**
 * Stand-in for the Play Billing client. It offers the "remove_ads" and "premium" products with
 * prices formatted for the default locale, and answers every purchase unpaid unless a test sets it
 * paid. Answers arrive on the main thread after the call returns.
 */
public class BillingClient {
    private static boolean purchasesPaid = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ProductDetailsListener {
        void onProductDetails(ProductDetails details);
    }

    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    /** Makes later purchases answer paid; only tests call this. */
    public static void setPurchasesPaid(boolean paid) {
        purchasesPaid = paid;
    }

    public void queryProductDetails(ProductDetailsListener listener) {
        handler.post(() -> listener.onProductDetails(new ProductDetails("remove_ads", "Remove ads", "Remove ads", "No more ads", price(1.99))));
        handler.post(() -> listener.onProductDetails(new ProductDetails("premium", "Premium", "Premium", "All features, no ads", price(4.99))));
    }

    public void launchPurchase(Activity activity, ProductDetails product, PurchaseListener listener) {
        final boolean paid = purchasesPaid;
        handler.post(() -> listener.onPurchaseResult(paid));
    }

    public void acknowledgePurchase(ProductDetails product, Runnable onAcknowledged) {
        handler.post(onAcknowledged);
    }

    private static String price(double amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance("USD"));
        return format.format(amount);
    }
}
