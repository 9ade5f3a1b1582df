package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's load callback: it hears the loaded ad or why none came.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
