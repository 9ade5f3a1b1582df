package e;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import y5.HomeOverlay;

/**
 * Selector 8: the terms dialog's Continue; 11: the folder title editor's close button.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public ClickAction(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // Selectors other than 8 and 11 do nothing.
        switch (selector) {
            case 8:
                // The terms are accepted: the dialog goes and is not shown on later resumes.
                AppServices.get().prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
                Launcher.instance.closePages();
                // Cleared so no dialog is still held as open once the pages are closed.
                Launcher.instance.activeDialog = null;
                LauncherUtils.refreshStatusBar();
                break;
            case 11:
                ((HomeOverlay) target).endRenaming();
                break;
        }
    }
}
