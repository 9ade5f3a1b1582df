/*
 * Listener contract for a reset, a new typeface and a refresh request.
 */
package app.font.callback;

import android.graphics.Typeface;

public interface TypefaceRefreshListener {
    void onReset();

    void onTypefaceChanged(Typeface typeface);

    void onRefresh();
}
