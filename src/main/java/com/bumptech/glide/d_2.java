package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;

/**
 * Static helpers shared by the app and its collection helpers.
 */
public class d_2 {
    /**
     * The colour state list at index of the attributes, a colour or a colour resource.
     */
    public static ColorStateList p(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }

    /**
     * The image of the item being dragged on the home screen; LauncherBaseView draws it under
     * the finger.
     */
    public static Bitmap k;

    /**
     * The value held between min and max.
     */
    public static int b(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
