/*
 * Builds one settings page chosen by selector: 0 gives font-size rows, and any other value gives a
 * three-column wallpaper thumbnail grid. Each font row carries its size offset as its tag and uses
 * this object as its click listener. onClick stores that tag as the font-size preference and
 * reloads the launcher, so the change takes effect only through that reload.
 */
package k6;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.LruCache;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.wallpaper.picker.WallpaperAdapter;
import h4.ActivityResultHandler;

import java.util.ArrayList;

/**
 * Selector 1: the wallpapers, a grid of "Wallpaper N" thumbnails (WallpaperAdapter); a tap opens
 * the wallpaper's apply overlay. Selector 0: the font size, one row per size offset of the
 * launcher's text.
 */
public final class WallpaperPage implements View.OnClickListener {
    /**
     * The font sizes offered, in sp added to every text.
     */
    private static final int[] FONT_SIZES = {-2, 0, 2, 4};
    public final int selector;
    public final Launcher launcher;

    public WallpaperPage(int selector) {
        this.selector = selector;
        launcher = Launcher.instance;
    }

    public View build() {
        LinearLayout rows = new LinearLayout(launcher);
        if (selector == 0) {
            // Each offset becomes one row, labelled for example "Font size +2", "Font size 0" or
            // "Font size -2"; a plus is added only for positive sizes, since negative ints already
            // print their minus.
            for (int size : FONT_SIZES) {
                TextView row = LauncherUtils.createPageRow(launcher.getResources().getString(R.string.font_size) + " "
                        + (size > 0 ? "+" : "") + size, size, this);
                // The row whose offset equals the launcher's current font size is bold, marking
                // the active choice.
                LauncherUtils.styleText(row, 16, size, n_2.j, launcher.typeface, size == launcher.fontSize ? Typeface.BOLD : Typeface.NORMAL);
                rows.addView(row);
            }
            return LauncherUtils.createPage(launcher.getResources().getString(R.string.font_size), rows);
        }
        ArrayList<Integer> numbers = new ArrayList<>();
        // Only the array's length is read, and the typed array is recycled at once; the thumbnails
        // are identified by number, so 3 entries give the list [1, 2, 3].
        TypedArray pictures = launcher.getResources().obtainTypedArray(R.array.wallpapers);
        int count = pictures.length();
        pictures.recycle();
        for (int number = 1; number <= count; number++) {
            numbers.add(number);
        }
        RecyclerView grid = new RecyclerView(launcher);
        grid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        grid.setLayoutManager(new GridLayoutManager(launcher, 3));
        // LruCache counts each entry as size one by default, so a capacity of count leaves room
        // for one cached bitmap per wallpaper.
        grid.setAdapter(new WallpaperAdapter(launcher, launcher, numbers, launcher.screenWidth, launcher.screenHeight, null,
                n_2.j, launcher.fontSize, launcher.typeface, new ActivityResultHandler(new LruCache<String, Bitmap>(count), 16)));
        rows.addView(grid);
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.wallpaper), rows);
    }

    /**
     * A font size row: the size is kept and the home screen is made again with it.
     */
    @Override
    public void onClick(View view) {
        // The cast needs the Integer size that was set as the row's tag when it was built.
        AppServices.get().prefs.putInt(R.string.pref_key__font_size, (Integer) view.getTag());
        launcher.reload();
    }
}
