package app.launcher;

/**
 * Stand-in for the app's string decoder. The key that the app's encoded strings need is not part
 * of this project, so this decodes nothing: every text comes back as it was given, and no
 * encoded text ever equals the plain value it is compared with.
 */
public final class StringCipher {
    /**
     * Returns its argument unchanged, null included.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
