package app.launcher;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;

import com.elbelix.epicthemeslauncher.Launcher;

import app.wallpaper.picker.WallpaperAdapter;
import app.wallpaper.picker.WallpaperDetailPage;

/**
 * Loads a wallpaper thumbnail off the main thread: the key is "N_wallpaper"; the picture goes into
 * the adapter's cache under it and the wallpaper's cell is bound again.
 */
public final class BitmapLoaderTask extends AsyncTask<String, Void, Bitmap> {
    public final WallpaperAdapter adapter;
    public final int width;
    public final int height;
    public String key;

    public BitmapLoaderTask(WallpaperAdapter adapter, int width, int height) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap doInBackground(String... keys) {
        // Only the first key is used. It must start with the wallpaper number and a '_', e.g.
        // "12_wallpaper" gives 12.
        key = keys[0];
        return WallpaperDetailPage.decodeWallpaper(Launcher.instance, number(), width, height);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A picture that failed to decode is not cached, and its cell is left as it was.
        if (bitmap != null) {
            ((LruCache) adapter.bitmapCache.target).put(key, bitmap);
            // The cell is found by the wallpaper number, not by the key.
            adapter.notifyItemChanged(adapter.wallpapers.indexOf(number()));
        }
    }

    private int number() {
        // The text before the first '_' as an int. A key with no '_', or with no number before it,
        // throws.
        return Integer.parseInt(key.substring(0, key.indexOf('_')));
    }
}
