/*
 * Registers fake launchable apps with Robolectric's package manager and seeds the default
 * preferences before handing over to Gates.start(true). install adds one package's Main activity
 * with a MAIN/LAUNCHER filter. addActivityIfNotPresent means that calling start again within a
 * test, as DragTest does to reload a folder, does not register the same activity twice.
 */
package com.elbelix.epicthemeslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the launcher behind the gates (Gates) with the terms accepted, fourteen installed apps
 * for the desktop, and the dock and the widget page as asked.
 */
public final class Home {
    public static void install(String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        // The MAIN action with the LAUNCHER category is the filter a home app queries for, so
        // without it the apps would not be listed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    public static ActivityController<Launcher> start(boolean dock, boolean widgetPage) {
        for (int i = 0; i < 14; i++) {
            install("com.example.app" + i);
        }
        // The flags are committed synchronously to the default preferences file before the
        // activity is created, so onCreate reads them: the terms dialog is off, and the dock and
        // widget page are shown as the caller asks.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.elbelix.epicthemeslauncher_preferences", 0).edit()
                .putBoolean("is_term_condition_dialog_open", false).putBoolean("is_dock_visible", dock)
                .putBoolean("is_widget_screen_visible", widgetPage).commit();
        return Gates.start(true);
    }
}
