/*
 * reload asks the package manager for every activity answering the launcher intent, turns each
 * into an app-list item and swaps the sorted result into apps. getInstance hands out the shared
 * loader held by AppServices rather than a new one.
 */
package w4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.launcher.AppServices;
import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The apps that can be started from a launcher, as app items sorted by label.
 */
public final class AppListLoader {
    public final Context context;
    public final ArrayList apps;

    public AppListLoader(Context context) {
        this.context = context;
        apps = new ArrayList<>();
    }

    public static AppListLoader getInstance(Context context) {
        return AppServices.get().appRepository;
    }

    public void reload() {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        ArrayList<WidgetConfig> loaded = new ArrayList<>();
        for (ResolveInfo info : activities) {
            // The launcher's own activities are left out, so it never lists itself.
            if (context.getPackageName().equals(info.activityInfo.packageName)) {
                continue;
            }
            WidgetConfig item = new WidgetConfig();
            item.type = 2;
            item.label = String.valueOf(info.loadLabel(packageManager));
            item.location = LayoutKind.AppList;
            // The launch data is the component in its flattened package/class form.
            item.setLaunchData(new ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToString());
            loaded.add(item);
        }
        // Labels compare without case, so "camera" sorts before "Clock". apps is cleared and
        // refilled only after loading and sorting are done.
        Collections.sort(loaded, (a, b) -> a.label.compareToIgnoreCase(b.label));
        apps.clear();
        apps.addAll(loaded);
    }
}
