package com.google.android.gms.common;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): a feature a call needs from the service.
 */
public final class Feature {
}
