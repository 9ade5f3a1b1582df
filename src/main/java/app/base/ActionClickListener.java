package app.base;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.folder.FolderEditor;
import app.launcher.LauncherUtils;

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
            case 13: {
                // The folder editor's back arrow: the folder keeps the preview's style and cover.
                FolderEditor editor = (FolderEditor) target;
                editor.item.folderStyle = editor.previewFolder.getFolderStyle();
                editor.item.coverNumber = editor.previewFolder.getGroupCoverNumber();
                editor.folderView.setFolderStyle(editor.item.folderStyle);
                editor.folderView.setGroupCoverNumber(editor.item.coverNumber);
                LauncherUtils.saveDesktopLayout(Launcher.instance.desktopPager, Launcher.instance.dockView);
                Launcher.instance.popPage();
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
}
