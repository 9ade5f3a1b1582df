package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * Stand-in for Google Play services' account accessor interface, which is not served here.
 */
public interface k_2 extends IInterface {
}
