/*
 * Robolectric tests of the home's tap and long-press menu actions. They cover opening apps and
 * folders, hiding, uninstalling behind the app lock, editing the home, recolouring icons, folder
 * styles and sizes, and adding widgets. Menus are driven by real touch events on the base view and
 * settled by idling the main looper. Results are checked against both the views and the rows in
 * Launcher.database. Each test starts a fresh home through Home.start.
 */
package app.launcher.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.LauncherBaseView;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.folder.CoverItemView;
import app.folder.FolderEditor;
import app.folder.FolderStyleOption;
import app.iconsettings.BackgroundColorPage;
import app.launcher.FolderStyle;
import app.launcher.WidgetConfig;
import widget.BaseWidget;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherActionListenerTest {
    /**
     * Idling 300 ms lets posted and delayed work run before the next step checks views.
     */
    private static void settle() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /**
     * A long press on the view, then a tap on the menu row with that label.
     */
    private static void menu(View view, int label) {
        // Settling first lets any earlier popup or page change finish, so the long press lands on
        // the laid-out view.
        settle();
        LauncherBaseView base = Launcher.instance.getBaseView();
        int[] at = base.locationOf(view);
        // Touches the view's centre in base-view coordinates, as returned by locationOf.
        float x = at[0] + view.getWidth() / 2.0F;
        float y = at[1] + view.getHeight() / 2.0F;
        long down = SystemClock.uptimeMillis();
        base.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 100 ms past the long-press timeout makes the base view open its popup before the
        // up event.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        base.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
        // The popup's first child is the list of menu rows. Each row is a TextView whose text is
        // compared with the label's string.
        RecyclerView rows = (RecyclerView) base.popup.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().equals(base.getContext().getString(label))) {
                rows.getChildAt(i).performClick();
                settle();
                // Clicking a row must also close the popup.
                assertNull(base.popup);
                return;
            }
        }
        // Fails the test when no row carries the label, naming the text that was looked for.
        throw new AssertionError("no menu row " + base.getContext().getString(label));
    }

    private static PageLayout page(int index) {
        return (PageLayout) Launcher.instance.desktopPager.getPageViewList().get(index);
    }

    /**
     * A folder of two apps put on a desktop page as the stored rows are.
     */
    private static FolderView addFolder(int page, int cellX, int cellY) {
        WidgetConfig group = new WidgetConfig();
        group.type = 3;
        group.label = "Folder";
        group.cellX = cellX;
        group.cellY = cellY;
        for (int i = 0; i < 2; i++) {
            WidgetConfig app = new WidgetConfig();
            app.id = "child" + i;
            app.type = 2;
            app.label = "App " + i;
            // Each child gets its own launch component, com.example.app0 or com.example.app1.
            app.setLaunchData("com.example.app" + i + "/com.example.app" + i + ".Main");
            group.children.add(app);
        }
        Launcher.instance.desktopPager.addItemToPage(page, group);
        // addItemToPage builds the view, so the folder is read back from its cell.
        return (FolderView) page(page).findViewAt(cellX, cellY);
    }

    /**
     * Searches the stored desktop rows linearly by id and returns null when none matches.
     */
    private static WidgetConfig stored(String id) {
        for (Object item : Launcher.database.getDesktopItems()) {
            if (id.equals(((WidgetConfig) item).id)) {
                return (WidgetConfig) item;
            }
        }
        return null;
    }

    @Test
    public void tapOpensAppsAndFoldersOutOfEditModeOnly() {
        Launcher launcher = Home.start(false, false).get();
        AppIconView icon = (AppIconView) page(0).findViewAt(0, 6);
        icon.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // A tap starts an activity whose component is the icon's launch data.
        assertEquals(icon.getItem().getLaunchData(), started.getComponent().flattenToString());
        addFolder(1, 2, 1).performClick();
        assertTrue(launcher.homeOverlay.isOpen);
        launcher.homeOverlay.close();

        // In edit mode the same tap starts nothing.
        launcher.enableEditMode(null);
        icon.performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void menuHidesUninstallsAndAsksTheLockFirst() {
        Launcher launcher = Home.start(false, false).get();
        AppIconView hidden = (AppIconView) page(0).findViewAt(0, 6);
        menu(hidden, R.string.hide_app);
        // Hiding removes the icon from its page and stores its launch data in the hidden_app
        // table.
        assertNull(hidden.getParent());
        Cursor cursor = Launcher.database.db.rawQuery("SELECT data FROM hidden_app", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(hidden.getItem().getLaunchData(), cursor.getString(0));
        cursor.close();

        AppIconView icon = (AppIconView) page(0).findViewAt(1, 6);
        menu(icon, R.string.uninstall);
        // Uninstall is started for a result, with a package: URI for the icon's package.
        Intent uninstall = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("package:" + icon.getItem().packageName, uninstall.getDataString());
        launcher.lockedApps.add(icon.getItem().packageName);
        // Once the package is locked, the same row shows the lock screen instead and starts
        // nothing.
        menu(icon, R.string.uninstall);
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.navigationStack.peek());
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
    }

    @Test
    public void menuEditsTheHomeScreenAndOpensItsPages() {
        Launcher launcher = Home.start(false, false).get();
        View icon = page(0).findViewAt(2, 6);
        menu(icon, R.string.edit_home_screen);
        // Each page opened is closed before the next menu, so the navigation stack is empty again.
        assertTrue(launcher.getBaseView().getInEditMode());
        launcher.exitEditMode();
        menu(icon, R.string.wallpaper);
        assertEquals("WALLPAPER", Launcher.navigationStack.peek());
        launcher.closePages();
        menu(icon, R.string.iconSetting);
        assertEquals("ICON_SETTING", Launcher.navigationStack.peek());
        launcher.closePages();
        // The widget editor stays behind its integrity check, which no build without the key
        // passes.
        BaseWidget clock = (BaseWidget) page(0).findViewAt(0, 0);
        menu(clock, R.string.edit_widget);
        // The edit-widget row pushes no page.
        assertTrue(Launcher.navigationStack.isEmpty());
    }

    @Test
    public void backgroundColourPageRecoloursTheIcon() {
        Launcher launcher = Home.start(false, false).get();
        AppIconView icon = (AppIconView) page(0).findViewAt(3, 6);
        menu(icon, R.string.background_color);
        BackgroundColorPage page = (BackgroundColorPage) launcher.activeDialog;
        assertEquals("ICON_SETTING", Launcher.navigationStack.peek());
        // The colour tiles are reached by walking the page's view tree up from the preview. The
        // click lands on the first child of the third item in the first tile group.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) ((ViewGroup) page.preview.getParent().getParent()).getChildAt(1)).getChildAt(0);
        ((ViewGroup) ((ViewGroup) tiles.getChildAt(0)).getChildAt(2)).getChildAt(0).performClick();
        assertEquals("0BD318", page.preview.colorData);
        // Going back closes the page and applies the colour to both the item and its stored row.
        page.backButton.performClick();
        assertTrue(Launcher.navigationStack.isEmpty());
        assertEquals("0BD318", icon.getItem().bgColor);
        assertEquals("0BD318", stored(icon.getItem().id).bgColor);
    }

    @Test
    public void folderSettingsKeepTheChosenStyleAndCover() {
        Launcher launcher = Home.start(false, false).get();
        FolderView folder = addFolder(1, 2, 1);
        launcher.desktopPager.setCurrentItem(1, false);
        menu(folder, R.string.folder_settings);
        FolderEditor editor = (FolderEditor) launcher.activeDialog;
        ((FolderStyleOption) editor.styleOptions.get(2)).performClick();
        // Style option 2 gives the circle style.
        assertEquals(FolderStyle.CIRCLE, editor.previewFolder.getFolderStyle());
        ((CoverItemView) editor.coverViews.get(5)).performClick();
        // In circle style, choosing cover 5 leaves the cover number at 0. Only after style option
        // 3 does the same click take 5.
        assertEquals(0, editor.previewFolder.getGroupCoverNumber());
        ((FolderStyleOption) editor.styleOptions.get(3)).performClick();
        ((CoverItemView) editor.coverViews.get(5)).performClick();
        assertEquals(5, editor.previewFolder.getGroupCoverNumber());
        // Back closes the editor and saves style and cover to the folder and its stored row, with
        // both children kept.
        launcher.onBackPressed();
        assertTrue(Launcher.navigationStack.isEmpty());
        assertEquals(FolderStyle.COVER, folder.getFolderStyle());
        WidgetConfig saved = stored(folder.item.id);
        assertEquals(FolderStyle.COVER, saved.folderStyle);
        assertEquals(5, saved.coverNumber);
        assertEquals(2, saved.children.size());
    }

    @Test
    public void folderGrowsOverItsNeighboursAndShrinksBack() {
        Launcher launcher = Home.start(false, false).get();
        launcher.desktopPager.setCurrentItem(1, false);
        FolderView folder = addFolder(1, 2, 1);
        View neighbour = page(1).findViewAt(3, 0);
        // Moves a neighbour into (3, 2), a cell the enlarged folder will cover, so enlarging must
        // displace it.
        PageLayout.setCellPosition(neighbour, 3, 2);
        page(1).updateItemPositions();
        menu(folder, R.string.enlarge_folder);
        // Enlarged, the folder spans 2 by 2 from (2, 1), so it covers (3, 2), and its row stores
        // spanY 2.
        assertSame(folder, page(1).findViewAt(3, 2));
        assertEquals(2, stored(folder.item.id).spanY);
        CellLayoutParams moved = (CellLayoutParams) neighbour.getLayoutParams();
        // The neighbour ends up outside the folder's 2 by 2 area and is found at its new cell.
        assertFalse(moved.cellX >= 2 && moved.cellX < 4 && moved.cellY >= 1 && moved.cellY < 3);
        assertSame(neighbour, page(1).findViewAt(moved.cellX, moved.cellY));

        menu(folder, R.string.shrink_folder);
        // Shrinking frees (3, 2) and stores spanX 1.
        assertNull(page(1).findViewAt(3, 2));
        assertEquals(1, stored(folder.item.id).spanX);
    }

    @Test
    public void folderWithNoRoomAroundGrowsOnTheNextPage() {
        Launcher launcher = Home.start(false, false).get();
        launcher.desktopPager.addPage();
        launcher.desktopPager.setCurrentItem(2, false);
        FolderView folder = addFolder(2, 4, 6);
        // Fills every cell but the last, since i stops at columns × rows − 2 and maps to cell (i %
        // columns, i / columns). With a grid whose last cell is (4, 6), that cell is the folder's
        // own, so the page is full.
        for (int i = 0; i < launcher.columnCount * launcher.rowCount - 1; i++) {
            WidgetConfig app = new WidgetConfig();
            app.type = 2;
            app.label = "App";
            app.setLaunchData("com.example.app1/com.example.app1.Main");
            app.cellX = i % launcher.columnCount;
            app.cellY = i / launcher.columnCount;
            launcher.desktopPager.addItemToPage(2, app);
        }
        menu(folder, R.string.enlarge_folder);
        // With no room to grow, the folder moves to page 3 and the pager turns to it. There it
        // spans 2 wide, and the move is stored.
        assertEquals(3, launcher.desktopPager.getCurrentItem());
        assertSame(page(3), folder.getParent());
        assertEquals(2, ((CellLayoutParams) folder.getLayoutParams()).spanX);
        assertEquals(3, stored(folder.item.id).pageIndex);
    }

    /**
     * Add, a kind's row of the widget list, the tab of a size, then "+ Add widget".
     */
    private static ViewPager addWidget(Launcher launcher, int kind, int tab) {
        // The widget list is reached from edit mode. The kind rows, the size pager and the add
        // button are found by their positions in the page's view tree.
        launcher.enableEditMode(null);
        launcher.addWidgetButton.performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(1)).getChildAt(0);
        rows.getChildAt(kind).performClick();
        assertEquals("ADD_WIDGET", Launcher.navigationStack.peek());
        settle();
        ViewGroup page = (ViewGroup) launcher.fragmentHolder.getChildAt(0);
        ViewPager sizes = (ViewPager) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
        // Selects the tab without animation, so the add button acts on that size at once.
        sizes.setCurrentItem(tab, false);
        ((ViewGroup) page.getChildAt(page.getChildCount() - 1)).getChildAt(0).performClick();
        return sizes;
    }

    @Test
    public void addWidgetPutsTheSizeShownOnTheFirstFreeCells() {
        Launcher launcher = Home.start(false, false).get();
        // The digital clock's fourth size, 2×1: row 0 has two free cells right of the 2×2 clock.
        assertEquals(7, addWidget(launcher, 0, 3).getAdapter().getCount());
        assertTrue(Launcher.navigationStack.isEmpty());
        BaseWidget clock = (BaseWidget) page(0).findViewAt(2, 0);
        // The added widget sits at (2, 0) with id 175, and its row stores column 2.
        assertEquals(175, clock.getItem().widgetId);
        assertEquals(2, stored(clock.getItem().id).cellX);

        // The 4×3 clock: page 1 has room for one, and the next goes on a new page.
        addWidget(launcher, 0, 1);
        addWidget(launcher, 0, 1);
        BaseWidget onNewPage = (BaseWidget) page(2).findViewAt(0, 0);
        // The second 4×3 clock found no room on pages 0 and 1, so it was placed on page 2 at (0,
        // 0).
        assertEquals(123, onNewPage.getItem().widgetId);
        assertEquals(2, stored(onNewPage.getItem().id).pageIndex);

        // Weather's first size is 7 cells wide, more than the grid has.
        addWidget(launcher, 3, 0);
        // The failed add shows a toast and leaves the add page open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to add this widget to the screen."));
        assertEquals("ADD_WIDGET", Launcher.navigationStack.peek());
    }

    @Test
    public void addWidgetOnTheWidgetPageGoesUnderTheLowest() {
        Launcher launcher = Home.start(false, true).get();
        // Page 0 of the pager holds the widget layout.
        launcher.pagerView.setCurrentItem(0);
        int rows = launcher.widgetLayout.rowCount;
        addWidget(launcher, 2, 0);
        // The new widget goes in the first row below the layout's existing rows, at (0, rows), and
        // the home stays in edit mode.
        BaseWidget battery = (BaseWidget) launcher.widgetLayout.findViewAt(0, rows);
        assertEquals(49, battery.getItem().widgetId);
        assertTrue(launcher.getBaseView().getInEditMode());
        assertTrue(Launcher.navigationStack.isEmpty());
    }
}
