package g3;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbelix.epicthemeslauncher.Launcher;

import app.adapters.HiddenAppAdapter;
import app.launcher.AppServices;
import app.launcher.WidgetConfig;
import p6.HiddenAppsPage;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Selector 1: loads the apps into their page, in the order of the app list: all of them into
 * apps, the hidden ones into the hidden list, or the empty text when there are none. The
 * progress cover shows meanwhile. An app that is no longer installed is left out.
 */
public final class HiddenAppsLoader extends AsyncTask<String, Void, ArrayList> {
    public final HiddenAppsPage page;
    public final int selector;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs after it.
     */
    public HashSet hidden;

    public HiddenAppsLoader(HiddenAppsPage page, int selector) {
        this.page = page;
        this.selector = selector;
    }

    @Override
    protected void onPreExecute() {
        page.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList doInBackground(String... strings) {
        // Runs off the main thread, so the database read doesn't block the UI.
        hidden = Launcher.database.getHiddenApps();
        // A copy, so later changes to the repository list don't affect this pass.
        return new ArrayList(AppServices.get().appRepository.apps);
    }

    @Override
    protected void onPostExecute(ArrayList apps) {
        // The page's list is replaced, not added to, on each load.
        page.apps.clear();
        page.apps.addAll(apps);
        ArrayList hiddenApps = new ArrayList<>();
        for (Object app : apps) {
            // Hidden apps are matched by their launch data. One missing from the app list never
            // shows.
            if (hidden.contains(((WidgetConfig) app).getLaunchData())) {
                hiddenApps.add(app);
            }
        }
        // Set only once; later loads reuse it.
        if (page.hiddenAppList.getLayoutManager() == null) {
            page.hiddenAppList.setLayoutManager(new LinearLayoutManager(page.launcher));
        }
        page.hiddenAppList.setAdapter(new HiddenAppAdapter(page.launcher, hiddenApps, page.screenWidth, page.textColor));
        page.hiddenAppList.setVisibility(hiddenApps.isEmpty() ? View.GONE : View.VISIBLE);
        page.emptyView.setVisibility(hiddenApps.isEmpty() ? View.VISIBLE : View.GONE);
        // INVISIBLE, not GONE, keeps the cover's space in the layout.
        page.progressView.setVisibility(View.INVISIBLE);
    }
}
