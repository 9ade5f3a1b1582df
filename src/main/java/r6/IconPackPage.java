/*
 * Lists the icon packs as one row per package, tagged with its package name. The launcher's own
 * package comes first, then apps that answer either theme action. build must run before any tap,
 * because markChosen walks the rows it creates. A tap saves the package in the preferences, sets
 * it on the launcher, and moves the bold type to that row.
 */
package r6;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import java.util.LinkedHashMap;

/**
 * The icon packs: the launcher's own icons (its package name) and the installed apps that offer
 * an icon pack to other launchers. The chosen one is shown in bold.
 */
public final class IconPackPage implements View.OnClickListener {
    public final Launcher launcher;
    public LinearLayout rows;

    public IconPackPage() {
        launcher = Launcher.instance;
    }

    public View build() {
        // A LinkedHashMap keeps insertion order, so the launcher's own entry stays first. A
        // package that answers both actions appears only once, in the place where it was first
        // found.
        LinkedHashMap<String, String> packs = new LinkedHashMap<>();
        packs.put(launcher.getPackageName(), launcher.getResources().getString(R.string.icon_pack_default));
        PackageManager packageManager = launcher.getPackageManager();
        for (String action : new String[] {"org.adw.launcher.THEMES", "com.novalauncher.THEME"}) {
            for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(action), 0)) {
                packs.put(info.activityInfo.packageName, String.valueOf(info.loadLabel(packageManager)));
            }
        }
        rows = new LinearLayout(launcher);
        for (String packageName : packs.keySet()) {
            // The tag is the package name, which both markChosen and onClick read back.
            rows.addView(LauncherUtils.createPageRow(packs.get(packageName), packageName, this));
        }
        // This marks the saved pack bold. If it is null or not in the list, every row is drawn
        // normal.
        markChosen(launcher.getIconPackName());
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.icon_pack), rows);
    }

    @Override
    public void onClick(View view) {
        String packageName = (String) view.getTag();
        // The choice is saved before the launcher field is updated. Only the rows' typefaces
        // change here.
        AppServices.get().prefs.putString(R.string.pref_key__icon_pack_name, packageName);
        launcher.iconPackName = packageName;
        markChosen(packageName);
    }

    private void markChosen(String packageName) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // The check compares the row's tag with the name, so exactly the matching row turns
            // bold and all the others normal.
            row.setTypeface(launcher.typeface, row.getTag().equals(packageName) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
