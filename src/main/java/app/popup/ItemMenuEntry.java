package app.popup;

/**
 * An entry of the long-press menu: the action id (83 to 94) that LauncherActionListener runs, and
 * its label.
 */
public final class ItemMenuEntry {
    /**
     * label is a string resource id, not text; the row passes it to setText.
     */
    public final int id;
    public final int label;

    public ItemMenuEntry(int id, int label) {
        this.id = id;
        this.label = label;
    }
}
