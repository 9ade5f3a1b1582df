package app.launcher.actions;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import views.ItemViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop pager: one PageLayout per desktop page, on the launcher's grid (cellWidth,
 * cellHeight, columnCount, rowCount, from gridOffset and topGap).
 */
public final class WorkspaceView extends PagerView {
    /**
     * While a folder grows to 2×2: the page it is on, how many views its new cells hold (itself
     * included) and those that found no room on the page.
     */
    public int savedPageIndex;
    public int viewsToMoveCount;
    public ArrayList pendingViews;

    public WorkspaceView(Launcher launcher) {
        super(launcher);
        // The adapter serves this pager's own pages list, so notifyDataSetChanged in addPage is
        // what shows a new page.
        setAdapter(new WorkspaceAdapter(pages));
    }

    public List getPageViewList() {
        return pages;
    }

    public PageLayout getCurrentPageView() {
        // Null only when there are no pages.
        return pages.isEmpty() ? null : (PageLayout) pages.get(getCurrentItem());
    }

    public void addPage() {
        PageLayout page = new PageLayout(launcher);
        // The padding is the grid's origin: gridOffset on both sides, topGap on top, none below.
        page.setPadding(launcher.gridOffset, launcher.topGap, launcher.gridOffset, 0);
        page.setGridSize(launcher.columnCount, launcher.rowCount);
        // setGridSize worked the cells out from layoutWidth; they are replaced by the launcher's,
        // so every desktop page uses the same cells.
        page.cellWidth = launcher.cellWidth;
        page.cellHeight = launcher.cellHeight;
        pages.add(page);
        getAdapter().notifyDataSetChanged();
    }

    public int getCol() {
        return launcher.columnCount;
    }

    public int getRows() {
        return launcher.rowCount;
    }

    /**
     * The first page with a free area of the span, and the area: {x, y, page}, or -1s when no
     * page has room.
     */
    public int[] findEmptySlot(int spanX, int spanY) {
        return findEmptySlot(0, spanX, spanY);
    }

    private int[] findEmptySlot(int firstPage, int spanX, int spanY) {
        for (int page = firstPage; page < pages.size(); page++) {
            int[] cell = ((PageLayout) pages.get(page)).findEmptyCell(spanX, spanY);
            // Only x is checked; findEmptyCell returns -1 for both or for neither.
            if (cell[0] != -1) {
                return new int[] {cell[0], cell[1], page};
            }
        }
        return new int[] {-1, -1, -1};
    }

    /**
     * Takes a view from the page at savedPageIndex, with a new span, to a later page, shows that
     * page and saves.
     */
    public void moveToNextPage(int spanX, int spanY, View view, CellLayoutParams params) {
        setCurrentItem(placeOnLaterPage(view, spanX, spanY));
        LauncherUtils.saveDesktopLayout(this, launcher.dockView);
    }

    /**
     * Puts the view on the first free area of the span on a page after savedPageIndex, or at the
     * top of a new last page; the pages' cells are marked again. Returns the page.
     */
    public int placeOnLaterPage(View view, int spanX, int spanY) {
        ((PageLayout) view.getParent()).removeView(view);
        // Only pages after savedPageIndex are searched, so the view never goes back to the page it
        // left.
        int[] slot = findEmptySlot(savedPageIndex + 1, spanX, spanY);
        if (slot[2] == -1) {
            addPage();
            // A new page is empty, so its top-left area has room for any span that fits the grid.
            slot = new int[] {0, 0, pages.size() - 1};
        }
        ((PageLayout) pages.get(slot[2])).addViewToCell(view, slot[0], slot[1], spanX, spanY);
        // The old page's cells are freed here, since the view was removed without unmarking them.
        for (int i = 0; i < pages.size(); i++) {
            ((PageLayout) pages.get(i)).updateItemPositions();
        }
        return slot[2];
    }

    /**
     * A negative cellY counts from the bottom row (-1 is the last row). An item that does not fit
     * the grid is left out; returns whether it fits.
     */
    public boolean addItemToPage(int page, WidgetConfig item) {
        PageLayout layout = (PageLayout) pages.get(page);
        // With 6 rows, -1 becomes 5 and -2 becomes 4. The item keeps its negative cellY.
        int cellY = item.cellY < 0 ? layout.rowCount + item.cellY : item.cellY;
        // Fitting is judged by the grid alone; true is returned even when no view could be made.
        if (item.cellX + item.spanX <= layout.columnCount && cellY >= 0 && cellY + item.spanY <= layout.rowCount) {
            View view = ItemViewFactory.createView(getContext(), layout, 1, item, launcher.getBaseView());
            if (view != null) {
                layout.addViewToCell(view, item.cellX, cellY, item.spanX, item.spanY);
            }
            return true;
        }
        return false;
    }

    /**
     * Puts the desktop items, by page index, on new pages in place of the ones shown. Items that
     * no longer fit the grid go to the first free area from their page on, and the layout is
     * saved once the dock is filled too.
     */
    public void loadPages(List items) {
        pages.clear();
        // At least one page even with no items; otherwise enough for the highest pageIndex.
        int pageCount = 1;
        for (int i = 0; i < items.size(); i++) {
            pageCount = Math.max(pageCount, ((WidgetConfig) items.get(i)).pageIndex + 1);
        }
        for (int i = 0; i < pageCount; i++) {
            addPage();
        }
        ArrayList left = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            if (!addItemToPage(((WidgetConfig) items.get(i)).pageIndex, (WidgetConfig) items.get(i))) {
                left.add(items.get(i));
            }
        }
        // Leftovers are placed only after every item that fits, so they take the cells that are
        // still free. One with no room on its page or any later page is not shown.
        for (int i = 0; i < left.size(); i++) {
            WidgetConfig item = (WidgetConfig) left.get(i);
            int[] slot = findEmptySlot(item.pageIndex, item.spanX, item.spanY);
            if (slot[2] != -1) {
                // The new cell is written into the item, so the save keeps it.
                item.cellX = slot[0];
                item.cellY = slot[1];
                addItemToPage(slot[2], item);
            }
        }
        if (!left.isEmpty()) {
            // Posted so the save runs after the dock is filled, and only when an item had to move.
            Launcher.mainHandler.post(() -> LauncherUtils.saveDesktopLayout(this, launcher.dockView));
        }
    }

    // The page dots follow the pager.
    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        // The dots are drawn from the current item, so they are redrawn on every scroll step.
        if (launcher.pageIndicator != null) {
            launcher.pageIndicator.invalidate();
        }
    }
}
