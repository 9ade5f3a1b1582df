/*
 * Tests two font callbacks. TypefaceApplier sets a retrieved typeface on a TextTypefaceHelper, or
 * its fallback on failure. PaintTypefaceCallback updates a TextPaint before passing the result on
 * to that applier. Both act on one helper, reached through an ActivityResultHandler.
 */
package app.font;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import h4.ActivityResultHandler;
import text.TextTypefaceHelper;

@RunWith(RobolectricTestRunner.class)
public class FontCallbacksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TextTypefaceHelper helper = new TextTypefaceHelper(new View(app));
    /**
     * SERIF is the fallback the applier uses when retrieval fails.
     */
    private final TypefaceApplier applier = new TypefaceApplier(new ActivityResultHandler(helper, 0), Typeface.SERIF);

    @Test
    public void applierTakesTheLoadedFontOrFallsBack() {
        applier.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, helper.typeface);
        applier.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, helper.typeface);
        // Once cancelled, the applier ignores a later retrieved font and the helper keeps SERIF.
        applier.cancelled = true;
        applier.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.SERIF, helper.typeface);
    }

    @Test
    public void paintCallbackSetsThePaintThenHandsOn() {
        TextPaint paint = new TextPaint();
        PaintTypefaceCallback callback = new PaintTypefaceCallback(new PaintUpdateCallback(20f, Typeface.BOLD), app, paint, applier);
        // The paint takes the font first, then the applier sets it on the helper as well.
        callback.onFontRetrieved(Typeface.MONOSPACE, true);
        assertSame(Typeface.MONOSPACE, paint.getTypeface());
        assertSame(Typeface.MONOSPACE, helper.typeface);
        // A failure is handed on too, so the helper falls back to SERIF.
        callback.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, helper.typeface);
    }
}
