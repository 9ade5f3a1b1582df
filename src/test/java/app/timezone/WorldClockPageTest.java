package app.timezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WorldClockPageTest {
    @Test
    public void cityViewShowsFourCitiesAndATapOnTheBackdropClosesIt() {
        Launcher launcher = Gates.start(true).get();
        // Continue on the terms dialog.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        launcher.closePages();
        Launcher.navigationStack.push("CITY_VIEW");
        LauncherUtils.showPage(new View(launcher), "CITY_LIST");
        launcher.onBackPressed();

        assertEquals(Collections.singletonList("CITY_VIEW"), Launcher.navigationStack);
        assertTrue(launcher.activeDialog instanceof WorldClockPage);
        ViewGroup backdrop = (ViewGroup) launcher.fragmentHolder.getChildAt(0);
        ViewGroup cities = (ViewGroup) ((ViewGroup) backdrop.getChildAt(1)).getChildAt(1);
        assertEquals(7, cities.getChildCount());
        String[] names = {"Chicago", "Paris", "Kolkata", "Sydney"};
        for (int i = 0; i < 4; i++) {
            ViewGroup row = (ViewGroup) cities.getChildAt(i * 2);
            assertEquals(names[i], ((TextView) row.getChildAt(0)).getText().toString());
        }

        backdrop.performClick();
        assertEquals(0, Launcher.navigationStack.size());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
