package app.colorpicker;

/**
 * Hears the font style picked in the widget editor: 1 dark fonts, 0 light fonts.
 */
public interface FontColorListener {
    /**
     * Only the flag is passed; any redraw in the new font colours is the listener's own work.
     */
    void onFontStyleChanged(int fontStyle);
}
