/*
 * Listener contract with one hook for a reset and one for a theme change.
 */
package app.font.callback;

public interface ThemeListener {
    void onReset();

    void onThemeChanged();
}
