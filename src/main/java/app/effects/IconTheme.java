package app.effects;

/**
 * A style of an icon effect: colours without '#' (colors[0] the fill, colors[1] the second colour)
 * and gradient pairs (gradientColors[0] is the one drawn).
 */
public final class IconTheme {
    public final String[] colors;
    public final String[][] gradientColors;

    /**
     * The arrays are kept as given, not copied, so changing them later changes this style.
     */
    public IconTheme(String[] colors, String[][] gradientColors) {
        this.colors = colors;
        this.gradientColors = gradientColors;
    }
}
