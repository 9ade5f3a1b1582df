package w1;

import app.defaults.DefaultLayout;
import app.host.PageHost;
import launcher.layout.HomeLayoutBase;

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
     * The preset of a theme key: the number of a DefaultLayout variant.
     */
    public static HomeLayoutBase parseTheme(String key) {
        return new DefaultLayout(Integer.parseInt(key));
    }

    /**
     * Back is swallowed while the terms dialog is open.
     */
    @Override
    public boolean handleBack() {
        return true;
    }

    @Override
    public boolean close() {
        return false;
    }
}
