package host;

/**
 * Something on screen that takes its colours from the theme and redraws when the theme colour
 * changes.
 */
public interface ColorListItem {
    /**
     * Takes no colour, so an implementation reads the current theme colour itself.
     */
    void updateColors();
}
