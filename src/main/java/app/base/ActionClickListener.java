package app.base;

import android.view.View;

import app.dock.IconSettingsPage;
import app.gridsettings.GridSettingsPage;

/**
 * The click listener of the pages' buttons; the selector tells which button of which page.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public ActionClickListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 15:
                ((GridSettingsPage) target).close();
                break;
            // The icon settings page (18) and the city list (29).
            case 18:
            case 29:
                ((IconSettingsPage) target).close();
                break;
            default:
                break;
        }
    }
}
