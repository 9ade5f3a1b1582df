package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Stand-in for the Material components' text appearance, in the shape the app's merged
 * code calls (the real library's names differ): a text size and style that it puts on a paint
 * together with a loaded typeface.
 */
public final class PaintUpdateCallback {
    public final float textSize;
    public final int textStyle;

    public PaintUpdateCallback(float textSize, int textStyle) {
        this.textSize = textSize;
        this.textStyle = textStyle;
    }

    /**
     * Sets the typeface on the paint; a bold or italic style the typeface lacks is faked.
     */
    public void updatePaint(Context context, TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        int fake = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        paint.setTextSize(textSize);
    }
}
