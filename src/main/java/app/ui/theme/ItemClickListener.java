/*
 * Handles item clicks for four kinds of settings screens: dock folder color presets, folder cover
 * choice, icon shape choice and theme colors. Depending on mode, a click updates the page's
 * previews and selection, saves the choice to the launcher and prefs, or hands the work to a
 * dialog or a task.
 */
package app.ui.theme;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.DispatchingCallback;
import app.dock.DockLayout;
import app.dock.IconSettingsPage;
import app.folder.CoverItemView;
import app.folder.FolderEditor;
import app.iconshape.IconShapeOptionView;
import app.launcher.AppServices;
import app.launcher.FolderStyle;
import app.launcher.actions.AppIconView;
import app.page.BasePage;
import badges.GroupView;
import colorpicker.ColorDialog;
import themecolor.ApplyColorTask;
import themecolor.ThemeColorPage;

/**
 * One click handler shared by several settings pages. mode decides which BasePage subclass
 * target is cast to, so a mismatched mode and target throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final BasePage target;
    /**
     * Index of the clicked item in the page's list, whose meaning depends on mode.
     */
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
                if (position == 11) {
                    // Position 11 opens the custom color picker
                    Launcher.instance.hideBannerAd();
                    BasePage page = (DockFolderColorFragment) target;
                    // The dialog starts at gray and reports to a DispatchingCallback built with
                    // this listener.
                    new ColorDialog(page.context, Color.GRAY, new DispatchingCallback(this, 9)).dialog.show();
                } else {
                    DockFolderColorFragment fragment = (DockFolderColorFragment) target;
                    // Sets the fragment's colorHex from its preset list and shows it on both the
                    // dock and folder previews. Nothing is saved to prefs here.
                    String color = fragment.colorHex = (String) fragment.colors.get(position);
                    fragment.dockPreview.setBgColor(color);
                    fragment.folderPreview.setBgColor(fragment.colorHex);
                }
                return;
            case 1:
                {
                    FolderEditor page = (FolderEditor) target;
                    // Cover choice only applies when the preview folder uses the COVER style, and
                    // otherwise the click does nothing.
                    if (page.previewFolder.getFolderStyle().equals(FolderStyle.COVER)) {
                        for (CoverItemView option : (ArrayList<CoverItemView>) page.coverViews) {
                            // Views are compared by identity, so only the clicked view ends up
                            // selected, provided it is one of coverViews.
                            option.setSelectedCover(option == view);
                        }
                        // The click position becomes the preview folder's cover number.
                        page.previewFolder.setGroupCoverNumber(position);
                    }
                    return;
                }
            case 2:
                {
                    IconSettingsPage page = (IconSettingsPage) target;
                    for (IconShapeOptionView option : (List<IconShapeOptionView>) page.shapeOptions) {
                        option.setSelected(option == view);
                    }
                    ViewGroup group = (DockLayout) page.previewRow;
                    int childCount = group.getChildCount();
                    // The shape index is set on the launcher and written to prefs.
                    Launcher.instance.iconShapeNumber = position;
                    AppServices.get().prefs.putInt(R.string.pref_key__icon_shape_number, position);
                    // Redraw icons so they pick up the new shape
                    for (int i = 0; i < childCount; i++) {
                        View child = group.getChildAt(i);
                        // Only app icons and groups in the preview row are invalidated, so they
                        // redraw with the new shape.
                        if (child instanceof AppIconView || child instanceof GroupView) {
                            child.invalidate();
                        }
                    }
                    return;
                }
            default:
                {
                    ThemeColorPage page = (ThemeColorPage) target;
                    // position must be a valid index into colors. Applying runs in ApplyColorTask
                    // rather than in the click handler.
                    new ApplyColorTask(page, (String) page.colors.get(position)).execute(new Void[0]);
                    return;
                }
        }
    }
}
