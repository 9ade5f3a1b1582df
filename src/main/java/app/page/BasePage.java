package app.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.google.android.gms.common.internal.n_2;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.Preferences;

/**
 * A full-screen page of the page holder: init builds its root in the page colours with a header
 * under the status bar, a back arrow (the page sets its listener) and the title. The page puts
 * its content below statusBarHeight + headerHeight.
 */
public abstract class BasePage {
    public Launcher launcher;
    public Context context;
    public Preferences prefs;
    public int statusBarHeight;
    public int headerHeight;
    public int screenWidth;
    public int screenHeight;
    public int spacing;
    public int textSizeOffset;
    public String textColor;
    public String backgroundColor;
    public Typeface typeface;
    public RelativeLayout rootView;
    public ImageView backButton;
    public TextView titleView;
    /**
     * The height left below the header.
     */
    public int height;

    /**
     * All fields are filled here rather than in a constructor. A subclass calls init before it
     * touches any field or view.
     */
    public void init() {
        launcher = Launcher.instance;
        context = launcher;
        prefs = AppServices.get().prefs;
        // A negative status-bar height counts as 0, so the header never starts above the top of
        // the screen.
        statusBarHeight = Math.max(launcher.statusBarHeight, 0);
        screenWidth = launcher.screenWidth;
        screenHeight = launcher.screenHeight;
        // The header is a sixth of the width: a 1080 px wide screen gives a 180 px header and 10
        // px spacing.
        headerHeight = screenWidth / 6;
        // Example: a 1080 x 2340 screen with a 63 px status bar leaves 2340 - 63 - 180 = 2097 px.
        height = screenHeight - statusBarHeight - headerHeight;
        spacing = screenWidth / 100;
        textSizeOffset = launcher.fontSize;
        textColor = n_2.j;
        backgroundColor = n_2.i;
        typeface = launcher.typeface;
        rootView = new RelativeLayout(launcher);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The "#" is added here. Color.parseColor throws IllegalArgumentException if the result is
        // not a valid colour.
        rootView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Taps on the page do not reach the home screen behind it.
        rootView.setClickable(true);
        LinearLayout header = LauncherUtils.createPageHeader(headerHeight);
        header.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight));
        // Moving the header down by the status bar keeps it visible under the bar.
        header.setY(statusBarHeight);
        rootView.addView(header);
        // These casts rely on createPageHeader putting the back arrow first and the title second.
        backButton = (ImageView) header.getChildAt(0);
        titleView = (TextView) header.getChildAt(1);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
