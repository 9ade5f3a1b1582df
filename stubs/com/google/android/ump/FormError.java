package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's error of a consent update or form. No such error
 * happens here.
 */
public final class FormError {
    FormError() {
    }
}
