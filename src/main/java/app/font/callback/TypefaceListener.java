/*
 * Listener contract for a reset, a new typeface and a general change.
 */
package app.font.callback;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onReset();

    void onTypefaceChanged(Typeface typeface);

    void onChange();
}
