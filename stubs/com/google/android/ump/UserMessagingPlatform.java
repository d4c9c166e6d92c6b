package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform entry point.
 */
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
