package app.launcher;

/**
 * How a folder shows on the home screen: four or nine of its apps' icons in a square, four in a
 * circle, or one of the cover pictures. The folder editor switches on the ordinal, so the order
 * is fixed.
 */
public enum FolderStyle {
    /**
     * The folder editor relies on these ordinals, so a new style goes at the end.
     */
    DEFAULT_4X4,
    GRID_9X9,
    CIRCLE,
    COVER
}
