/*
 * Applies a font-loading result to the TextTypefaceHelper held in the target's own target field. A
 * retrieved typeface is used as it is. On failure it falls back to the typeface given at
 * construction. The helper recalculates, without the flag, only when applyTypeface reports true.
 * Setting cancelled makes both callbacks do nothing.
 */
package app.font;

import android.graphics.Typeface;

import h4.ActivityResultHandler;

import text.TextTypefaceHelper;

public final class TypefaceApplier extends TextAppearanceFontCallback {
    /**
     * Once true, both callbacks return before touching the helper, so late results are ignored.
     */
    public boolean cancelled;
    public final ActivityResultHandler target;
    public final Typeface typeface;

    public TypefaceApplier(ActivityResultHandler activityResultHandler, Typeface typeface) {
        this.typeface = typeface;
        this.target = activityResultHandler;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        // The cast requires that target.target holds a TextTypefaceHelper; any other object throws
        // ClassCastException here.
        TextTypefaceHelper helper = (TextTypefaceHelper) this.target.target;
        Typeface typeface = this.typeface;
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (this.cancelled) {
            return;
        }
        TextTypefaceHelper helper = (TextTypefaceHelper) this.target.target;
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }
}
