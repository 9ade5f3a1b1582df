package androidx.activity.result;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.wallpaper.picker.WallpaperDetailPage;

/**
 * The apply overlay's blur switch: the page (g) takes the choice and its preview (d by e) is made
 * again in its container (f).
 */
public final class h_2 implements CompoundButton.OnCheckedChangeListener {
    public WallpaperDetailPage g;
    public RelativeLayout f;
    public int d;
    public int e;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        g.blur = checked;
        f.removeAllViews();
        f.addView(g.createPreview(d, e));
    }
}
