/*
 * createView builds the rows by selector. Selector 0 gives help topics with no click handler. Any
 * other selector gives one row per code in R.array.language_codes with this as its listener.
 * onClick casts the row's tag to the code, stores it, sets the default Locale and updates the
 * configuration of both Resources objects before launcher.onLanguageChanged. This order means the
 * reload resolves strings in the new language.
 */
package app.language;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import java.util.Locale;

/**
 * Selector 1: the languages, each named in itself, the stored one in bold. Choosing one stores
 * it, takes it into the app's resources and reloads the launcher. Selector 0: the help page.
 */
public final class LanguageFragment implements View.OnClickListener {
    public final int selector;
    public final Launcher launcher;

    public LanguageFragment(int selector) {
        this.selector = selector;
        launcher = Launcher.instance;
    }

    public View createView() {
        LinearLayout rows = new LinearLayout(launcher);
        if (selector == 0) {
            for (String topic : launcher.getResources().getStringArray(R.array.help_topics)) {
                TextView row = LauncherUtils.createPageRow(topic, null, null);
                // Help rows grow to fit their text. Padding comes from the screen width: 1080
                // gives 54 px at the sides and 36 px above and below.
                row.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                row.setPadding(launcher.screenWidth / 20, launcher.screenWidth / 30, launcher.screenWidth / 20, launcher.screenWidth / 30);
                rows.addView(row);
            }
            return LauncherUtils.createPage(launcher.getResources().getString(R.string.help), rows);
        }
        // With nothing stored, "en" counts as current, so English is the bold row.
        String current = AppServices.get().prefs.getString(R.string.pref_key__language_code, "en");
        for (String code : launcher.getResources().getStringArray(R.array.language_codes)) {
            Locale locale = new Locale(code);
            // Each language is named in its own locale: "fr" shows "français".
            TextView row = LauncherUtils.createPageRow(locale.getDisplayLanguage(locale), code, this);
            if (code.equals(current)) {
                row.setTypeface(launcher.typeface, Typeface.BOLD);
            }
            rows.addView(row);
        }
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.language), rows);
    }

    @Override
    public void onClick(View view) {
        String code = (String) view.getTag();
        AppServices.get().prefs.putString(R.string.pref_key__language_code, code);
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // Both the application's Resources and the activity's Resources are updated, so strings
        // read through either one follow the new locale.
        for (Resources resources : new Resources[] {launcher.getApplicationContext().getResources(), launcher.getResources()}) {
            // Works on a copy of each object's own configuration and hands that copy to
            // updateConfiguration.
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        // Called last, after both Resources objects carry the new locale.
        launcher.onLanguageChanged();
    }
}
