package com.google.android.gms.common.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    public static StringBuilder j(String text) {
        return new StringBuilder(text);
    }

    /**
     * Reads a value of a type the app never creates, so the value is always null and nothing is
     * done with it.
     */
    public static void r(Object value) {
    }

    /**
     * Parses the builder's text (a prefix such as "#") with the colour appended.
     */
    public static int h(StringBuilder prefix, String color) {
        return Color.parseColor(prefix.append(color).toString());
    }

    /**
     * Sets the paint's colour to the builder's text with the colour appended.
     */
    public static void u(StringBuilder prefix, String color, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(color).toString()));
    }

    /**
     * A point a share of the rect's width right of base: base + width * share.
     */
    public static float A(RectF rect, float share, float base) {
        return base + rect.width() * share;
    }

    /**
     * A point a share of the rect's width left of base: base - width * share.
     */
    public static float w(RectF rect, float share, float base) {
        return base - rect.width() * share;
    }

    /**
     * Sets the paint's style and starts a colour text with the prefix, for u.
     */
    public static StringBuilder i(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }
}
