package m5;

/**
 * The control center's tile colour, six hex digits.
 */
public final class ControlCenterColors {
    public static String tileColor = "33FFFFFF".substring(2);
}
