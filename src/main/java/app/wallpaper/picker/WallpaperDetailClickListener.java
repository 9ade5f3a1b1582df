/*
 * Handles the apply overlay's buttons by selector. Any selector but 2 pops the page. Selector 2
 * decodes the chosen wallpaper at screen size, saves its blurred copy, sets the system wallpaper
 * with the chosen darkness and blur, stores the choice and reloads the launcher.
 */
package app.wallpaper.picker;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The apply overlay's buttons: 0 and 1 close it (back to the wallpaper list), 2 applies the
 * wallpaper with its darkness and blur, writes its blurred copy for the backdrops and reloads the
 * home screen.
 */
public final class WallpaperDetailClickListener implements View.OnClickListener {
    public final WallpaperDetailPage page;
    public final int selector;

    public WallpaperDetailClickListener(WallpaperDetailPage page, int selector) {
        this.page = page;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        Launcher launcher = Launcher.instance;
        if (selector != 2) {
            launcher.popPage();
            return;
        }
        Bitmap picture = WallpaperDetailPage.decodeWallpaper(launcher, page.wallpaperNumber, launcher.screenWidth, launcher.screenHeight);
        // When the number has no picture, nothing changes and the overlay stays open.
        if (picture == null) {
            return;
        }
        try {
            Bitmap blurred = WallpaperDetailPage.blurred(picture);
            // The blurred copy is written whether or not blur is on.
            try (OutputStream out = launcher.openFileOutput("blurrywallpaper.jpg", Context.MODE_PRIVATE)) {
                blurred.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (page.blur) {
                picture = blurred;
            }
            // A mutable copy is needed because a Canvas draws only into a mutable bitmap.
            Bitmap wallpaper = picture.copy(Bitmap.Config.ARGB_8888, true);
            // A darkness of "80" gives "#80000000", a half-transparent black laid over the whole
            // picture.
            new Canvas(wallpaper).drawColor(Color.parseColor("#" + page.darkness + "000000"));
            WallpaperManager.getInstance(launcher).setBitmap(wallpaper);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        launcher.setWallpaperNumber(page.wallpaperNumber);
        launcher.wallpaperDarkness = page.darkness;
        AppServices.get().prefs.putString(R.string.pref_key__wallpaper_darkness, page.darkness);
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_blur_wallpaper_applied, page.blur);
        launcher.blurredWallpaper = null;
        launcher.reload();
    }
}
