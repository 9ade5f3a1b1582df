package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform, which is not served here: no consent form is
 * needed, so ads may be requested.
 */
public interface ConsentInformation {
    boolean canRequestAds();
}
