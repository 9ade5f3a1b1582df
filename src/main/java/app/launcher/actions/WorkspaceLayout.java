package app.launcher.actions;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The widget page's grid: as many rows as its widgets need.
 */
public final class WorkspaceLayout extends PageLayout {
    public WorkspaceLayout(Launcher launcher) {
        super(launcher);
    }

    public int getCellSpanV() {
        return rowCount;
    }

    public int getCellSpanH() {
        return columnCount;
    }

    public View findViewAt(int cellX, int cellY) {
        return null;
    }

    public void refreshLayoutHeight() {
    }
}
