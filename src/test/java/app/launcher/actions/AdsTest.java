/*
 * Starts the launcher through the gate with consent and checks that ads initialise while no ad is
 * served. The interstitial load fails and ends, the launch counter is written, and a banner stays
 * empty.
 */
package app.launcher.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.launcher.LauncherUtils;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Ads start with consent, the full-screen ad's load finds nothing and ends, the resume is
     * counted, and a banner made for a page stays empty.
     */
    @Test
    public void adsStartWithoutAnAdAndTheLauncherRunsOn() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
        // Marks the terms dialog as closed in the default preferences file before the gate runs.
        prefs.edit().putBoolean("is_term_condition_dialog_open", false).commit();
        Launcher launcher = Gates.start(true).get();
        assertTrue(launcher.adsReady.get());
        assertTrue(ShadowLog.getLogsForTag("Checkads").stream().anyMatch(log -> log.msg.startsWith("Ads failed to load")));
        assertFalse(launcher.interstitialLoading);
        assertNull(launcher.interstitialAd);
        // -12 is only the default read back, so -11 shows the counter was stored during start.
        assertEquals(-11, prefs.getInt("ads_count_value_key", -12));
        // The banner is requested with the SETTING page shown, and its AdView ends up with no
        // child.
        LauncherUtils.showPage(new View(launcher), "SETTING");
        launcher.showBannerAd();
        assertEquals(0, ((AdView) launcher.adContainer.getChildAt(0)).getChildCount());
    }
}
