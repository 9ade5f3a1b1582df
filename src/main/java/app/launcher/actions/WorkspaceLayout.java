package app.launcher.actions;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import app.work.tasks.WrappedTaskRunnable;
import views.ItemViewFactory;

import java.util.List;

/**
 * The widget page's grid: the desktop's columns across the full width, and as many rows as its
 * widgets need.
 */
public final class WorkspaceLayout extends PageLayout {
    /**
     * The height the page was given when a widget was added under the others.
     */
    public int layoutHeight;

    public WorkspaceLayout(Launcher launcher) {
        super(launcher);
    }

    @Override
    public void onItemDetached(WidgetConfig item, View view) {
        Launcher.mainHandler.post(new WrappedTaskRunnable(25, this, view));
    }

    public int getCellSpanV() {
        return rowCount;
    }

    public int getCellSpanH() {
        return columnCount;
    }

    /**
     * Puts the widget page's items in place of the ones shown.
     */
    public void loadItems(List items) {
        // This removes the children only; occupied is renewed by setGridSize below.
        removeAllViews();
        int rows = 0;
        for (int i = 0; i < items.size(); i++) {
            WidgetConfig item = (WidgetConfig) items.get(i);
            // The grid gets as many rows as the lowest item reaches: items at rows 0–1 and 2–3
            // give 4.
            rows = Math.max(rows, item.cellY + item.spanY);
        }
        layoutWidth = launcher.screenWidth;
        setGridSize(launcher.columnCount, rows);
        for (int i = 0; i < items.size(); i++) {
            WidgetConfig item = (WidgetConfig) items.get(i);
            View view = ItemViewFactory.createView(getContext(), this, 1, item, launcher.getBaseView());
            // An item wider than the columns is skipped; rows always fit, since the grid was sized
            // to them.
            if (view != null && item.cellX + item.spanX <= columnCount) {
                addViewToCell(view, item.cellX, item.cellY, item.spanX, item.spanY);
            }
        }
        refreshLayoutHeight();
    }

    /**
     * Puts a widget at the cell its item holds, as child number index.
     */
    public void addWidget(int index, WidgetConfig item) {
        // The item is marked as on the widget page before its view is made.
        item.location = LayoutKind.Widget;
        View view = ItemViewFactory.createView(getContext(), this, 1, item, launcher.getBaseView());
        if (view != null) {
            CellLayoutParams params = new CellLayoutParams(item.cellX, item.cellY, item.spanX, item.spanY);
            // Unlike addViewToCell, the view goes in at a given child index. The grid is not
            // grown, so the area must lie inside it or markCells throws.
            addView(view, index, params);
            markCells(true, params);
            view.setX(getPaddingLeft() + item.cellX * cellWidth);
            view.setY(getPaddingTop() + item.cellY * cellHeight);
        }
    }

    /**
     * The page's height follows its lowest widget (see onMeasure).
     */
    public void refreshLayoutHeight() {
        // Measuring again is enough: onMeasure takes the height from the children.
        requestLayout();
    }
}
