package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing library's product details: a() title, b() the one-time offer (its
 * a() is the formatted price), c() name, d() product id, f() description.
 */
public class f_2 {
    private final String productId;
    private final String title;
    private final String name;
    private final String description;
    private final a_2 offer;

    public f_2(String productId, String title, String name, String description, String formattedPrice) {
        this.productId = productId;
        this.title = title;
        this.name = name;
        this.description = description;
        this.offer = new a_2(formattedPrice);
    }

    public String a() {
        return title;
    }

    public a_2 b() {
        return offer;
    }

    public String c() {
        return name;
    }

    public String d() {
        return productId;
    }

    public String f() {
        return description;
    }

    public static class a_2 {
        private final String formattedPrice;

        a_2(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String a() {
            return formattedPrice;
        }
    }
}
