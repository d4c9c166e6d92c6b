package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's form error.
 */
public class FormError {
}
