package app.launcher.actions;

import android.view.View;

import app.launcher.LauncherUtils;

/**
 * A folder's growth left pending while its new cells are emptied: once the neighbours have moved
 * (PageLayout.moveView), the folder takes its new span, the neighbours that found no room go to
 * later pages and the layout is saved.
 */
public final class MoveOperation implements Runnable {
    public WorkspaceView workspace;
    public View view;
    public int spanX;
    public int spanY;
    public CellLayoutParams params;

    @Override
    public void run() {
        ((FolderView) view).setCell(params.cellX, params.cellY, spanX, spanY);
        // Each pending view goes on with its own span, read from its layout params.
        for (Object pending : workspace.pendingViews) {
            CellLayoutParams pendingParams = (CellLayoutParams) ((View) pending).getLayoutParams();
            workspace.placeOnLaterPage((View) pending, pendingParams.spanX, pendingParams.spanY);
        }
        // Every page is re-marked, since a view may have landed on any later page, and the items
        // get their cells before the save.
        for (int i = 0; i < workspace.pages.size(); i++) {
            ((PageLayout) workspace.pages.get(i)).updateItemPositions();
        }
        LauncherUtils.saveDesktopLayout(workspace, workspace.launcher.dockView);
    }
}
