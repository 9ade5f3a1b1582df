/*
 * Checks that choosing a language on the LANGUAGE settings page stores its code, clears the
 * changed flag and recreates the launcher with that locale.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppServices;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageFragmentTest {
    @Test
    public void aChosenLanguageIsStoredAndTakenOnReload() {
        Launcher launcher = Gates.start(true).get();
        Pages.openSetting(launcher, "LANGUAGE");
        // The list rows are tagged with their language code. Clicking "de" starts the reload, and
        // the 10 ms idle lets it finish.
        launcher.fragmentHolder.findViewWithTag("de").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotSame(launcher, Launcher.instance);
        assertEquals("de", AppServices.get().prefs.getString(R.string.pref_key__language_code, null));
        // The flag reads false against a default of true, so false was written.
        assertFalse(AppServices.get().prefs.getBoolean(R.string.pref_key__is_language_changed, true));
        assertEquals("de", Launcher.instance.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The change left the default locale German. Resetting it to US keeps later tests running
        // in that locale.
        Locale.setDefault(Locale.US);
    }
}
