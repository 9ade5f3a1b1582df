package app.ui.theme;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.callback.DispatchingCallback;
import app.folder.CoverItemView;
import app.folder.FolderEditor;
import app.launcher.FolderStyle;
import app.page.BasePage;
import colorpicker.ColorDialog;
import themecolor.ApplyColorTask;
import themecolor.ThemeColorPage;

import java.util.ArrayList;

/**
 * One click handler shared by several settings pages. mode decides which SettingsPage subclass
 * target is cast to, so a mismatched mode and target throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final BasePage target;
    public final int position;

    public ItemClickListener(BasePage target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Only position 11 opens the picker. Every other position must be a valid index
                // into colors.
                if (position == 11) {
                    // Position 11 opens the custom color picker
                    Launcher.instance.hideBannerAd();
                    BasePage page = (DockFolderColorFragment) target;
                    new ColorDialog(page.context, -7829368, new DispatchingCallback(this, 9)).dialog.show();
                } else {
                    DockFolderColorFragment fragment = (DockFolderColorFragment) target;
                    // colorHex is updated first, and both previews take the same string, so the
                    // dock and folder previews stay in step.
                    String color = fragment.colorHex = (String) fragment.colors.get(position);
                    fragment.dockPreview.setBgColor(color);
                    fragment.folderPreview.setBgColor(fragment.colorHex);
                }
                return;
            case 1:
                {
                    FolderEditor page = (FolderEditor) target;
                    // Cover choice only applies to the cover folder style. In other styles the
                    // click does nothing.
                    if (page.previewFolder.getFolderStyle().equals(FolderStyle.COVER)) {
                        for (CoverItemView option : (ArrayList<CoverItemView>) page.coverViews) {
                            // Identity comparison with the clicked view leaves exactly one cover
                            // marked as selected.
                            option.setSelectedCover(option == view);
                        }
                        page.previewFolder.setGroupCoverNumber(position);
                    }
                    return;
                }
            case 2:
                // The icon shape page's shapes: filled where that page is built.
                return;
            default:
                {
                    ThemeColorPage page = (ThemeColorPage) target;
                    // position must be a valid index into items. Loading runs in ItemLoadTask
                    // rather than in the click handler.
                    new ApplyColorTask(page, (String) page.colors.get(position)).execute(new Void[0]);
                    return;
                }
        }
    }
}
