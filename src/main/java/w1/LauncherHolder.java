package w1;

import app.defaults.DefaultLayout;
import app.host.PageHost;
import launcher.layout.HomeLayoutBase;
import launcher.layout.HomeLayoutVariant;

/**
 * With no selector, a plain object that the launcher locks on. Selector 2 is the terms dialog
 * page, which stays until Continue is pressed.
 */
public final class LauncherHolder implements PageHost {
    public final int selector;

    public LauncherHolder() {
        selector = 0;
    }

    public LauncherHolder(int selector) {
        this.selector = selector;
    }

    /**
     * The theme keys are 0 to THEME_COUNT - 1.
     */
    public static final int THEME_COUNT = 12;

    /**
     * The preset of a theme key: 0 and 1 are the DefaultLayout variants, 2 and on the
     * HomeLayoutVariant layouts (2 is its variant 0, 11 its default, the Music layout).
     */
    public static HomeLayoutBase parseTheme(String key) {
        // A non-numeric key throws NumberFormatException. Key "5" gives HomeLayoutVariant(3); any
        // key below 2, negatives included, goes to DefaultLayout.
        int theme = Integer.parseInt(key);
        return theme < 2 ? new DefaultLayout(theme) : new HomeLayoutVariant(theme - 2);
    }

    /**
     * Back is swallowed while the terms dialog is open.
     */
    @Override
    public boolean handleBack() {
        // True whatever the selector.
        return true;
    }
}
