package app.wallpaper.picker;

/**
 * Hears the darkness slider step: the new darkness as a two-digit alpha hex ("00" to "B3").
 */
public interface DarknessChangeListener {
    void onDarknessChanged(String hex);
}
