/*
 * Turns touches on the palette view into actions. A press that ends near where it began either
 * opens a colour dialog from the "more colors" button or picks a preset swatch. A drag inside the
 * alpha strip moves the alpha selection. ACTION_DOWN stores the start point in the view's touchX
 * and touchY, and ACTION_UP hit-tests those stored values rather than the release point. Every
 * rectangle tested here repeats the layout that ColorPaletteView.onDraw draws, so the two must
 * change together.
 */
package app.colorpicker;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.BaseTouchHandler;
import app.launcher.LauncherUtils;

import colorpicker.ColorDialog;

import h4.ActivityResultHandler;

public final class ColorPaletteTouchHandler extends BaseTouchHandler {

    public final ColorPaletteView colorView;
    /**
     * Top of the alpha strip's touch band; ColorPaletteView passes its gap, which is also where
     * onDraw puts the top of the track.
     */
    public final float topBound;

    public ColorPaletteTouchHandler(ColorPaletteView colorView, Launcher launcher, float topBound) {
        super(launcher);
        this.colorView = colorView;
        this.topBound = topBound;
    }

    @Override
    public final void handleTouch(View view, MotionEvent event) {
        ColorPaletteView colorView = this.colorView;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                colorView.touchX = event.getX();
                colorView.touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // Only a release within tap distance of the stored press counts, so drags across
                // swatches select nothing.
                if (LauncherUtils.isWithinTapDistance(colorView.touchX, x, colorView.touchY, y, false, false)) {
                    float touchX = colorView.touchX;
                    float touchY = colorView.touchY;
                    float cellSize = colorView.cellSize;
                    float doubleCell = cellSize * 2.0F;
                    float gap = colorView.gap;
                    int index = 0;
                    // tap on the "more colors" button below the swatch rows
                    if (touchX > doubleCell) {
                        // The button spans x from 2*cellSize to width-2*cellSize and y from
                        // 3*cellSize+3*gap to 4*cellSize+3*gap; with cellSize 100 and gap 50 a tap
                        // at y 500 hits it and y 560 does not.
                        boolean insideRight = touchX < (float) colorView.getWidth() - doubleCell;
                        float buttonOffset = 3.0F * gap;
                        if (touchY > cellSize * 3.0F + buttonOffset && insideRight && touchY < 4.0F * cellSize + buttonOffset) {
                            Launcher.sharedLock.getClass();
                            Launcher.instance.hideBannerAd();
                            new ColorDialog(Launcher.instance, -16711936, new ActivityResultHandler(colorView, 19)).dialog.show();
                            // Returning here skips the swatch scan, so a button tap never also
                            // selects a colour.
                            return;
                        }
                    }

                    // swatches are numbered row by row across both rows
                    for (float top = gap / 2.0F + cellSize; top < gap * 2.0F + doubleCell; top = top + cellSize + gap) {
                        float right;
                        // Columns step by cellSize+gap until left reaches the width, and index
                        // counts every cell tested, so the numbering matches the digits onDraw
                        // prints on each swatch.
                        for (float left = 0.0F; left < (float) colorView.getWidth(); left = right + gap) {
                            RectF bounds = new RectF();
                            right = left + cellSize;
                            bounds.set(left, top, right, top + cellSize);
                            // Strict comparisons mean a tap on an edge or in a gap matches no cell
                            // and the scan just continues.
                            if (touchX > bounds.left && touchX < bounds.right && touchY > bounds.top && touchY < bounds.bottom) {
                                if (colorView.colorSelectListener != null) {
                                    // The chosen preset is stored on the view before the listener
                                    // is told; the code is six hex digits with no '#'.
                                    String code = colorView.colorCode = (String) ColorPresets.colorCodes.get(index);
                                    ((ActivityResultHandler) colorView.colorSelectListener).onColorSelected(code);
                                }
                                // The scan stops at the first hit, whether or not a listener is
                                // set.
                                return;
                            }
                            index++;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag counts only inside the band from topBound to topBound+3*dotRadius, which
                // is the height of the track drawn in onDraw.
                if (event.getY() > this.topBound && event.getY() < this.colorView.dotRadius * 3.0F + this.topBound) {
                    ColorPaletteView.selectAt(this.colorView, event.getX());
                }
        }
    }


}
