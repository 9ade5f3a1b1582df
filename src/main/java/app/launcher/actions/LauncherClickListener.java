package app.launcher.actions;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.settings.SettingsScreen;
import m5.WidgetPanel;

/**
 * Clicks on the home screen's buttons: 0 the widget page's empty area and 3 Done leave edit mode,
 * 1 the widget page's Edit enters it, 2 Add opens the widget list, 4 the right dock button opens
 * the control center and 5 the left one the settings.
 */
public final class LauncherClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final int selector;

    public LauncherClickListener(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // A selector with no case does nothing.
        switch (selector) {
            case 0:
            case 3:
                launcher.exitEditMode();
                break;
            case 1:
                launcher.enableEditMode(null);
                break;
            case 2:
                LauncherUtils.showPage(new WidgetPanel(1).build(), "WIDGET");
                break;
            case 4:
                // The reverse of Launcher.closeControlCenter.
                launcher.overlayHolder.addView(launcher.createControlCenter());
                // The control center is shown and the pager, desktop, dock and dots are hidden;
                // INVISIBLE keeps their place in the layout for when they come back.
                launcher.overlayHolder.setVisibility(View.VISIBLE);
                launcher.pagerView.setVisibility(View.INVISIBLE);
                launcher.desktopPager.setVisibility(View.INVISIBLE);
                launcher.dockView.setVisibility(View.INVISIBLE);
                launcher.pageIndicator.setVisibility(View.INVISIBLE);
                break;
            case 5:
                LauncherUtils.showPage(new SettingsScreen().build(), "SETTING");
                break;
        }
    }
}
