package m5;

/**
 * The control center's tile colour: hex without '#', a see-through white over the blurred
 * wallpaper.
 */
public final class ControlCenterColors {
    /**
     * Alpha comes first, then red, green, blue. The field is not final, so it can be reassigned.
     */
    public static String tileColor = "40FFFFFF";
}
