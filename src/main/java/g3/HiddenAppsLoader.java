package g3;

import android.os.AsyncTask;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import p6.HiddenAppsPage;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Selector 1: loads the hidden apps into their page, in the order of the app list. An app that
 * is no longer installed is left out.
 */
public final class HiddenAppsLoader extends AsyncTask<String, Void, ArrayList> {
    public final HiddenAppsPage page;
    public final int selector;

    public HiddenAppsLoader(HiddenAppsPage page, int selector) {
        this.page = page;
        this.selector = selector;
    }

    @Override
    protected ArrayList doInBackground(String... strings) {
        HashSet hidden = Launcher.database.getHiddenApps();
        ArrayList apps = new ArrayList<>();
        for (Object app : new ArrayList(AppServices.get().appRepository.apps)) {
            if (hidden.contains(((WidgetConfig) app).getLaunchData())) {
                apps.add(app);
            }
        }
        return apps;
    }

    @Override
    protected void onPostExecute(ArrayList apps) {
        page.apps.clear();
        page.apps.addAll(apps);
        page.hiddenAppList.removeAllViews();
        for (Object app : apps) {
            page.hiddenAppList.addView(LauncherUtils.createPageRow(((WidgetConfig) app).label, app, null));
        }
        page.emptyView.setVisibility(apps.isEmpty() ? 0 : 8);
    }
}
