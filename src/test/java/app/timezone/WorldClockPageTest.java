/*
 * Opens the world clock card from settings and checks that it pushes CITY_VIEW, that
 * WorldClockPage is the active dialog and that the four city rows show their names in order. It
 * also checks that a tap on the backdrop pops back to SETTING.
 */
package app.timezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WorldClockPageTest {
    @Test
    public void theSettingsRowShowsFourCitiesAndATapOnTheBackdropGoesBack() {
        Launcher launcher = Home.start(true, false).get();
        Pages.openSetting(launcher, "WORLD_CLOCK");

        assertEquals(Arrays.asList("SETTING", "CITY_VIEW"), Launcher.navigationStack);
        assertTrue(launcher.activeDialog instanceof WorldClockPage);
        ViewGroup backdrop = (ViewGroup) launcher.fragmentHolder.getChildAt(0);
        // The backdrop's second child is the card, and the card's second child holds the rows.
        ViewGroup cities = (ViewGroup) ((ViewGroup) backdrop.getChildAt(1)).getChildAt(1);
        // Seven children: the four city rows sit at indices 0, 2, 4 and 6 with other views between
        // them.
        assertEquals(7, cities.getChildCount());
        String[] names = {"Chicago", "Paris", "Kolkata", "Sydney"};
        for (int i = 0; i < 4; i++) {
            ViewGroup row = (ViewGroup) cities.getChildAt(i * 2);
            assertEquals(names[i], ((TextView) row.getChildAt(0)).getText().toString());
        }

        backdrop.performClick();
        assertEquals(Collections.singletonList("SETTING"), Launcher.navigationStack);
    }
}
