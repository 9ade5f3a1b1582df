/*
 * Connects the tab bar and the font style rows to a ThemeEditorPage. A tab change rebuilds the
 * page's container for that tab. A font style choice is written to the preview, then to the live
 * widget at the item's cell, and then that layout is saved, following the same steps
 * applyColorCode uses for colour.
 */
package app.colorpicker;

import android.view.View;

import app.launcher.LayoutKind;
import app.launcher.LauncherUtils;
import app.launcher.actions.PageLayout;

import com.elbelix.epicthemeslauncher.Launcher;

import widget.BaseWidget;

public final class ThemeSettingsApplier implements TabChangeListener, FontColorListener {

    public final ThemeEditorPage editor;

    public ThemeSettingsApplier(ThemeEditorPage editor) {
        this.editor = editor;
    }

    /**
     * If no BaseWidget sits at the item's cell, only the preview changes and nothing is saved.
     */
    public final void onFontStyleChanged(int fontStyle) {
        editor.previewView.item.fontStyle = fontStyle;
        editor.previewView.invalidate();
        View view;
        if (editor.item.location == LayoutKind.Widget) {
            Launcher.sharedLock.getClass();
            view = Launcher.instance.widgetLayout.findViewAt(editor.item.cellX, editor.item.cellY);
        } else {
            Launcher.sharedLock.getClass();
            // The lookup uses the current desktop page, so the cell is matched on whatever page is
            // showing.
            PageLayout currentPage = Launcher.instance.desktopPager.getCurrentPageView();
            view = currentPage.findViewAt(editor.item.cellX, editor.item.cellY);
        }
        if (view instanceof BaseWidget) {
            ((BaseWidget) view).item.fontStyle = fontStyle;
            ((BaseWidget) view).invalidate();
            Launcher.sharedLock.getClass();
            Launcher launcher = Launcher.instance;
            if (editor.item.location == LayoutKind.Widget) LauncherUtils.saveWidgetLayout(launcher.widgetLayout);
            else LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
        }
    }

    /**
     * The tab bar's choice: the palette or the font styles below it.
     */
    @Override
    public final void onTabChanged(int tab) {
        // Passes the page's own container, so onTabChanged clears it and adds the new view back to
        // that same container.
        editor.onTabChanged(editor.container, tab);
    }
}
