/*
 * Drives the world clock card and its city list. Opening WORLD_CLOCK from settings pushes
 * CITY_VIEW, and tapping a city row pushes CITY_LIST. Picking a zone in the list stores it under
 * the second world clock's preference key, pops back to the card and renames that row. Going back
 * from the list leaves the card as it was.
 */
package app.timezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbelix.epicthemeslauncher.Pages.backArrow;
import static com.elbelix.epicthemeslauncher.Pages.find;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dock.IconSettingsPage;
import app.launcher.AppServices;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TimezoneSelectListenerTest {
    /**
     * The world clock card's four city rows.
     */
    private static ViewGroup openCard(Launcher launcher) {
        Pages.openSetting(launcher, "WORLD_CLOCK");
        return cities(launcher);
    }

    private static ViewGroup cities(Launcher launcher) {
        // The holder's first child is the backdrop; its second child is the card, whose second
        // child holds the city rows at even indices, so child 2 is the second city and child 0 the
        // first.
        ViewGroup backdrop = (ViewGroup) launcher.fragmentHolder.getChildAt(0);
        return (ViewGroup) ((ViewGroup) backdrop.getChildAt(1)).getChildAt(1);
    }

    @Test
    public void aCityPickedForTheSecondClockShowsOnTheCard() {
        Launcher launcher = Home.start(true, false).get();
        openCard(launcher).getChildAt(2).performClick();
        assertEquals(Arrays.asList("SETTING", "CITY_VIEW", "CITY_LIST"), Launcher.navigationStack);
        // While the list is open, the active dialog is an IconSettingsPage.
        assertTrue(launcher.activeDialog instanceof IconSettingsPage);
        // Idling lets the list fill before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(launcher.fragmentHolder, RecyclerView.class);
        TimezoneAdapter adapter = (TimezoneAdapter) list.getAdapter();
        int tokyo = 0;
        // Finds the adapter position whose item id is Asia/Tokyo.
        while (!adapter.items.get(tokyo).id.equals("Asia/Tokyo")) {
            tokyo++;
        }
        list.scrollToPosition(tokyo);
        // Scrolling to that position and idling binds its row, whose tag is the zone id, so
        // findViewWithTag can reach it.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewWithTag("Asia/Tokyo").performClick();

        assertEquals("Asia/Tokyo", AppServices.get().prefs.getString(R.string.pref_key__worldclock2timezone, null));
        // A pick pops CITY_LIST, and the card's row 2 then shows Tokyo.
        assertEquals(Arrays.asList("SETTING", "CITY_VIEW"), Launcher.navigationStack);
        ViewGroup row = (ViewGroup) cities(launcher).getChildAt(2);
        assertEquals("Tokyo", ((TextView) row.getChildAt(0)).getText().toString());
    }

    @Test
    public void backFromTheCityListShowsTheCardUnchanged() {
        Launcher launcher = Home.start(true, false).get();
        openCard(launcher).getChildAt(0).performClick();
        // The back arrow pops the list without storing a pick, so the first row keeps Chicago.
        backArrow(launcher).performClick();

        assertEquals(Arrays.asList("SETTING", "CITY_VIEW"), Launcher.navigationStack);
        ViewGroup row = (ViewGroup) cities(launcher).getChildAt(0);
        assertEquals("Chicago", ((TextView) row.getChildAt(0)).getText().toString());
    }
}
