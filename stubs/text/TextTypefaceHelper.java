package text;

import android.graphics.Typeface;
import android.view.View;

/**
 * Stand-in for the Material components' collapsing text helper, in the shape the app's
 * merged code calls (the real library's names differ): the typeface a view draws its text in.
 */
public final class TextTypefaceHelper {
    public final View view;
    public Typeface typeface;

    public TextTypefaceHelper(View view) {
        this.view = view;
    }

    /**
     * Returns whether the typeface changed.
     */
    public boolean applyTypeface(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void recalculate(boolean force) {
        view.requestLayout();
        view.invalidate();
    }
}
