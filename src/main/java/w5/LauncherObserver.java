package w5;

/**
 * The observers that keep the home screen in step with the stored data.
 */
public final class LauncherObserver {
    /**
     * A plain holder; each field stays null until set.
     */
    public SettingsObserver settingsObserver;
    public SettingsObserver notificationObserver;
    public ListObserver appListObserver;
    public ListObserver hiddenAppsObserver;
    public WidgetObserver widgetObserver;
    public WidgetObserver widgetScreenObserver;
    public PageObserver desktopObserver;
    public PageObserver dockObserver;
    public PageObserver widgetPageObserver;
}
