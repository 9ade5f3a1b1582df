package p6;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.hidden.HiddenAppsActionListener;
import app.host.PageHost;
import app.launcher.LauncherUtils;
import app.page.BasePage;
import g3.HiddenAppsLoader;
import h4.ActivityResultHandler;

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

    public HiddenAppsPage() {
        apps = new ArrayList<>();
    }

    @Override
    public void init() {
        super.init();
        iconColor = textColor;
    }

    public View build() {
        init();
        launcher.activeDialog = this;
        setTitle(launcher.getResources().getString(R.string.hiddenApps));
        backButton.setOnClickListener(new HiddenAppsActionListener(this, 3));
        LinearLayout layout = new LinearLayout(launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.topMargin = statusBarHeight + headerHeight;
        layout.setLayoutParams(params);
        layout.setOrientation(1);
        rootView.addView(layout);
        layout.addView(createSeparator());
        emptyView = new TextView(launcher);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0F));
        emptyView.setGravity(17);
        emptyView.setVisibility(8);
        emptyView.setText(launcher.getResources().getString(R.string.noHiddenApp));
        LauncherUtils.styleText(emptyView, 16, textSizeOffset, textColor, typeface, 0);
        layout.addView(emptyView);
        hiddenAppList = new RecyclerView(launcher, null);
        hiddenAppList.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0F));
        hiddenAppList.setVisibility(8);
        layout.addView(hiddenAppList);
        allAppList = new RecyclerView(launcher, null);
        allAppList.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0F));
        allAppList.setVisibility(8);
        allAppList.setLayoutManager(new LinearLayoutManager(launcher));
        layout.addView(allAppList);
        progressView = LauncherUtils.createProgressView(launcher, screenWidth, spacing,
                launcher.getResources().getString(R.string.please_wait), "#80" + backgroundColor, "#" + textColor);
        progressView.setVisibility(4);
        rootView.addView(progressView);
        if (prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
            launcher.lockedPageHelper = new ActivityResultHandler(this, 10);
            KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguard.isKeyguardSecure()) {
                launcher.startActivityForResult(keyguard.createConfirmDeviceCredentialIntent(
                        launcher.getResources().getString(R.string.authentication_required),
                        launcher.getResources().getString(R.string.confirm_to_see_hidden_apps)), 241);
            } else {
                Toast.makeText(launcher, R.string.no_screen_lock, Toast.LENGTH_SHORT).show();
            }
        } else {
            new HiddenAppsLoader(this, 1).execute(new String[0]);
        }
        return rootView;
    }

    public View createSeparator() {
        View separator = new View(launcher);
        separator.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.max(1, LauncherUtils.dpToPixels(1.0F))));
        separator.setBackgroundColor(Color.parseColor("#" + n_2.h));
        return separator;
    }

    /**
     * While the list of all apps shows, back returns to the hidden apps, loaded anew.
     */
    @Override
    public boolean handleBack() {
        if (allAppList == null || allAppList.getVisibility() != 0) {
            return false;
        }
        allAppList.setVisibility(8);
        // The "+" adds a divider each time it opens the list.
        while (allAppList.getItemDecorationCount() > 0) {
            allAppList.removeItemDecorationAt(0);
        }
        if (addButton != null) {
            addButton.setVisibility(0);
        }
        new HiddenAppsLoader(this, 1).execute(new String[0]);
        return true;
    }

    @Override
    public boolean close() {
        return false;
    }
}
