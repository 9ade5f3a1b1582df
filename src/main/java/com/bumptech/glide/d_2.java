package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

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
}
