package enums;

/**
 * Compares the item kinds that are stored as an enum ordinal plus one.
 */
public final class ItemType {
    public static boolean isEqual(int value, int other) {
        return value == other;
    }

    public static int ordinal(int value) {
        // Stored value 1 is ordinal 0; for example, 3 gives 2.
        return value - 1;
    }
}
