package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's callback on a full-screen ad being shown and closed.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
