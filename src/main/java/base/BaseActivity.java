/*
 * initActivity runs AppCompatActivity.onCreate itself, so it stands in for the super.onCreate
 * call, then queries billing and starts the ad handler the subclass supplies. Each detail answer
 * goes to onPremiumDetailsObtained when its id is premium, otherwise to
 * onRemoveAdsDetailsObtained, and premium details are kept for startPurchase. A paid purchase
 * calls onPurchaseCompleted, then requests acknowledgement, which ends in onPurchaseAcknowledged.
 * All hooks are empty by default.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import ads.AdHandler;

import app.locale.SkuDetailsInfo;

/**
 * Base of the screens that sell the premium version: it connects billing, reports the product
 * details and the purchase through the hooks below, and runs the screen's ad handler.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private BillingClient billingClient;
    /**
     * Stays null until a premium answer arrives; startPurchase does nothing before then.
     */
    private ProductDetails premiumDetails;
    private AdHandler adHandler;

    /**
     * Runs the activity's onCreate, then starts billing and the ad handler, which shows its ad
     * after adDelay milliseconds. Billing answers arrive later on the main thread.
     */
    protected void initActivity(Bundle savedInstanceState, int adDelay) {
        super.onCreate(savedInstanceState);
        billingClient = new BillingClient();
        billingClient.queryProductDetails(this::onProductDetails);
        adHandler = createAdHandler();
        adHandler.start(adDelay);
    }

    /**
     * Must not return null: start is called on it at once, and onDestroy calls stop.
     */
    protected abstract AdHandler createAdHandler();

    private void onProductDetails(ProductDetails details) {
        if ("premium".equals(details.getProductId())) {
            premiumDetails = details;
            onPremiumDetailsObtained(new SkuDetailsInfo(details));
        } else {
            onRemoveAdsDetailsObtained(new SkuDetailsInfo(details));
        }
    }

    /**
     * Starts buying the premium version once its details are known.
     */
    protected void startPurchase() {
        if (premiumDetails != null) {
            billingClient.launchPurchase(this, premiumDetails, this::onPurchaseResult);
        }
    }

    private void onPurchaseResult(boolean paid) {
        if (paid) {
            onPurchaseCompleted();
            // onPurchaseCompleted runs before acknowledgement is requested, so it cannot assume
            // the purchase is acknowledged.
            billingClient.acknowledgePurchase(premiumDetails, this::onPurchaseAcknowledged);
        }
    }

    protected void onPurchaseCompleted() {
    }

    protected void onPurchaseAcknowledged() {
    }

    protected void onPremiumDetailsObtained(SkuDetailsInfo skuDetails) {
    }

    protected void onRemoveAdsDetailsObtained(SkuDetailsInfo skuDetails) {
    }

    @Override
    protected void onDestroy() {
        adHandler.stop();
        super.onDestroy();
    }
}
