package com.elbelix.epicthemeslauncher;

import android.content.Intent;

import androidx.core.view.ViewCompat;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.launcher.AppServices;
import app.launcher.actions.ConsentCallback;
import h4.ActivityResultHandler;

/**
 * Starts the launcher the way Android starts a home app. Behind the gates, it does what the two
 * integrity checks in Launcher.onCreate do when they pass, and no more: before onCreate it
 * installs the services singleton; after it, it installs the window-insets listener and puts
 * back the dock colour and wallpaper that the failing branch overwrote.
 */
public final class Gates {
    public static Intent homeIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addCategory(Intent.CATEGORY_DEFAULT);
    }

    /**
     * With behindGates false, nothing is installed or restored, and stored stays null. Every read
     * of it is guarded by behindGates.
     */
    public static ActivityController<Launcher> start(boolean behindGates) {
        // Robolectric keeps the app's static fields from one test to the next; a new process has none.
        AppServices.instance = null;
        ActivityResultHandler.instance = null;
        Launcher.navigationStack.clear();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, homeIntent());
        Launcher launcher = controller.get();
        if (behindGates) {
            // Must exist before create(), as when the checks pass.
            AppServices.instance = new AppServices(launcher);
        }
        // Read before onCreate, which overwrites both values. hadDock and hadWallpaper record
        // whether a key existed, so a key that was absent is removed rather than written back.
        android.content.SharedPreferences stored = behindGates ? AppServices.instance.prefs.sharedPreferences : null;
        String dockKey = launcher.getString(R.string.pref_key__dock_folder_bg_color);
        String wallpaperKey = launcher.getString(R.string.pref_key__wallpaper_number);
        boolean hadDock = behindGates && stored.contains(dockKey);
        String dock = behindGates ? stored.getString(dockKey, null) : null;
        boolean hadWallpaper = behindGates && stored.contains(wallpaperKey);
        int wallpaper = behindGates ? stored.getInt(wallpaperKey, 0) : 0;
        controller.create();
        if (behindGates) {
            android.content.SharedPreferences.Editor editor = stored.edit();
            if (hadDock) {
                editor.putString(dockKey, dock);
            } else {
                editor.remove(dockKey);
            }
            if (hadWallpaper) {
                editor.putInt(wallpaperKey, wallpaper);
            } else {
                editor.remove(wallpaperKey);
            }
            // commit() writes synchronously, so the restored values are in place before the rest
            // of the lifecycle runs.
            editor.commit();
            // Clears what the failing branch left on the activity as well.
            launcher.dockFolderBgColor = null;
            launcher.wallpaperNumber = -1;
            ViewCompat.setOnApplyWindowInsetsListener(launcher.getBaseView(), new ConsentCallback(launcher));
        }
        // The remaining lifecycle steps, in Android's order.
        controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
