/*
 * Passes font-loading results on to a wrapped delegate. On success it first has the
 * PaintUpdateCallback apply the typeface to the stored TextPaint, using the stored Context, and
 * then forwards the result. On failure it only forwards the reason code.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintTypefaceCallback extends TextAppearanceFontCallback {
    public final PaintUpdateCallback callback;
    public final Context context;
    public final TextAppearanceFontCallback delegate;
    public final TextPaint paint;

    public PaintTypefaceCallback(PaintUpdateCallback fontFormat, Context context, TextPaint textPaint, TextAppearanceFontCallback delegate) {
        this.callback = fontFormat;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the delegate hears of the new typeface, so the delegate
        // already sees the changed paint when it reacts.
        this.callback.updatePaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
