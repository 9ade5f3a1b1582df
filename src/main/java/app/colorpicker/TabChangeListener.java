package app.colorpicker;

/**
 * Hears the tab picked in a TabSwitcherView: 0 the left tab, 1 the right one.
 */
public interface TabChangeListener {
    /**
     * There are only two tabs, so tab is always 0 or 1.
     */
    void onTabChanged(int tab);
}
