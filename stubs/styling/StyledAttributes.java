package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' themed attribute reader, which the app's copy of
 * Material's radio button calls under this name: the view's attributes, resolved against its
 * style and the theme.
 */
public final class StyledAttributes {
    /**
     * Material throws on an unsuitable theme; this never checks.
     */
    public static TypedArray obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
