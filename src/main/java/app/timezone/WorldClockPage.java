package app.timezone;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.host.PageHost;

/**
 * The world clock: four cities with their local time.
 */
public final class WorldClockPage implements PageHost {
    public Launcher launcher;
    public int screenWidth;
    public int padding;

    public void init() {
    }

    public View createCityRow(int index, String timeZoneId) {
        return new View(launcher);
    }

    public View createDivider() {
        return new View(launcher);
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public boolean close() {
        return false;
    }
}
