package p6;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.host.PageHost;
import app.launcher.LauncherUtils;
import app.page.BasePage;
import g3.HiddenAppsLoader;

import java.util.ArrayList;

/**
 * The apps hidden from the app list (hiddenAppList), and the list of all apps (allAppList) for
 * choosing more. apps holds all apps once they are loaded. Once the user has set up the
 * hidden-apps lock, the lists load only after the device's screen lock is confirmed (request
 * 241, see Launcher.onActivityResult).
 */
public final class HiddenAppsPage extends BasePage implements PageHost {
    public String searchQuery;
    public PageHost listener;
    public ArrayList apps;
    public String iconColor;
    public RelativeLayout container;
    public ImageView addButton;
    public TextView emptyView;
    public RecyclerView hiddenAppList;
    public RecyclerView allAppList;
    public View progressView;

    @Override
    public void init() {
        super.init();
        // Icons take the page's text colour.
        iconColor = textColor;
    }

    public View createSeparator() {
        View separator = new View(launcher);
        // At least 1px, so the line still shows where 1dp rounds down to 0.
        separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, LauncherUtils.dpToPixels(1.0F))));
        separator.setBackgroundColor(Color.parseColor("#" + n_2.h));
        return separator;
    }

    /**
     * While the list of all apps shows, back returns to the hidden apps, loaded anew.
     */
    @Override
    public boolean handleBack() {
        // false leaves back to the default handling while the list of all apps is closed.
        if (allAppList == null || allAppList.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Hidden first, so the reload fills the hidden-apps list in view.
        allAppList.setVisibility(View.GONE);
        // The "+" adds a divider each time it opens the list.
        while (allAppList.getItemDecorationCount() > 0) {
            allAppList.removeItemDecorationAt(0);
        }
        if (addButton != null) {
            // The "+" shows again, ready to reopen the list.
            addButton.setVisibility(View.VISIBLE);
        }
        // Reloads the hidden apps, so those chosen in the list of all apps appear.
        new HiddenAppsLoader(this, 1).execute(new String[0]);
        return true;
    }
}
