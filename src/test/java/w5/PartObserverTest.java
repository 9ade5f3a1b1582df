/*
 * Checks that setting the column-count preference to 4 rebuilds the current desktop page and the
 * dock with four columns, with the page using the launcher's cell width. It also checks that a
 * dock item inserted into the database appears after a "dock" change notice. Each change is
 * followed by idling the main looper, since the rebuilds are only checked after it runs.
 */
package w5;

import static org.junit.Assert.assertEquals;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class PartObserverTest {
    @Test
    public void gridSettingAndDockRowsRebuildTheirParts() {
        Launcher launcher = Home.start(true, false).get();
        AppServices.get().prefs.putInt(R.string.pref_key__col_count, 4);
        ShadowLooper.idleMainLooper();
        assertEquals(4, launcher.desktopPager.getCurrentPageView().columnCount);
        assertEquals(launcher.cellWidth, launcher.desktopPager.getCurrentPageView().cellWidth);
        assertEquals(4, launcher.dockView.columnCount);
        WidgetConfig item = new WidgetConfig();
        item.type = 2;
        item.label = "App";
        item.setLaunchData("com.example.app1/com.example.app1.Main");
        item.location = LayoutKind.Dock;
        Launcher.database.insertItem(item, 0);
        // The notice named "dock" makes the dock show the item just written to the database.
        LauncherUtils.notifyChange("dock");
        ShadowLooper.idleMainLooper();
        assertEquals(1, launcher.dockView.getChildCount());
    }
}
