/*
 * Checks the weather page reached by tapping the first preset's weather widget, with the weather
 * service stubbed by a weather.csv file in the app's files directory. start() writes that file and
 * adds a listener that counts reloads. settle() waits for the background executor and then runs
 * the main looper, so each step's assertions see the finished fetch. The single test shows three
 * outcomes: a successful lookup updates the shared WeatherData and fires one reload; an unknown
 * city or a missing file only changes the message and keeps the old data; a unit switch reloads at
 * once and changes how the next report is printed.
 */
package app.weather;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import app.font.callback.TypefaceReloadListener;
import app.launcher.AppServices;
import app.launcher.WeatherData;
import app.launcher.actions.PageLayout;
import app.widget4.WeatherWidget;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {
    /**
     * Counts onReload calls on the listener added in start(); the test reads it to tell fetches
     * that replaced the data from ones that left it alone.
     */
    private int reloads;

    /**
     * Blocks on an empty task so that the assertions after it can expect the background work
     * queued earlier to be done, then idles the main looper to deliver whatever that work posted
     * back to the UI.
     */
    private static void settle() throws Exception {
        Launcher.backgroundExecutor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
    }

    private Launcher start() throws Exception {
        Launcher launcher = Home.start(false, false).get();
        // The file has one city per line as city, condition, temperature, max, min; the Oslo row
        // has spaces after its commas, and the test expects them to be trimmed.
        try (FileWriter writer = new FileWriter(new File(launcher.getFilesDir(), "weather.csv"))) {
            writer.write("Oslo, Snow, -3, -1, -7\nLisbon,Clear,21,24,15\n");
        }
        // The anonymous listener writes to the test instance's reloads field, so each test method
        // gets its own count from zero.
        launcher.getListCache().weatherListeners.add(new TypefaceReloadListener() {
            public void onReset() { }

            public void onTypefaceChanged(Typeface typeface) { }

            public void onReload() {
                reloads++;
            }
        });
        return launcher;
    }

    @Test
    public void thePageFillsTheWeatherOfTheStoredCityAndKeepsItForAnUnknownOne() throws Exception {
        Launcher launcher = start();
        // The stored city is lowercase "oslo" while the file row reads "Oslo"; the test expects
        // the lookup to match them anyway.
        AppServices.get().prefs.putString(R.string.pref_key__weather_city, "oslo");
        // The first preset's weather widget opens it.
        WeatherWidget widget = (WeatherWidget) ((PageLayout) launcher.desktopPager.getPageViewList().get(0)).findViewAt(0, 3);
        widget.draw(new Canvas(Bitmap.createBitmap(widget.getWidth(), widget.getHeight(), Bitmap.Config.ARGB_8888)));
        // Taps the horizontal middle at 40% of the height; for a 400 by 200 widget that is the
        // point (200, 80).
        Pages.tap(widget, widget.getWidth() / 2.0F, widget.getHeight() * 0.4F);
        // Reaches the page's form by child index: holder child 0, its child 1, then that child's
        // child 0. Rows 0, 3 and 4 are the city field, the progress view and the message, so any
        // change to the page's layout order breaks these casts.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(1)).getChildAt(0);
        EditText city = (EditText) rows.getChildAt(0);
        View progress = rows.getChildAt(3);
        TextView message = (TextView) rows.getChildAt(4);
        // Checked before settle(): the tap only starts the fetch, and the progress view shows
        // until it finishes.
        assertEquals(View.VISIBLE, progress.getVisibility());
        settle();
        WeatherData data = AppServices.get().data;
        // Condition and the three temperatures come back without the spaces the file had after its
        // commas.
        assertEquals("Oslo Snow -3 -1 -7", data.getCity() + " " + data.getCondition() + " " + data.getTemperature() + " "
                + data.getMaxTemperature() + " " + data.getMinTemperature());
        assertEquals(1, reloads);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Oslo: Snow, -3°C (max -1°C, min -7°C)", message.getText().toString());

        // Paris has no row, so the page reports it and the data, the stored city preference and
        // the reload count all stay as they were.
        city.setText("Paris");
        launcher.fragmentHolder.findViewWithTag("SHOW").performClick();
        settle();
        assertEquals("City not found", message.getText().toString());
        assertEquals("Oslo", data.getCity());
        assertEquals("Oslo", AppServices.get().prefs.getString(R.string.pref_key__weather_city, ""));
        assertEquals(1, reloads);

        // With the file gone the lookup fails as if the service were down, which gives a different
        // message from an unknown city.
        new File(launcher.getFilesDir(), "weather.csv").delete();
        city.setText("Lisbon");
        launcher.fragmentHolder.findViewWithTag("SHOW").performClick();
        settle();
        assertEquals("The weather service can't be reached", message.getText().toString());
        assertEquals("Oslo", data.getCity());

        // The unit switch needs no settle(): it changes WeatherData's unit and fires a reload
        // right away, taking the count to 2.
        launcher.fragmentHolder.findViewWithTag("UNIT").performClick();
        assertEquals("F", data.getUnit());
        assertEquals(2, reloads);
        // The report takes the unit chosen, rounded.
        try (FileWriter writer = new FileWriter(new File(launcher.getFilesDir(), "weather.csv"))) {
            writer.write("Lisbon,Clear,21,24,15\n");
        }
        launcher.fragmentHolder.findViewWithTag("SHOW").performClick();
        settle();
        // The Celsius values from the file are converted and rounded: 21 gives 69.8, shown as 70;
        // 24 gives 75.2, shown as 75; 15 gives exactly 59.
        assertEquals("Lisbon: Clear, 70°F (max 75°F, min 59°F)", message.getText().toString());
    }
}
