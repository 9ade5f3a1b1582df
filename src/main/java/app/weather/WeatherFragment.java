/*
 * Shows and edits the weather settings: a city field, a Show row and a unit row, with a spinner
 * and a message line below them. Opening the page and tapping Show both run lookup on the field's
 * text. lookup asks the weather service on the background executor and posts its results back to
 * the main handler. A city the service finds replaces the stored city and the shared WeatherData,
 * and notifyWidgets makes the weather widgets redraw. The unit row flips between C and F and
 * stores the choice.
 */
package app.weather;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.font.callback.TypefaceReloadListener;
import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WeatherData;
import app.work.tasks.WrappedTaskRunnable;
import weather.WeatherHolder;
import weather.WeatherService;

import java.io.IOException;

/**
 * The weather page: the city whose weather the widgets show, the unit they show it in, and the
 * answer of the last lookup. Opening the page looks up the stored city.
 */
public final class WeatherFragment implements View.OnClickListener {
    public final Launcher launcher;
    public View progressView;
    /**
     * Set when a lookup starts; while it is set, further lookups are ignored.
     */
    public boolean loading;
    public TextView messageView;
    public EditText cityInput;
    public TextView unitRow;

    public WeatherFragment() {
        launcher = Launcher.instance;
    }

    public View createView() {
        int padding = launcher.screenWidth / 20;
        LinearLayout rows = new LinearLayout(launcher);
        cityInput = new EditText(launcher);
        cityInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cityInput.setPadding(padding, padding, padding, padding);
        cityInput.setSingleLine(true);
        cityInput.setHint(R.string.weather_city);
        cityInput.setText(AppServices.get().prefs.getString(R.string.pref_key__weather_city, ""));
        LauncherUtils.styleText(cityInput, 16, launcher.fontSize, n_2.j, launcher.typeface, 0);
        rows.addView(cityInput);
        rows.addView(LauncherUtils.createPageRow(launcher.getString(R.string.weather_show), "SHOW", this));
        // The row's label carries the current unit, so onClick rewrites it after each change.
        unitRow = LauncherUtils.createPageRow(launcher.getString(R.string.weather_unit, AppServices.get().data.getUnit()), "UNIT", this);
        rows.addView(unitRow);
        progressView = new ProgressBar(launcher);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressView.setLayoutParams(progressParams);
        progressView.setVisibility(View.GONE);
        rows.addView(progressView);
        messageView = new TextView(launcher);
        messageView.setPadding(padding, padding, padding, padding);
        LauncherUtils.styleText(messageView, 16, launcher.fontSize, n_2.j, launcher.typeface, 0);
        rows.addView(messageView);
        View page = LauncherUtils.createPage(launcher.getString(R.string.weather), rows);
        // The lookup runs only after the views exist, because it shows progressView and its answer
        // goes to messageView; with no stored city it does nothing.
        lookup(cityInput.getText().toString());
        return page;
    }

    @Override
    public void onClick(View view) {
        // Any view not tagged "UNIT", which here is the Show row, looks up the field's current
        // text.
        if ("UNIT".equals(view.getTag())) {
            WeatherData data = AppServices.get().data;
            // "C" becomes "F" and any other unit becomes "C", so an unexpected stored unit falls
            // back to Celsius.
            String unit = "C".equals(data.getUnit()) ? "F" : "C";
            AppServices.get().prefs.putString(R.string.pref_key__weather_unit, unit);
            data.setUnit(unit);
            unitRow.setText(launcher.getString(R.string.weather_unit, unit));
            notifyWidgets();
        } else {
            lookup(cityInput.getText().toString());
        }
    }

    /**
     * Asks the weather service for the city off the main thread. A city it knows becomes the
     * stored city and fills the shared WeatherData, and the weather widgets redraw; then
     * WrappedTaskRunnable 28 shows the answer, or why there is none. Without a city there is
     * nothing to ask.
     */
    public void lookup(String city) {
        // A blank or all-space city, or a lookup that is already running, returns at once.
        if (loading || city.trim().isEmpty()) {
            return;
        }
        loading = true;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        WeatherHolder holder = new WeatherHolder(this);
        Launcher.backgroundExecutor.execute(() -> {
            String message;
            try {
                String[] answer = new WeatherService(launcher).currentWeather(city);
                // A null answer from the service means the city is unknown.
                if (answer == null) {
                    message = launcher.getString(R.string.weather_city_not_found);
                } else {
                    // The answer's third to fifth entries are whole-number strings for the
                    // temperature, maximum and minimum; a value that is not a number lands in the
                    // catch below.
                    int temperature = Integer.parseInt(answer[2]);
                    int max = Integer.parseInt(answer[3]);
                    int min = Integer.parseInt(answer[4]);
                    String unit = AppServices.get().data.getUnit();
                    // The message shows the values as received when the unit is Celsius, and
                    // through computeScale for any other unit.
                    boolean celsius = "C".equalsIgnoreCase(unit);
                    message = launcher.getString(R.string.weather_report, answer[0], answer[1],
                            celsius ? temperature : LauncherUtils.computeScale(temperature), celsius ? max : LauncherUtils.computeScale(max),
                            celsius ? min : LauncherUtils.computeScale(min), unit);
                    // The stored city and the shared data change on the main thread, where the
                    // widgets also redraw; the city saved is the name the service returned, not
                    // the typed text.
                    Launcher.mainHandler.post(() -> {
                        AppServices.get().prefs.putString(R.string.pref_key__weather_city, answer[0]);
                        AppServices.get().data.set(answer[0], answer[1], temperature, max, min);
                        notifyWidgets();
                    });
                }
            } catch (IOException | NumberFormatException e) {
                message = launcher.getString(R.string.weather_unavailable);
            }
            // This is posted from the same thread after the data update, so it runs after it; it
            // carries the report, the not-found text or the unavailable text.
            Launcher.mainHandler.post(new WrappedTaskRunnable(28, holder, message));
        });
    }

    /**
     * The widgets that show the weather hear of the change.
     */
    public static void notifyWidgets() {
        // Every entry of weatherListeners must be a TypefaceReloadListener, or the cast throws.
        for (Object listener : Launcher.instance.getListCache().weatherListeners) {
            ((TypefaceReloadListener) listener).onReload();
        }
    }
}
