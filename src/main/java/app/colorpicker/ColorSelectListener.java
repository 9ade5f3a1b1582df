package app.colorpicker;

/**
 * Hears the colour picked in the widget editor's palette, six hex digits without '#'.
 */
public interface ColorSelectListener {
    /**
     * Put '#' in front of code before handing it to Color.parseColor.
     */
    void onColorSelected(String code);
}
