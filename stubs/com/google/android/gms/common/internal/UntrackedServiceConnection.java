package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): a service connection of its own, which the binding tracker binds
 * without recording it.
 */
public abstract class UntrackedServiceConnection implements ServiceConnection {
}
