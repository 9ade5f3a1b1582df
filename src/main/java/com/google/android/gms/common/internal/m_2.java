package com.google.android.gms.common.internal;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Small helpers shared by the app's views.
 */
public final class m_2 {
    /**
     * Shows a string resource in a text view.
     */
    public static void q(Context context, int resId, TextView view) {
        view.setText(context.getString(resId));
    }

    public static void m(int width, int height, LinearLayout layout, int orientation) {
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setOrientation(orientation);
    }

    /**
     * base minus the percentage share of a value: base - value * percent / divisor.
     */
    public static float c(float value, int percent, float divisor, float base) {
        return base - value * percent / divisor;
    }

    /**
     * The percentage share of a value plus an offset: value * percent / divisor + offset.
     */
    public static int g(int value, int percent, int divisor, int offset) {
        return value * percent / divisor + offset;
    }

    public static void v(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    public static StringBuilder j(String text) {
        return new StringBuilder(text);
    }

    /**
     * Reads a value of a type the app never creates, so the value is always null and nothing is
     * done with it.
     */
    public static void r(Object value) {
    }
}
