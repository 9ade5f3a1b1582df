package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * The app's shared palette: six-digit hex colours (m, n and o with their '#'), written by
 * Launcher.applyColorMode for dark or light mode. h is the card colour, i the page background, j
 * the main text, k the secondary text, l the dividers and m the dock and folder background.
 */
public class n_2 {
    public static String h;
    public static String i;
    public static String j;
    public static String k;
    public static String l;
    public static String m;
    public static String n;
    public static String o;

    /**
     * Throws a NullPointerException when the reference is null.
     */
    public static void h(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Throws a NullPointerException when the value of the named expression is null.
     */
    public static void l(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Throws a NullPointerException when the named parameter is null.
     */
    public static void m(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }

    /**
     * The colour that a theme attribute gives in the view's context.
     */
    public static int getThemeColor(int attr, View view) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        // A theme attribute either points at a colour resource, so resourceId is set and the
        // colour is read from it, or holds the colour itself in data. resourceId 0 means no
        // resource.
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }

    /**
     * The overlay colour, its alpha scaled by alpha, laid over the background colour.
     */
    public static int layer(float alpha, int background, int overlay) {
        // The overlay's own alpha is scaled, not replaced. For example, alpha 0.5 on an opaque
        // overlay gives Math.round(127.5) = 128 before compositing.
        int scaled = ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha));
        return ColorUtils.compositeColors(scaled, background);
    }

    /**
     * Drops a throwable's stack frames down to the last one in the named class, so that its
     * trace starts at that class's caller.
     */
    public static Throwable sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        // The loop keeps going after a match, so the cut is at the last frame of the class, not
        // the first.
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // With no matching frame, last stays -1 and the whole trace is kept. If the class owns the
        // final frame, the trace becomes empty.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
