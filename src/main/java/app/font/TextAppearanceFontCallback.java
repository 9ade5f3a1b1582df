package app.font;

import android.graphics.Typeface;

/**
 * Material's font-load callback: onFontRetrievalFailed hears that a font could not be loaded
 * (with the reason), onFontRetrieved that it was; the base ignores both.
 */
public abstract class TextAppearanceFontCallback {
    /**
     * Both hooks are empty, so a subclass overrides only the outcome it needs.
     */
    public void onFontRetrievalFailed(int reason) {
    }

    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    }
}
