package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a request carries nothing, and
 * no ad is ever filled for it.
 */
public final class AdRequest {
    /**
     * The code of a request that found no ad to show.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
