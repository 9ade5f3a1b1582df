package l6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    @Test
    public void backStepsOutOnePageAtATime() {
        Launcher launcher = Gates.start(true).get();
        // Continue on the terms dialog.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        launcher.closePages();
        LauncherUtils.showPage(new SettingsPage().build(), "SETTING");
        launcher.fragmentHolder.findViewWithTag("THEME").performClick();
        assertEquals(Arrays.asList("SETTING", "THEME"), Launcher.navigationStack);
        assertNotNull(launcher.fragmentHolder.findViewWithTag("1"));

        launcher.onBackPressed();
        assertEquals(Collections.singletonList("SETTING"), Launcher.navigationStack);
        assertNotNull(launcher.fragmentHolder.findViewWithTag("THEME"));

        // The header's back arrow.
        ViewGroup page = (ViewGroup) launcher.fragmentHolder.getChildAt(0);
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, Launcher.navigationStack.size());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
