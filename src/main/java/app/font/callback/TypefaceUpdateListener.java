/*
 * Listener contract for a reset, a new typeface and an update request.
 */
package app.font.callback;

import android.graphics.Typeface;

public interface TypefaceUpdateListener {
    void onReset();

    void onTypefaceChanged(Typeface typeface);

    void onUpdate();
}
