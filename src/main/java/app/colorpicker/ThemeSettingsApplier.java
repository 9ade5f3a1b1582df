package app.colorpicker;

import android.view.View;

import app.launcher.LayoutKind;
import app.launcher.LauncherUtils;
import app.launcher.actions.PageLayout;

import com.elbelix.epicthemeslauncher.Launcher;

import app.widget.BaseWidget;

public final class ThemeSettingsApplier implements TabChangeListener, FontColorListener {

    public final ThemeEditorPage editor;

    public ThemeSettingsApplier(ThemeEditorPage editor) {
        this.editor = editor;
    }

    /**
     * Applies the font style to the preview first, then to the matching widget on the home screen,
     * and saves the layout only when such a widget is found.
     */
    public final void onFontStyleChanged(int fontStyle) {
        editor.previewView.settings.fontStyle = fontStyle;
        editor.previewView.invalidate();
        View view;
        // Widgets live in the widget grid, other items on the current desktop page, so the cell
        // lookup must use the right container.
        if (editor.item.kind == LayoutKind.Widget) {
            Launcher.sharedLock.getClass();
            view = Launcher.instance.widgetGrid.getViewAt(editor.item.cellX, editor.item.cellY);
        } else {
            Launcher.sharedLock.getClass();
            PageLayout currentPage = Launcher.instance.desktopPager.getCurrentPageView();
            view = currentPage.getViewAt(editor.item.cellX, editor.item.cellY);
        }
        // The save runs only when the cell holds a BaseWidget; an empty cell or another view type
        // changes only the preview.
        if (view instanceof BaseWidget) {
            ((BaseWidget) view).settings.fontStyle = fontStyle;
            ((BaseWidget) view).invalidate();
            Launcher.sharedLock.getClass();
            Launcher launcher = Launcher.instance;
            LauncherUtils.saveHomeLayout(launcher.desktopPager, launcher.dockView);
        }
    }


}
