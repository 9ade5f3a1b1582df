package slider;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

import app.effects.IconAdapterBase;
import app.icon.ArcShapeIcon;
import app.icon.DotGridIcon;
import app.icon.ShapeIconView;
import app.icon.logo.LogoIcon;
import base.IconBase;

/**
 * The effects panel's preview: the custom icons in the chosen effect, each on the effect's tile,
 * in a row of squares as high as the view.
 */
public final class EffectPreviewView extends LinearLayout {
    public IconAdapterBase adapter;

    public EffectPreviewView(Launcher launcher) {
        super(launcher);
        setOrientation(HORIZONTAL);
    }

    /**
     * Draws the icons again for the adapter's style and padding.
     */
    public void refresh() {
        // Everything is rebuilt, so repeated calls do not stack icons.
        removeAllViews();
        // This must be a pixel height set before the call; each square is size by size.
        int size = getLayoutParams().height;
        IconBase[] icons = {new ShapeIconView(getContext(), adapter), new ArcShapeIcon(getContext(), adapter),
                new DotGridIcon(getContext(), adapter), new LogoIcon(getContext(), adapter)};
        for (IconBase icon : icons) {
            RelativeLayout cell = new RelativeLayout(getContext());
            cell.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // The tile is added before the icon, so the icon draws on top of it.
            cell.addView(adapter.createView(adapter.selectedStyle, size));
            icon.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            cell.addView(icon);
            addView(cell);
        }
    }
}
