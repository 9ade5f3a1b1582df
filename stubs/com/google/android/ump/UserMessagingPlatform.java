package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the User Messaging Platform, which is not served here. The consent state is one per
 * app, and no consent form is ever required.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /**
     * No form is required, so none is shown and the listener hears at once that it is done, with
     * no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // UMP shows the form when required; this one never does.
        listener.onConsentFormDismissed(null);
    }

    /**
     * The privacy options form: with no form required there is none to show, and the listener
     * hears at once that it is closed, with no error.
     */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
