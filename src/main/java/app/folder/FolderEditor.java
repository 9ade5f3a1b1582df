package app.folder;

import app.host.PageHost;
import app.launcher.WidgetConfig;
import app.launcher.actions.FolderView;
import app.page.BasePage;

import java.util.ArrayList;

/**
 * The folder settings page of the long-press menu: a preview of the folder, the style tiles and
 * the cover strip. Taps change the preview; the back arrow keeps its style and cover on the
 * folder (ActionClickListener 13), and so does the back key.
 */
public final class FolderEditor extends BasePage implements PageHost {
    public WidgetConfig item;
    /**
     * The folder on the page.
     */
    public FolderView folderView;
    public FolderView previewFolder;
    public ArrayList styleOptions;
    public final ArrayList styles = new ArrayList();
    public ArrayList coverViews;
    public final ArrayList coverNumbers = new ArrayList();

    @Override
    public boolean handleBack() {
        // The back key runs the back arrow's click, so style and cover are kept the same way. The
        // result is true whenever a click listener is set.
        return backButton.callOnClick();
    }
}
