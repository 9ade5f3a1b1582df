package app.launcher.actions;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.WidgetConfig;
import views.ItemViewFactory;

import java.util.List;

/**
 * The desktop pager: one PageLayout per desktop page, on the launcher's grid (cellWidth,
 * cellHeight, columnCount, rowCount, from gridOffset and topGap).
 */
public final class WorkspaceView extends PagerView {
    public WorkspaceView(Launcher launcher) {
        super(launcher);
        setAdapter(new WorkspaceAdapter(pages));
    }

    public List getPageViewList() {
        return pages;
    }

    public PageLayout getCurrentPageView() {
        return pages.isEmpty() ? null : (PageLayout) pages.get(getCurrentItem());
    }

    public void addPage() {
        PageLayout page = new PageLayout(launcher);
        page.setPadding(launcher.gridOffset, launcher.topGap, launcher.gridOffset, 0);
        page.setGridSize(launcher.columnCount, launcher.rowCount);
        page.cellWidth = launcher.cellWidth;
        page.cellHeight = launcher.cellHeight;
        pages.add(page);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * A negative cellY counts from the bottom row (-1 is the last row). An item that does not fit
     * the grid is left out.
     */
    public void addItemToPage(int page, WidgetConfig item) {
        PageLayout layout = (PageLayout) pages.get(page);
        int cellY = item.cellY < 0 ? layout.rowCount + item.cellY : item.cellY;
        if (item.cellX + item.spanX <= layout.columnCount && cellY >= 0 && cellY + item.spanY <= layout.rowCount) {
            View view = ItemViewFactory.createView(getContext(), layout, 1, item, launcher.getBaseView());
            if (view != null) {
                layout.addViewToCell(view, item.cellX, cellY, item.spanX, item.spanY);
            }
        }
    }

    /**
     * Puts the desktop items, by page index, on new pages in place of the ones shown.
     */
    public void loadPages(List items) {
        pages.clear();
        int pageCount = 1;
        for (int i = 0; i < items.size(); i++) {
            pageCount = Math.max(pageCount, ((WidgetConfig) items.get(i)).pageIndex + 1);
        }
        for (int i = 0; i < pageCount; i++) {
            addPage();
        }
        for (int i = 0; i < items.size(); i++) {
            addItemToPage(((WidgetConfig) items.get(i)).pageIndex, (WidgetConfig) items.get(i));
        }
    }

    // The page dots follow the pager.
    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (launcher.pageIndicator != null) {
            launcher.pageIndicator.invalidate();
        }
    }
}
