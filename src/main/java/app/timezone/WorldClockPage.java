package app.timezone;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.google.android.gms.common.internal.n_2;

import app.host.PageHost;
import app.launcher.LauncherUtils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The world clock: four cities with their local time. Launcher.showCityView builds the card
 * ("CITY_VIEW") from the rows made here.
 */
public final class WorldClockPage implements PageHost {
    public Launcher launcher;
    public int screenWidth;
    public int padding;

    public void init() {
        launcher = Launcher.instance;
        screenWidth = launcher.screenWidth;
        // Five percent of the screen width, for example 54 px on a 1080 px screen.
        padding = screenWidth * 5 / 100;
    }

    /**
     * A row of the city list: the city, named after the last part of the zone id, then its
     * current time and its offset from GMT. The index is the row's clock, 1 to 4; a tap opens the
     * city list that changes its zone (TimezoneSelectListener).
     */
    public View createCityRow(int index, String timeZoneId) {
        // An id that TimeZone does not know gives GMT, so the row shows GMT+0:00 under the given
        // name.
        TimeZone zone = TimeZone.getTimeZone(timeZoneId);
        long now = System.currentTimeMillis();
        // The offset at this moment, so daylight saving is counted. Integer division turns
        // milliseconds into whole minutes, for example -19800000 into -330.
        int minutes = zone.getOffset(now) / 60000;
        java.text.DateFormat format = DateFormat.getTimeFormat(launcher);
        // Without this the time would be shown in the device's own zone, not the city's.
        format.setTimeZone(zone);
        LinearLayout row = new LinearLayout(launcher);
        // The list is 55% of the width high and holds four rows and three one-pixel dividers.
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth * 55 / 100 - 3) / 4));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, 0, padding, 0);
        row.setOnClickListener(new TimezoneSelectListener(index));
        TextView city = new TextView(launcher);
        city.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        // "America/New_York" shows as "New York". An id without '/' is used whole, since
        // lastIndexOf gives -1.
        city.setText(timeZoneId.substring(timeZoneId.lastIndexOf('/') + 1).replace('_', ' '));
        LauncherUtils.styleText(city, 16, launcher.fontSize, n_2.j, launcher.typeface, 0);
        row.addView(city);
        TextView time = new TextView(launcher);
        time.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        time.setGravity(Gravity.END);
        // The sign is written apart and both parts use the absolute value, so -330 prints
        // "GMT-5:30", not "GMT-5:-30".
        time.setText(format.format(now) + "\n" + String.format(Locale.US, "GMT%s%d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60));
        LauncherUtils.styleText(time, 13, launcher.fontSize, n_2.k, launcher.typeface, 0);
        row.addView(time);
        return row;
    }

    /**
     * A one-pixel line between two rows, counted among the three the row height leaves room for.
     */
    public View createDivider() {
        View divider = new View(launcher);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + n_2.l));
        return divider;
    }
}
