package app.connection;

import app.gridsettings.OnGridColumnsChangeListener;

/**
 * Selector 0: the payload of a widget popup's row (LauncherActionListener), with the
 * LauncherBaseView as baseView. Selector 11: the grid page's column listener, with the page as
 * baseView and its GridPreview as target.
 */
public final class GridColumnsChangeAction implements OnGridColumnsChangeListener {
    /**
     * The selector decides what baseView and target hold. Readers cast them by selector, so keep
     * each pair matched.
     */
    public final int selector;
    public final Object baseView;
    public final Object target;

    public GridColumnsChangeAction(int selector, Object baseView, Object target) {
        this.selector = selector;
        this.baseView = baseView;
        this.target = target;
    }
}
