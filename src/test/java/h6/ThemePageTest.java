/*
 * Checks two settings that recreate the launcher. In both, the click is followed by 10 ms of
 * looper time, after which Launcher.instance refers to a new activity. Choosing theme preset "1"
 * sets the selected theme and replaces the desktop's widget items. Turning off the control-center
 * row hides the right dock button and leaves the left one shown.
 */
package h6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemePageTest {
    @Test
    public void choosingAPresetReseedsTheDesktop() {
        Launcher launcher = Gates.start(true).get();
        // Widget ids of the starting desktop, in list order; items with id 0 are dropped by
        // widgetIds.
        assertEquals(List.of(190, 490, 390), widgetIds(launcher.desktopList));
        LauncherUtils.showPage(new ThemePage(4).build(), "THEME");
        launcher.fragmentHolder.findViewWithTag("1").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        assertNotSame(launcher, Launcher.instance);
        assertEquals("1", Launcher.instance.getSelectedTheme());
        // Preset "1" brings three other widget ids, and widgetList holds one entry.
        assertEquals(List.of(1423, 1323, 1723), widgetIds(Launcher.instance.desktopList));
        assertEquals(1, Launcher.instance.widgetList.size());
    }

    @Test
    public void theQuickActionRowHidesTheControlCenterButton() {
        Launcher launcher = Home.start(true, true).get();
        assertEquals(View.VISIBLE, launcher.dockButtonRight.getVisibility());
        Pages.openSetting(launcher, "QUICK_ACTION_BUTTON");
        // This row is tagged with the preference key's resource id, an int, not a string.
        launcher.fragmentHolder.findViewWithTag(R.string.pref_key__is_cc_action_button_visible).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        assertNotSame(launcher, Launcher.instance);
        assertEquals(View.INVISIBLE, Launcher.instance.dockButtonRight.getVisibility());
        assertEquals(View.VISIBLE, Launcher.instance.dockButtonLeft.getVisibility());
    }

    /**
     * Collects each nonzero widgetId in list order; the raw list's elements are cast to
     * WidgetConfig.
     */
    private static List<Integer> widgetIds(ArrayList items) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items) {
            if (((WidgetConfig) item).widgetId != 0) {
                ids.add(((WidgetConfig) item).widgetId);
            }
        }
        return ids;
    }
}
