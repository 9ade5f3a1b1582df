package app.base;

import android.graphics.Color;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.dock.IconSettingsPage;
import app.folder.FolderEditor;
import app.gridsettings.GridSettingsPage;
import app.iconsettings.BackgroundColorPage;
import app.launcher.LauncherUtils;
import colorpicker.ColorDialog;

/**
 * The click listener of the pages' buttons; the selector tells which button of which page.
 */
public final class ActionClickListener implements View.OnClickListener, ColorDialog.Listener {
    public final Object target;
    public final int selector;

    public ActionClickListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // Each selector casts target to one fixed class, so a mismatched pair throws
        // ClassCastException. Unknown selectors do nothing.
        switch (selector) {
            case 15:
                ((GridSettingsPage) target).close();
                break;
            // The icon settings page (18) and the city list (29).
            case 18:
            case 29:
                ((IconSettingsPage) target).close();
                break;
            case 13: {
                // The folder editor's back arrow: the folder keeps the preview's style and cover.
                FolderEditor editor = (FolderEditor) target;
                // Style and cover go onto the item and the folder view before the layout is saved
                // and the page popped.
                editor.item.folderStyle = editor.previewFolder.getFolderStyle();
                editor.item.coverNumber = editor.previewFolder.getGroupCoverNumber();
                editor.folderView.setFolderStyle(editor.item.folderStyle);
                editor.folderView.setGroupCoverNumber(editor.item.coverNumber);
                LauncherUtils.saveDesktopLayout(Launcher.instance.desktopPager, Launcher.instance.dockView);
                Launcher.instance.popPage();
                break;
            }
            case 17: {
                // The background colour page's "More color": any colour, from the colour dialog.
                BackgroundColorPage page = (BackgroundColorPage) target;
                // The banner stays hidden while the dialog is open; onOk shows it again once a
                // colour is picked.
                Launcher.instance.hideBannerAd();
                // The dialog starts on grey. This listener is its callback, so the pick arrives in
                // onOk under the same selector 17.
                new ColorDialog(page.launcher, Color.GRAY, this).dialog.show();
                break;
            }
            case 25:
            case 26:
            case 28:
                // The widget editor's and the icon-arrange editor's back arrows, and a tap beside
                // the add-widget page.
                Launcher.instance.popPage();
                break;
            default:
                break;
        }
    }

    /**
     * 17: the colour picked in the dialog goes to the icon preview.
     */
    @Override
    public void onOk(String hex) {
        switch (selector) {
            case 17: {
                BackgroundColorPage page = (BackgroundColorPage) target;
                // The preview keeps the hex and redraws through invalidate.
                page.preview.colorData = hex;
                page.preview.invalidate();
                Launcher.instance.showBannerAd();
                break;
            }
            default:
                break;
        }
    }
}
