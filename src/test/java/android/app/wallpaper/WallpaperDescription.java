package android.app.wallpaper;

/**
 * For the tests only: Robolectric's WallpaperManager shadow names this Android 16 class, which the
 * Android 15 runtime of the tests lacks, so the shadow could not load without it. Never made.
 */
public final class WallpaperDescription {
    /**
     * Private: only the class name has to exist, never an instance.
     */
    private WallpaperDescription() {
    }
}
