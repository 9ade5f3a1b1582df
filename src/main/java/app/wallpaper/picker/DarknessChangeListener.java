package app.wallpaper.picker;

/**
 * Hears the value a slider steps to, two hex digits of alpha.
 */
public interface DarknessChangeListener {
    /**
     * For example "00" for none, "80" for about half opacity, "FF" for full.
     */
    void onDarknessChanged(String hex);
}
