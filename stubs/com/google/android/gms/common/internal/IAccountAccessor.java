package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * Stand-in for Google Play services' account accessor interface.
 */
public interface IAccountAccessor extends IInterface {
}
