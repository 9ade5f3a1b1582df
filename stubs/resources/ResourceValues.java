package resources;

import android.util.TypedValue;

/**
 * Stand-in for androidx.core's resource helpers, in the shape the app's merged code
 * calls (the real library keeps it private): a TypedValue for each thread to resolve into.
 */
public final class ResourceValues {
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
}
