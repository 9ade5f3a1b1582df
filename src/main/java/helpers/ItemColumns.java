package helpers;

/**
 * Names written to the type and state columns of the home and widget tables, and a step that
 * appends a text and a separator to a builder.
 */
public final class ItemColumns {
    private static final String[] TYPE_NAMES = {"Shortcut", "App", "Group", "Blank", "Widget", "Custom", "Settings"};
    private static final String[] STATE_NAMES = {"Hidden", "Visible"};

    /**
     * The name of an item type, which is stored as its ordinal plus one.
     */
    public static String typeName(int type) {
        // Types run from 1 to 7; 2 gives "App". A 0 or anything above 7 throws
        // ArrayIndexOutOfBoundsException.
        return TYPE_NAMES[type - 1];
    }

    /**
     * The inverse of typeName.
     */
    public static int typeOf(String name) {
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            if (TYPE_NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        // 0 means the name is unknown; typeName does not accept 0.
        return 0;
    }

    /**
     * 2 is a row shown on its page, 1 a row kept inside a group.
     */
    public static String stateName(int state) {
        // Only 1 and 2 are valid; any other value throws.
        return STATE_NAMES[state - 1];
    }

    public static String concat(StringBuilder builder, String text, String separator) {
        // Returns the builder's whole content so far, not just the appended part.
        return builder.append(text).append(separator).toString();
    }
}
