package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing library's product details, with the one-time offer that holds the
 * formatted price.
 */
public class ProductDetails {
    private final String productId;
    private final String title;
    private final String name;
    private final String description;
    private final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String productId, String title, String name, String description, String formattedPrice) {
        this.productId = productId;
        this.title = title;
        this.name = name;
        this.description = description;
        this.offer = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public String getTitle() {
        return title;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getDescription() {
        return description;
    }

    public static class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
