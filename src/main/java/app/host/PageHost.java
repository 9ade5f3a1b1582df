package app.host;

/**
 * A page shown in the launcher's page holder that takes part in back and home handling.
 */
public interface PageHost {
    /**
     * Back was pressed; true when the page consumed it. A page with nothing of its own open
     * leaves back to the navigation stack.
     */
    default boolean handleBack() {
        return false;
    }

    /**
     * Home was pressed; the page closes what it has open.
     */
    default boolean close() {
        // Override only when the page has something of its own to close; false lets the caller go
        // on.
        return false;
    }
}
