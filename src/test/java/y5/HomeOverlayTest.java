/*
 * Robolectric tests that drive the launcher's folder overlay. Each test starts the launcher with
 * Gates.start(true) and builds a folder item with folder(). It opens that folder in
 * launcher.homeOverlay, then acts on its views and checks visibility, paging, the edit-mode
 * animation and renaming. The rename test also reads the stored label back from the database's
 * home table.
 */
package y5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import app.launcher.actions.PageLayout;

@RunWith(RobolectricTestRunner.class)
public class HomeOverlayTest {
    /**
     * Builds a type-3 group with id "folder" and label "Games" holding `apps` type-2 children,
     * each launching this launcher's own activity, and inserts it before returning it; the rename
     * test later queries the row by that id.
     */
    private static WidgetConfig folder(Launcher launcher, int apps) {
        WidgetConfig group = new WidgetConfig();
        group.id = "folder";
        group.type = 3;
        group.label = "Games";
        group.location = LayoutKind.Desktop;
        for (int i = 0; i < apps; i++) {
            WidgetConfig app = new WidgetConfig();
            app.id = "app" + i;
            app.type = 2;
            app.label = "App " + i;
            app.setLaunchData(launcher.getPackageName() + "/" + Launcher.class.getName());
            group.children.add(app);
        }
        Launcher.database.insertItem(group, 0);
        return group;
    }

    @Test
    public void folderOpensNineAppsToAPageWobblesAndBackdropClosesIt() {
        Launcher launcher = Gates.start(true).get();
        HomeOverlay overlay = launcher.homeOverlay;
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        overlay.open(folder(launcher, 10));
        assertTrue(overlay.isOpen);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Games", overlay.titleView.getText().toString());
        // Ten apps split nine to a page: page 0 holds 9 and page 1 holds 1, so the last page index
        // is 1.
        assertEquals(2, overlay.getDesktop().getPageViewList().size());
        PageLayout first = (PageLayout) overlay.getDesktop().getPageViewList().get(0);
        assertEquals(9, first.getChildCount());
        assertEquals(1, ((PageLayout) overlay.getDesktop().getPageViewList().get(1)).getChildCount());
        assertEquals(1, overlay.indicator.lastPage);
        overlay.pager.setCurrentItem(1);
        assertEquals(1, overlay.indicator.currentPage);

        // Edit mode gives the first page the launcher's shared wobble animation, checked by
        // identity; stopEditMode must remove it again.
        launcher.enableEditMode(first);
        assertSame(launcher.wobbleIconAnim, first.getAnimation());
        overlay.stopEditMode();
        assertNull(first.getAnimation());

        // A click on the overlay itself, the backdrop, closes the folder and hides the overlay.
        overlay.performClick();
        assertFalse(overlay.isOpen);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void longPressOnTitleRenamesAndCloseButtonStoresName() {
        Launcher launcher = Gates.start(true).get();
        HomeOverlay overlay = launcher.homeOverlay;
        WidgetConfig group = folder(launcher, 1);
        overlay.open(group);
        assertTrue(overlay.titleView.performLongClick());
        assertEquals(View.GONE, overlay.titleView.getVisibility());
        assertEquals(View.VISIBLE, overlay.titleEditor.getVisibility());
        assertEquals("Games", overlay.titleInput.getText().toString());
        assertTrue(overlay.titleInput.hasFocus());

        overlay.titleInput.setText("Play");
        // Child 1 of the editor is the close button; clicking it ends editing and applies the
        // typed name.
        overlay.titleEditor.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, overlay.titleView.getVisibility());
        assertEquals(View.GONE, overlay.titleEditor.getVisibility());
        assertEquals("Play", overlay.titleView.getText().toString());
        assertEquals("Play", group.label);
        // The query proves the new name reached the database, not only the in-memory group.
        Cursor cursor = Launcher.database.db.rawQuery("SELECT label FROM home WHERE id = ?", new String[] {"folder"});
        assertTrue(cursor.moveToFirst());
        assertEquals("Play", cursor.getString(0));
        cursor.close();
    }
}
