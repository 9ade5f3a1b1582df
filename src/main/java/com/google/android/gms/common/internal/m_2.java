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

    /**
     * Replaces the layout's params with plain LinearLayout ones, then sets its orientation.
     */
    public static void m(int width, int height, LinearLayout layout, int orientation) {
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setOrientation(orientation);
    }

    /**
     * base minus the percentage share of a value: base - value * percent / divisor.
     */
    public static float c(float value, int percent, float divisor, float base) {
        // With value 200, percent 10, divisor 100 and base 50: 50 - 20 = 30.
        return base - value * percent / divisor;
    }

    /**
     * The percentage share of a value plus an offset: value * percent / divisor + offset.
     */
    public static int g(int value, int percent, int divisor, int offset) {
        // Integer division rounds toward zero: 7 * 50 / 100 + 0 is 3.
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
     * base plus a fraction of a rect's width: base + width * f.
     */
    public static float A(RectF rect, float f, float base) {
        return base + rect.width() * f;
    }

    /**
     * base minus a fraction of the rect's width.
     */
    public static float w(RectF rect, float f, float base) {
        return base - rect.width() * f;
    }

    /**
     * base plus a / b of the rect's width: width 300, a 1, b 3 give base + 100.
     */
    public static float e(RectF rect, float a, float b, float base) {
        return base + rect.width() * a / b;
    }

    public static float d(RectF rect, float a, float b) {
        return rect.width() * a / b;
    }

    /**
     * base minus a / b of the rect's width.
     */
    public static float x(RectF rect, float a, float b, float base) {
        return base - rect.width() * a / b;
    }

    /**
     * base plus a rect's height over a divisor: base + height / divisor.
     */
    public static float B(RectF rect, float divisor, float base) {
        return base + rect.height() / divisor;
    }

    /**
     * The x of a point at an angle (radians) and distance from a centre x.
     */
    public static double b(double angle, float length, float base) {
        // An angle of 0 gives base, and PI / 2 gives base + length.
        return base + length * Math.sin(angle);
    }

    /**
     * Parses the builder's text (a prefix such as "#") with the colour appended.
     */
    public static int h(StringBuilder prefix, String color) {
        // Appends to the builder itself, so a builder reused keeps growing; parseColor throws on
        // text it cannot read.
        return Color.parseColor(prefix.append(color).toString());
    }

    /**
     * Sets the paint's colour to the builder's text with the colour appended.
     */
    public static void u(StringBuilder prefix, String color, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(color).toString()));
    }

    /**
     * Appends the four strings in the order given.
     */
    public static void v(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /**
     * Sets the paint's style and starts a builder with the prefix, as h and u take.
     */
    public static StringBuilder i(Paint paint, Paint.Style style, String prefix) {
        paint.setStyle(style);
        return new StringBuilder(prefix);
    }
}
