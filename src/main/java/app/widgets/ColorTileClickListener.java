package app.widgets;

import android.view.View;

import app.iconsettings.IconSettingsDialog;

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
                IconSettingsDialog dialog = (IconSettingsDialog) page;
                dialog.preview.colorData = (String) dialog.colors.get(position);
                dialog.preview.invalidate();
                break;
            default:
                break;
        }
    }
}
