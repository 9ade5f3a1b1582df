package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.bumptech.glide.c_2;

/**
 * Updates the paint with the resolved typeface, then forwards both callbacks to the delegate.
 */
public final class PaintTypefaceCallback extends c_2 {
    public final PaintUpdateCallback callback;
    public final Context context;
    public final c_2 delegate;
    public final TextPaint paint;

    public PaintTypefaceCallback(PaintUpdateCallback fontFormat, Context context, TextPaint textPaint, c_2 delegate) {
        this.callback = fontFormat;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void D(int reason) {
        this.delegate.D(reason);
    }

    @Override
    public final void E(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the delegate runs, so the delegate sees the new typeface.
        this.callback.updatePaint(this.context, this.paint, typeface);
        this.delegate.E(typeface, fontResolvedSynchronously);
    }
}
