package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's start-up report. It would list the state of each ad
 * network; this build has none.
 */
public final class InitializationStatus {
}
