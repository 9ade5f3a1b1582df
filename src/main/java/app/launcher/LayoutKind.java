package app.launcher;

/**
 * Where an item lives; the name is what the location column of the home and widget tables
 * holds.
 */
public enum LayoutKind {
    /**
     * Rows store these names, so renaming a constant breaks rows already saved.
     */
    Desktop,
    Dock,
    Group,
    Widget,
    AppList,
    IconSetting
}
