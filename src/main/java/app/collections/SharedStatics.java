package app.collections;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;

/**
 * Static helpers and state shared by the app and its collection helpers.
 */
public class SharedStatics {
    /**
     * The colour state list at index of the attributes, a colour or a colour resource.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // Only the attributes are read; context is unused. TypedArray gives null when the
        // attribute is not set, so callers must accept null.
        return attributes.getColorStateList(index);
    }

    /**
     * The image of the item being dragged on the home screen; LauncherBaseView draws it under
     * the finger.
     */
    public static Bitmap dragImage;
}
