package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent form. No form is shown here.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
