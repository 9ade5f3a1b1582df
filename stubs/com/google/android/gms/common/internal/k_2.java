package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * Stand-in for Google Play services' account accessor interface, in the shape the app's
 * merged code calls (the real library's names differ).
 */
public interface k_2 extends IInterface {
}
