package app.font.callback;

/**
 * A view that redraws when asked.
 */
public interface Refreshable {
    /**
     * Takes no data, so the view must read its current state itself.
     */
    void refresh();
}
