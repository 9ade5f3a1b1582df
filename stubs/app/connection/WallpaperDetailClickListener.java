package app.connection;

/**
 * Stand-in for Google Play services, which is not served here: the key of one API in the
 * manager's connections.
 */
public final class WallpaperDetailClickListener {
    public final String apiName;

    public WallpaperDetailClickListener(String apiName) {
        this.apiName = apiName;
    }
}
