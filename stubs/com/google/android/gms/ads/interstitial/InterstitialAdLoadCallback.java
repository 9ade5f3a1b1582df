package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the Google Mobile Ads SDK's load callback; the error is the SDK's code (3 = no
 * fill).
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
