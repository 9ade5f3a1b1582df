package app.launcher;

import android.database.DataSetObservable;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.icons.AppLoader;
import d6.MusicController;
import u5.LauncherDatabase;
import w4.AppListLoader;

/**
 * The app-wide services: preferences, the database, the music player, the installed-app list,
 * the weather the widgets show and the icon loader. Launcher installs the single instance in
 * onCreate.
 */
public final class AppServices {
    /**
     * Null until the launcher sets it; get() returns whatever is stored here, null included.
     */
    public static AppServices instance;

    public final Preferences prefs;
    public final LauncherDatabase database;
    public final MusicController musicPlayer;
    public final AppListLoader appRepository;
    /**
     * Tells the photo widgets that the gallery table changed.
     */
    public final DataSetObservable galleryNotifier;
    public final WeatherData data;
    public final AppLoader iconLoader;

    public AppServices(Launcher launcher) {
        // Each service is given the application context, not the launcher activity.
        prefs = new Preferences(launcher.getApplicationContext());
        database = new LauncherDatabase(launcher.getApplicationContext());
        musicPlayer = new MusicController(launcher.getApplicationContext());
        appRepository = new AppListLoader(launcher.getApplicationContext());
        galleryNotifier = new DataSetObservable();
        // The weather unit is read once, here; "C" when the preference is unset.
        data = new WeatherData(prefs.getString(R.string.pref_key__weather_unit, "C"));
        iconLoader = new AppLoader();
    }

    public static AppServices get() {
        return instance;
    }
}
