package com.bumptech.glide;

import android.graphics.Bitmap;

/**
 * Static helpers shared by the app and its collection helpers.
 */
public class d_2 {
    /**
     * The image of the item being dragged on the home screen; LauncherBaseView draws it under
     * the finger.
     */
    public static Bitmap k;
}
