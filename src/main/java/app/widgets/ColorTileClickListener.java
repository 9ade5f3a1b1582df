/*
 * Handles colour tile taps. For selector 1 it sets the colour at the tapped position on the
 * background colour page's preview and redraws it; any other selector does nothing.
 */
package app.widgets;

import android.view.View;

import app.iconsettings.BackgroundColorPage;

/**
 * Selector 1: a colour tile of the background colour page tries its colour on the icon preview.
 */
public final class ColorTileClickListener implements View.OnClickListener {
    public final int position;
    public final int selector;
    public final Object page;

    public ColorTileClickListener(int position, int selector, Object page) {
        this.position = position;
        this.selector = selector;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 1:
                BackgroundColorPage colorPage = (BackgroundColorPage) page;
                // The position indexes the page's colors list, and invalidate makes the preview
                // draw again with the new colorData.
                colorPage.preview.colorData = (String) colorPage.colors.get(position);
                colorPage.preview.invalidate();
                break;
            default:
                break;
        }
    }
}
