/*
 * Drives drag and drop through the launcher's real touch path, sending MotionEvents through the
 * window's root view to a launcher started by Home. drag() presses a view's middle, crosses the
 * touch slop and drops at an offset, and each test works out that offset from cell sizes and
 * on-screen locations. The tests then check the view tree, the layouts' occupied grids and the
 * rows stored in Launcher.database, found with stored() or a scan by type or widgetId. Edit mode
 * must be on before a drag; without it the same gesture pages the desktop. Tests that use the dock
 * first apply system-bar insets so the dock has its final position.
 */
package com.elbelix.epicthemeslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellLayoutParams;
import app.launcher.actions.FolderView;
import app.launcher.actions.PageLayout;
import widget.BaseWidget;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DragTest {
    private static void touch(LauncherBaseView base, int action, float x, float y) {
        // The event time is 0 and the down time is 0, so the timestamps do not matter to the
        // gesture code these tests reach.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        // Through the window's decor view, as a finger's touch comes.
        base.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Presses the view's middle, moves past the touch slop, then by (dx, dy) and lifts there.
     */
    private static void drag(View view, float dx, float dy) {
        // Locations come from the base view's locationOf, the same coordinate space the touches
        // are dispatched in.
        LauncherBaseView base = Launcher.instance.getBaseView();
        int[] at = base.locationOf(view);
        float x = at[0] + view.getWidth() / 2.0F;
        float y = at[1] + view.getHeight() / 2.0F;
        touch(base, MotionEvent.ACTION_DOWN, x, y);
        // The first move goes one pixel past touchSlop so that the gesture counts as a drag and
        // not a tap.
        touch(base, MotionEvent.ACTION_MOVE, x + base.touchSlop + 1, y);
        // The slop step is never undone, so the drop lands touchSlop + 1 to the right of the
        // target's middle; the tests' dx values are whole cells from the start cell.
        touch(base, MotionEvent.ACTION_MOVE, x + base.touchSlop + 1 + dx, y + dy);
        touch(base, MotionEvent.ACTION_UP, x + base.touchSlop + 1 + dx, y + dy);
    }

    /**
     * Returns the first row with that package, or null when none has it, which lets tests assert
     * that an app has left a table.
     */
    private static WidgetConfig stored(ArrayList rows, String packageName) {
        for (Object row : rows) {
            if (packageName.equals(((WidgetConfig) row).packageName)) {
                return (WidgetConfig) row;
            }
        }
        return null;
    }

    private static Launcher startWithDock() {
        Launcher launcher = Home.start(true, false).get();
        // Top 24 and bottom 48 system-bar insets place the dock above the bottom bar, as
        // LauncherHomeTest checks; idling the looper applies the layout this posts.
        ViewCompat.dispatchApplyWindowInsets(launcher.getBaseView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    @Test
    public void iconDraggedInEditModeMovesToAFreeCellAndIsSaved() {
        Launcher launcher = Home.start(false, false).get();
        PageLayout page = launcher.desktopPager.getCurrentPageView();
        AppIconView icon = (AppIconView) page.findViewAt(0, launcher.rowCount - 1);
        // Outside edit mode the finger pages instead.
        drag(icon, 0, -launcher.cellHeight);
        assertFalse(launcher.getBaseView().isDragging);
        assertSame(icon, page.findViewAt(0, launcher.rowCount - 1));

        launcher.enableEditMode(null);
        // Onto a widget: the cell is taken, so it goes back.
        drag(icon, 0, (3 - (launcher.rowCount - 1)) * page.cellHeight);
        assertSame(icon, page.findViewAt(0, launcher.rowCount - 1));
        assertEquals(View.VISIBLE, icon.getVisibility());
        int[] free = page.findEmptyCell(1, 1);
        // The icon starts in column 0 on the last row, so dx is free[0] cells and dy is the row
        // difference; with 6 rows and free = (2, 4), that is 2 cells right and 1 cell up.
        drag(icon, free[0] * page.cellWidth, (free[1] - (launcher.rowCount - 1)) * page.cellHeight);
        assertSame(icon, page.findViewAt(free[0], free[1]));
        assertNull(page.findViewAt(0, launcher.rowCount - 1));
        // Both cells of the occupied grid must change, the old one cleared and the new one set, or
        // later drops would test against stale cells.
        assertFalse(page.occupied[0][launcher.rowCount - 1]);
        assertTrue(page.occupied[free[0]][free[1]]);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(launcher.getBaseView().getInEditMode());
        // The app's stored row follows the drag, with cell and page index written back to the
        // database.
        WidgetConfig row = stored(Launcher.database.getDesktopItems(), "com.example.app0");
        assertEquals(free[0], row.cellX);
        assertEquals(free[1], row.cellY);
        assertEquals(0, row.pageIndex);
    }

    @Test
    public void appsDroppedOnAnAppMakeAFolderThatIsSavedAndReadAgain() {
        Launcher launcher = Home.start(true, true).get();
        launcher.enableEditMode(null);
        PageLayout page = launcher.desktopPager.getCurrentPageView();
        int row = launcher.rowCount - 1;
        // The neighbour at column 1 is kept so the test can check that its wobble animation stops
        // once a folder replaces it.
        View under = page.findViewAt(1, row);
        // Moving the column 0 app one cell right drops it onto the app at column 1, which makes a
        // folder there and empties column 0.
        drag(page.findViewAt(0, row), page.cellWidth, 0);
        assertNull(page.findViewAt(0, row));
        // The icon the folder takes the place of stops wobbling, so it is not drawn on.
        assertNull(under.getAnimation());
        // A third app joins the folder.
        drag(page.findViewAt(2, row), -page.cellWidth, 0);
        // The folder at column 1 now holds the two original apps plus the one from column 2.
        assertEquals(3, ((FolderView) page.findViewAt(1, row)).item.children.size());

        // A second start rebuilds the desktop from what was stored, so label and children prove
        // that the folder was saved.
        FolderView folder = (FolderView) Home.start(true, true).get().desktopPager.getCurrentPageView().findViewAt(1, row);
        assertEquals("Folder", folder.item.label);
        assertEquals(3, folder.item.children.size());
    }

    @Test
    public void iconHeldAtTheRightEdgeGoesToTheNextPage() {
        Launcher launcher = Home.start(false, false).get();
        launcher.enableEditMode(null);
        LauncherBaseView base = launcher.getBaseView();
        PageLayout first = launcher.desktopPager.getCurrentPageView();
        AppIconView icon = (AppIconView) first.findViewAt(0, launcher.rowCount - 1);
        int[] at = base.locationOf(icon);
        float x = at[0] + icon.getWidth() / 2.0F;
        float y = at[1] + icon.getHeight() / 2.0F;
        touch(base, MotionEvent.ACTION_DOWN, x, y);
        touch(base, MotionEvent.ACTION_MOVE, x + base.touchSlop + 1, y);
        // Holding the finger two pixels from the right screen edge, then letting 700 ms of
        // main-looper time pass, switches the desktop to page 1.
        touch(base, MotionEvent.ACTION_MOVE, launcher.screenWidth - 2, y);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals(1, launcher.desktopPager.getCurrentItem());
        // Taken off the page it left (WrappedTaskRunnable 26).
        assertNull(icon.getParent());
        PageLayout second = launcher.desktopPager.getCurrentPageView();
        int[] free = second.findEmptyCell(1, 1);
        // Offsets are measured from the original press point, as in drag(): the icon came from
        // column 0 on the last row, and the slop step is kept in x.
        float dropX = x + base.touchSlop + 1 + free[0] * second.cellWidth;
        float dropY = y + (free[1] - (launcher.rowCount - 1)) * second.cellHeight;
        touch(base, MotionEvent.ACTION_MOVE, dropX, dropY);
        touch(base, MotionEvent.ACTION_UP, dropX, dropY);
        assertSame(icon, second.findViewAt(free[0], free[1]));
        WidgetConfig row = stored(Launcher.database.getDesktopItems(), "com.example.app0");
        assertEquals(1, row.pageIndex);
        assertEquals(free[0], row.cellX);
        assertEquals(free[1], row.cellY);
    }

    @Test
    public void iconGoesIntoTheDockAndOutAgain() {
        Launcher launcher = startWithDock();
        launcher.enableEditMode(null);
        PageLayout page = launcher.desktopPager.getCurrentPageView();
        AppIconView icon = null;
        // Scans children in order until the first app icon; page 0 holds widgets as well as icons.
        for (int i = 0; icon == null; i++) {
            if (page.getChildAt(i) instanceof AppIconView) {
                icon = (AppIconView) page.getChildAt(i);
            }
        }
        CellLayoutParams cell = (CellLayoutParams) icon.getLayoutParams();
        int cellX = cell.cellX;
        int cellY = cell.cellY;
        // The dock has one row, so only free[0] is used to place the drop and to check the result.
        int[] free = launcher.dockView.findEmptyCell(1, 1);
        int[] from = launcher.getBaseView().locationOf(icon);
        int[] dock = launcher.getBaseView().locationOf(launcher.dockView);
        // dx puts the finger's offset from the icon's left edge into the free dock cell; e.g. with
        // the dock at x 0, padding 16, cell width 200, free[0] 2 and the icon at x 40, dx is 0 +
        // 16 + 400 - 40 = 376.
        drag(icon, dock[0] + launcher.dockView.getPaddingLeft() + free[0] * launcher.dockView.cellWidth - from[0],
                dock[1] - from[1]);
        assertSame(icon, launcher.dockView.findViewAt(free[0], 0));
        assertNull(page.findViewAt(cellX, cellY));
        // The item's location flips to Dock, and its row moves from the desktop table to the dock
        // table; it is not kept in both.
        assertEquals(LayoutKind.Dock, icon.getItem().location);
        String app = icon.getItem().packageName;
        WidgetConfig row = stored(Launcher.database.getDockItems(), app);
        assertEquals(free[0], row.cellX);
        assertNull(stored(Launcher.database.getDesktopItems(), app));

        // Out of the dock (WrappedTaskRunnable 27) onto the desktop cell it came from.
        from = launcher.getBaseView().locationOf(icon);
        int[] origin = launcher.getBaseView().locationOf(page);
        // The same arithmetic aims back at the icon's old desktop cell from the page's padded
        // origin, now starting from the icon's place in the dock.
        drag(icon, origin[0] + page.getPaddingLeft() + cellX * page.cellWidth - from[0],
                origin[1] + page.getPaddingTop() + cellY * page.cellHeight - from[1]);
        assertSame(icon, page.findViewAt(cellX, cellY));
        assertNull(launcher.dockView.findViewAt(free[0], 0));
        assertNull(stored(Launcher.database.getDockItems(), app));
        assertEquals(cellY, stored(Launcher.database.getDesktopItems(), app).cellY);
    }

    @Test
    public void folderGoesIntoTheDockWithItsAppsButNotOutOfItsOwnBox() {
        Launcher launcher = startWithDock();
        // Type 3 is the folder type these tests search the dock table for; its two children are
        // the first two fake apps.
        WidgetConfig group = new WidgetConfig();
        group.type = 3;
        group.label = "Folder";
        for (int i = 0; i < 2; i++) {
            group.children.add(WidgetConfig.create("com.example.app" + i + "/com.example.app" + i + ".Main", 2, "FFFFFF"));
        }
        // After addPage the desktop has three pages, so index 2 is the new, empty page, and the
        // folder goes to its cell (0, 0).
        launcher.desktopPager.addPage();
        launcher.desktopPager.addItemToPage(2, group);
        launcher.desktopPager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View folder = launcher.desktopPager.getCurrentPageView().findViewAt(0, 0);
        // Clicking the folder opens its contents in the home overlay; edit mode is turned on after
        // it opens.
        folder.performClick();
        launcher.enableEditMode(null);
        ShadowLooper.idleMainLooper();
        View app = ((PageLayout) launcher.homeOverlay.getDesktop().getPageViewList().get(0)).getChildAt(0);
        ViewParent box = app.getParent();
        // An app inside the open folder, dragged one cell down, must stay in the folder's own
        // layout instead of leaving it.
        drag(app, 0, launcher.cellHeight);
        assertSame(box, app.getParent());
        // The overlay is closed before the second drag so touches reach the desktop and the folder
        // view.
        launcher.homeOverlay.close();

        int[] from = launcher.getBaseView().locationOf(folder);
        int[] dock = launcher.getBaseView().locationOf(launcher.dockView);
        drag(folder, dock[0] + launcher.dockView.getPaddingLeft() + launcher.dockView.findEmptyCell(1, 1)[0] * launcher.dockView.cellWidth - from[0],
                dock[1] - from[1]);
        assertSame(launcher.dockView, folder.getParent());
        WidgetConfig row = null;
        // The loop keeps the last type-3 row in the dock table; the folder is stored there with
        // both of its apps.
        for (Object stored : Launcher.database.getDockItems()) {
            if (((WidgetConfig) stored).type == 3) {
                row = (WidgetConfig) stored;
            }
        }
        assertEquals(2, row.children.size());
    }

    @Test
    public void widgetDraggedInEditModeMoves() {
        Launcher launcher = startWithDock();
        PageLayout page = launcher.desktopPager.getCurrentPageView();
        BaseWidget widget = null;
        for (int i = 0; widget == null; i++) {
            if (page.getChildAt(i) instanceof BaseWidget) {
                widget = (BaseWidget) page.getChildAt(i);
            }
        }
        CellLayoutParams params = (CellLayoutParams) widget.getLayoutParams();
        int cellX = params.cellX;
        int cellY = params.cellY;
        // A place for it that no other item covers, its own cells aside.
        int[] free = null;
        // Looks for a top-left cell where the widget's whole span fits inside the grid, other than
        // its own cell; each covered cell must be empty or held by the widget itself. E.g. a 2x1
        // widget at (1, 0) can go to (0, 0) when (0, 0) is free, since (1, 0) is its own.
        for (int y = 0; free == null && y + params.spanY <= page.rowCount; y++) {
            for (int x = 0; free == null && x + params.spanX <= page.columnCount; x++) {
                boolean fits = x != cellX || y != cellY;
                for (int i = x; fits && i < x + params.spanX; i++) {
                    for (int j = y; fits && j < y + params.spanY; j++) {
                        View there = page.findViewAt(i, j);
                        fits = there == null || there == widget;
                    }
                }
                if (fits) {
                    free = new int[] {x, y};
                }
            }
        }
        launcher.enableEditMode(null);
        // Onto the dock: it does not fit the dock's one-cell places, so it goes back to its cells.
        int[] from = launcher.getBaseView().locationOf(widget);
        // dx 0 and dy up to the dock's top edge drop the widget on the dock; a multi-cell widget
        // has no place there, so it returns and its cell stays occupied.
        drag(widget, 0, launcher.getBaseView().locationOf(launcher.dockView)[1] - from[1]);
        assertSame(widget, page.findViewAt(cellX, cellY));
        assertTrue(page.occupied[cellX][cellY]);
        assertEquals(View.VISIBLE, widget.getVisibility());
        // Moving by the cell differences puts the widget's top-left on the free spot found above.
        drag(widget, (free[0] - cellX) * page.cellWidth, (free[1] - cellY) * page.cellHeight);
        assertSame(widget, page.findViewAt(free[0], free[1]));
        WidgetConfig saved = null;
        for (Object stored : Launcher.database.getDesktopItems()) {
            // Widgets have no package match here, so the stored row is found by widgetId.
            if (((WidgetConfig) stored).widgetId == widget.getItem().widgetId) {
                saved = (WidgetConfig) stored;
            }
        }
        assertEquals(free[0], saved.cellX);
        assertEquals(free[1], saved.cellY);
    }
}
