package app.wallpaper.picker;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

/**
 * The apply overlay's blur switch: the page takes the choice and its preview (width by height) is
 * made again in its container.
 */
public final class BlurSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public WallpaperDetailPage page;
    public RelativeLayout container;
    public int width;
    public int height;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Set before createPreview, which reads page.blur.
        page.blur = checked;
        // The old preview goes first, so the container holds only one.
        container.removeAllViews();
        container.addView(page.createPreview(width, height));
    }
}
