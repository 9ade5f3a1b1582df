/*
 * Tests the desktop widgets that a theme preset places on first run. It covers their cells, the
 * time and date they show, the activities a tap starts, and how they follow minute ticks, battery
 * and connectivity broadcasts, theme colour changes and edit mode. Each test stores the selected
 * theme before a first-run start, then reads widgets from the first desktop page by cell. Clock
 * texts are compared with values formatted on both sides of the action, so a minute rollover does
 * not fail a test.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;

import app.connection.ResourceUtils;
import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.PageLayout;
import app.weather.widget.WeatherClockWidget;
import app.widget2.BatteryWidget;
import app.widget2.GoogleLogoWidget;
import app.widget4.CalendarWidget;
import app.widget4.DigitalClockWidget;
import app.widget4.WeatherWidget;
import pack23.Widget123;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * The launcher's first run with the given theme, whose preset seeds the desktop.
     */
    private static Launcher start(String theme) {
        // The theme id is stored as a string and committed synchronously, so it is in place when
        // the launcher starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.elbelix.epicthemeslauncher_preferences", 0).edit()
                .putString("selected_theme", theme).commit();
        Launcher launcher = Home.start(true, true).get();
        // Idling 400 ms of main-looper time lets delayed first-run posts run before widgets are
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return launcher;
    }

    private static PageLayout firstPage(Launcher launcher) {
        return (PageLayout) launcher.desktopPager.getPageViewList().get(0);
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Passes if the text equals the value formatted before the action or one formatted now; for
     * example, a clock started at 09:59:59 may show 09 or 10 for hh.
     */
    private static void assertNow(String pattern, String shown, String before) {
        assertTrue(shown, shown.equals(before) || shown.equals(LauncherUtils.formatCurrentDate(pattern)));
    }

    @Test
    public void thePresetsWidgetsStandInTheirCellsWithTheTimeAndDateAndOpenTheAlarmsAndCalendar() {
        String hour = LauncherUtils.formatCurrentDate("hh");
        String day = LauncherUtils.formatCurrentDate("EEEE");
        Launcher launcher = start("0");
        PageLayout page = firstPage(launcher);
        // findViewAt takes cell coordinates; the clock at cell (0,0) sits at the top gap and is
        // two cell heights tall.
        DigitalClockWidget clock = (DigitalClockWidget) page.findViewAt(0, 0);
        assertEquals(launcher.topGap, clock.getY(), 0.0F);
        assertEquals(2 * launcher.cellHeight, clock.getMeasuredHeight());
        assertNow("hh", clock.timeText, hour);
        CalendarWidget calendar = (CalendarWidget) page.findViewAt(0, 2);
        assertNow("EEEE", calendar.dayName, day);
        draw(clock);
        // A tap at 70% of the clock's height opens the alarms list; a tap at 30% of the calendar's
        // width opens an app in the calendar category.
        Pages.tap(clock, clock.getWidth() / 2.0F, clock.getHeight() * 0.7F);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());
        draw(calendar);
        Pages.tap(calendar, calendar.getWidth() * 0.3F, calendar.getHeight() / 2.0F);
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
        // A swipe that starts on the clock turns the page.
        Pages.swipe(clock, clock.getWidth() / 2.0F, clock.getHeight() / 2.0F, -launcher.screenWidth / 2.0F);
        assertEquals(1, launcher.desktopPager.getCurrentItem());
        assertTrue(page.findViewAt(2, 3) instanceof WeatherWidget);
        // The separate widgetLayout also holds a preset widget, at cell (1,2).
        assertTrue(launcher.widgetLayout.findViewAt(1, 2) instanceof WeatherClockWidget);
    }

    @Test
    public void theTextWidgetsReadTheirTextOnceAttachedAndOpenTheirPageOnATap() {
        String day = LauncherUtils.formatCurrentDate("EEEE, d MMMM");
        Launcher launcher = start("6");
        Widget123 clock = (Widget123) firstPage(launcher).findViewAt(0, 0);
        assertNow("EEEE, d MMMM", clock.dateText, day);
        Pages.tap(clock, clock.getWidth() / 2.0F, clock.getHeight() * 0.2F);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void aMinuteTickReachesTheClocksWhileTheyAreOnAPage() {
        Launcher launcher = start("0");
        PageLayout page = firstPage(launcher);
        DigitalClockWidget clock = (DigitalClockWidget) page.findViewAt(0, 0);
        // Blanking the text shows whether the tick below rewrites it.
        clock.timeText = "";
        String hour = LauncherUtils.formatCurrentDate("hh");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertNow("hh", clock.timeText, hour);
        // Removing the clock from its page takes it off the minute listeners, so the next tick
        // leaves its blank text alone.
        page.removeView(clock);
        assertFalse(launcher.getListCache().minuteListeners.contains(clock));
        clock.timeText = "";
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals("", clock.timeText);
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aThemeColourChangeReachesTheAnalogClock() {
        Launcher launcher = start("7");
        widget.clock.AnalogClockView clock = (widget.clock.AnalogClockView) firstPage(launcher).findViewAt(2, 3);
        // The clock rebuilds secondFormat within the commit itself, since no looper is idled
        // before the check.
        clock.secondFormat = null;
        AppServices.get().prefs.sharedPreferences.edit().putString("theme_color", "FF0000").commit();
        assertNotNull(clock.secondFormat);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void theBatteryWidgetShowsTheBatteryBroadcastAndOpensTheBatteryUsage() {
        Launcher launcher = start("8");
        BatteryWidget battery = (BatteryWidget) firstPage(launcher).findViewAt(0, 3);
        // A sticky broadcast with level 42 of 100 and charging status makes the widget report
        // level 42 and state "plugged".
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ShadowLooper.idleMainLooper();
        assertEquals(42, battery.batteryLevel);
        assertEquals("plugged", battery.batteryState);
        draw(battery);
        Pages.tap(battery, battery.getWidth() / 2.0F, battery.getHeight() / 2.0F);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void aTapOnTheSearchLogoSearchesTheWebButNotInEditMode() {
        Launcher launcher = start("8");
        GoogleLogoWidget logo = (GoogleLogoWidget) firstPage(launcher).findViewAt(1, 0);
        draw(logo);
        Pages.tap(logo, logo.getWidth() / 2.0F, logo.getHeight() * 0.3F);
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(launcher).getNextStartedActivity().getAction());
        // In edit mode the same tap starts no activity.
        launcher.enableEditMode(null);
        Pages.tap(logo, logo.getWidth() / 2.0F, logo.getHeight() * 0.3F);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aPreviewShowsItsSamplesAndHearsNoEvent() {
        Launcher launcher = start("0");
        WidgetConfig item = new WidgetConfig();
        // Widget type 49 with both flags true gives a battery widget that keeps its sample level
        // of 70 despite the broadcast of 42 and is not in the battery listeners; an unknown type
        // such as 999 gives null.
        BatteryWidget preview = (BatteryWidget) ResourceUtils.createWidget(49, launcher, item, true, true);
        launcher.fragmentHolder.addView(preview, 400, 100);
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(70, preview.batteryLevel);
        assertFalse(launcher.getListCache().batteryListeners.contains(preview));
        assertNull(ResourceUtils.createWidget(999, launcher, item, true, true));
    }

    @Test
    public void aWeatherWidgetShowsTheWeatherOfTheStoredCity() throws Exception {
        Launcher launcher = start("0");
        // A one-line record for Lisbon; the widget shows its first number, 21, as the temperature.
        try (FileWriter writer = new FileWriter(new File(launcher.getFilesDir(), "weather.csv"))) {
            writer.write("Lisbon,Clear,21,24,15\n");
        }
        AppServices.get().prefs.sharedPreferences.edit().putString("weather_city", "Lisbon").commit();
        // The connectivity broadcast sets off a weather update. The test idles, waits for an empty
        // task on the background executor, then idles again before reading the widget.
        launcher.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ShadowLooper.idleMainLooper();
        Launcher.backgroundExecutor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        WeatherWidget weather = (WeatherWidget) firstPage(launcher).findViewAt(0, 3);
        assertEquals("21°C in Lisbon", weather.temperatureText + " in " + weather.location);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEditorsColourAndFontStyleAreDrawnAndKept() {
        Launcher launcher = start("0");
        DigitalClockWidget clock = (DigitalClockWidget) firstPage(launcher).findViewAt(0, 0);
        clock.item.colorCode = "#FFFF0000";
        clock.item.fontStyle = 1;
        Bitmap bitmap = draw(clock);
        // The pixel at mid-width, row 2, is pure red, so the item's colour is used for drawing.
        assertEquals(Color.RED, bitmap.getPixel(clock.getWidth() / 2, 2));
        LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
        ArrayList items = Launcher.database.getDesktopItems();
        for (Object object : items) {
            WidgetConfig item = (WidgetConfig) object;
            // Only the entry with widgetId 190 is checked; after the save it keeps the red colour
            // and font style 1.
            if (item.widgetId == 190) {
                assertEquals("#FFFF0000 1", item.colorCode + " " + item.fontStyle);
            }
        }
    }
}
