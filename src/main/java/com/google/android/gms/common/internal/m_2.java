package com.google.android.gms.common.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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
     * The colour whose hex follows the builder's prefix.
     */
    public static int h(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    public static void v(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /**
     * x less a share of the rectangle's width.
     */
    public static float w(RectF rect, float share, float x) {
        return x - rect.width() * share;
    }

    /**
     * x plus a share of the rectangle's width.
     */
    public static float A(RectF rect, float share, float x) {
        return x + rect.width() * share;
    }

    public static StringBuilder i(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }

    public static void u(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(h(prefix, hex));
    }
}
