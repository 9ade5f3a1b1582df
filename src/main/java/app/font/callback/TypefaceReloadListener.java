/*
 * Listener contract for a reset, a new typeface and a reload request.
 */
package app.font.callback;

import android.graphics.Typeface;

public interface TypefaceReloadListener {
    void onReset();

    void onTypefaceChanged(Typeface typeface);

    void onReload();
}
