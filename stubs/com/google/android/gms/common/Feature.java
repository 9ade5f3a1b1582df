package com.google.android.gms.common;

/**
 * Stand-in for Google Play services, which is not served here: a feature a call needs from the
 * service.
 */
public final class Feature {
}
