package app.popup;

/**
 * An entry of the long-press menu: the action id (83 to 94) that LauncherActionListener runs, and
 * its label.
 */
public final class WidgetEntry {
    public final int id;
    public final int label;

    public WidgetEntry(int id, int label) {
        this.id = id;
        this.label = label;
    }
}
