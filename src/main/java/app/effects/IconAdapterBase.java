package app.effects;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An icon effect: its colour styles and the preview tile it draws for each. ResourceUtils.createTaskByType
 * makes one per effect id; the custom icons (app.icon) are drawn in its selected style and padding.
 */
public abstract class IconAdapterBase {
    /**
     * The positions given to createView index this list, in the order the styles were added.
     */
    public final List<IconTheme> items = new ArrayList<>();
    public int typeId;
    public int selectedStyle;
    public float scale;
    public boolean enabled;
    public int paletteIndex;
    public String[] palette;
    public int angle;
    /**
     * The share of an icon's size left empty on each side (0.1 to 0.5, PercentSliderView).
     */
    public float iconPadding;

    /**
     * Adds a style: its main colours and its gradient pairs. The count and the ARGB colour are
     * not read by any view.
     */
    public void addStyle(String[] colors, String[][] gradientColors, int count, String argbColor) {
        // count and argbColor are dropped; only the colours and gradient pairs reach the
        // IconTheme.
        items.add(new IconTheme(colors, gradientColors));
    }

    /**
     * The tile of the style at this position, size pixels square.
     */
    public abstract View createView(int position, int size);
}
