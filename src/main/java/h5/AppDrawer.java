package h5;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.WidgetConfig;
import i5.DrawerSearchView;
import launcher.layout.DialogCallback;
import w4.AppListLoader;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The list of all apps, which the swipe-up panel shows: the search field over a grid of the
 * launchable apps (AppListLoader) that are not hidden, as many columns as the desktop. Each is an app-list item
 * (DialogCallback selector 3): a tap opens the app.
 */
public final class AppDrawer extends LinearLayout {
    public final Launcher launcher;
    public DrawerSearchView searchView;
    public final RecyclerView listView;
    /**
     * The apps shown: those whose label holds the search text.
     */
    public final ArrayList apps;

    public AppDrawer(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        setOrientation(VERTICAL);
        apps = new ArrayList();
        searchView = new DrawerSearchView(launcher);
        addView(searchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new RecyclerView(launcher);
        listView.setLayoutManager(new GridLayoutManager(launcher, launcher.columnCount));
        listView.setAdapter(new RecyclerView.Adapter<DialogCallback>() {
            @Override
            public DialogCallback onCreateViewHolder(ViewGroup parent, int viewType) {
                // The item is left null here and set in onBindViewHolder. Clickable so that a tap
                // opens the app and a long press drags it.
                return new DialogCallback(AppDrawer.this.launcher, null, true, 3);
            }

            @Override
            public void onBindViewHolder(DialogCallback holder, int position) {
                holder.bind((WidgetConfig) apps.get(position));
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
        // A height of 0 with weight 1 gives the grid all the height left under the search field.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        // This must run after setAdapter, since filter notifies the adapter. An empty query
        // matches every label, so the drawer opens showing all apps that are not hidden.
        filter("");
    }

    /**
     * Shows the apps whose label contains the text, ignoring case, but for the hidden ones.
     */
    public void filter(String text) {
        // Locale.ROOT keeps matching independent of the device language: label and query are
        // lowered the same way.
        String query = text.toLowerCase(Locale.ROOT);
        ArrayList all = AppListLoader.getInstance(launcher).apps;
        // The list is rebuilt from scratch on every call, which is why the whole data set is
        // reported as changed.
        apps.clear();
        for (int i = 0; i < all.size(); i++) {
            WidgetConfig app = (WidgetConfig) all.get(i);
            if (app.label.toLowerCase(Locale.ROOT).contains(query) && !launcher.hiddenApps.contains(app.getLaunchData())) {
                apps.add(app);
            }
        }
        listView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the app list as loaded again, under the same search.
     */
    public void refresh() {
        // Reads the field's current text, so a reload keeps the user's search.
        filter(searchView.input.getText().toString());
    }
}
