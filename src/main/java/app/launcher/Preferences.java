package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbelix.epicthemeslauncher.R;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings. Every key is the id of a pref_key__ string resource.
 */
public final class Preferences {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        this.context = context;
        // This file name and mode match the default shared preferences, so screens built on
        // PreferenceManager read and write these same values.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(int key, boolean defaultValue) {
        // The resource id is turned into its key string on every call. A value stored under that
        // key with another type throws ClassCastException.
        return sharedPreferences.getBoolean(context.getString(key), defaultValue);
    }

    public String getString(int key, String defaultValue) {
        return sharedPreferences.getString(context.getString(key), defaultValue);
    }

    public int getInt(int key, int defaultValue) {
        return sharedPreferences.getInt(context.getString(key), defaultValue);
    }

    public float getFloat(int key, float defaultValue) {
        return sharedPreferences.getFloat(context.getString(key), defaultValue);
    }

    public void putBoolean(int key, boolean value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        sharedPreferences.edit().putBoolean(context.getString(key), value).apply();
    }

    public void putInt(int key, int value) {
        sharedPreferences.edit().putInt(context.getString(key), value).apply();
    }

    public void putFloat(int key, float value) {
        sharedPreferences.edit().putFloat(context.getString(key), value).apply();
    }

    public void putString(int key, String value) {
        sharedPreferences.edit().putString(context.getString(key), value).apply();
    }

    /**
     * The theme the user picked on the theme page; the first run uses theme 0.
     */
    public String getSelectedTheme() {
        return getString(R.string.pref_key__selected_theme, "0");
    }

    /**
     * The key of the home-screen preset that seeds an empty desktop; it follows the selected
     * theme.
     */
    public String getThemeKey() {
        return getSelectedTheme();
    }

    public void setCanShowAds(boolean canShowAds) {
        putBoolean(R.string.pref_key__can_show_ads, canShowAds);
    }

    /**
     * True once the set-password page has stored the password of the locked apps.
     */
    public boolean isPasswordSet() {
        // An empty stored string counts as no password.
        return !getString(R.string.pref_key__app_password, "").isEmpty();
    }

    public HashSet<String> getLockedApps() {
        // Copied because the set that getStringSet returns must not be changed.
        return new HashSet<>(sharedPreferences.getStringSet(context.getString(R.string.pref_key__locked_apps), new HashSet<>()));
    }

    public void putLockedApps(Set<String> packageNames) {
        // A fresh copy is stored, so later changes to the caller's set never reach the saved one.
        sharedPreferences.edit().putStringSet(context.getString(R.string.pref_key__locked_apps), new HashSet<>(packageNames)).apply();
    }
}
