package app.iconshape;

import java.util.ArrayList;

import app.dock.DockLayout;
import app.page.BasePage;

/**
 * The icon shape page, as ItemClickListener's shape choice (mode 2) reads it: its shape options
 * and the grid of preview icons that redraw in the chosen shape. No line of the first commit
 * builds this page.
 */
public final class IconShapePage extends BasePage {
    public final ArrayList shapeViews = new ArrayList();
    public DockLayout previewGrid;
}
