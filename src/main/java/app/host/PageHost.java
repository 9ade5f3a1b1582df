package app.host;

/**
 * A page shown in the launcher's page holder that takes part in back and home handling.
 */
public interface PageHost {
    /**
     * Back was pressed; true when the page consumed it.
     */
    boolean handleBack();

    /**
     * Home was pressed; the page closes what it has open.
     */
    boolean close();
}
