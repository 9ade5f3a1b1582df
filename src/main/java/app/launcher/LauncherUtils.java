package app.launcher;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.view.WindowCompat;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.dock.DockLayout;
import app.dock.IconSettingsPage;
import app.font.callback.ThemeListener;
import app.font.callback.TypefaceListener;
import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceUpdateListener;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellLayoutParams;
import app.launcher.actions.FolderView;
import app.launcher.actions.PageLayout;
import app.launcher.actions.WorkspaceLayout;
import app.launcher.actions.WorkspaceView;
import app.settings.SettingsScreen;
import app.weather.WeatherFragment;
import enums.ItemType;
import helpers.ItemColumns;
import k6.WallpaperPage;
import launcher.layout.HomeLayoutBase;
import n5.ClickHandler;
import widget.BaseWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers of the launcher: units and screen size, text and background styling, the page
 * holder, the system bars, saving the layout and reading device state.
 */
public final class LauncherUtils {
    /**
     * App icons already loaded, by launch data.
     */
    public static final ArrayMap cache = new ArrayMap();
    /**
     * The pictures of the photo widgets, as content URIs.
     */
    public static ArrayList galleryImages = new ArrayList();

    /**
     * Uses the system display metrics, so it needs no context. The float result is truncated, e.g.
     * 1.5 dp at density 2.75 gives 4.125, so 4 px.
     */
    public static int dpToPixels(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The width from the context's resources, not the real display metrics that getScreenHeight
     * reads.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The full height of the display, system bars included, since the launcher draws behind
     * them.
     */
    public static int getScreenHeight(Context context, Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Text size is sp plus the user's font-size offset; colour is hex without '#'; style 1 is
     * bold.
     */
    public static void styleText(TextView view, int sp, int fontSizeOffset, String color, Typeface typeface, int style) {
        // E.g. sp 18 with offset 2 sets 20 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp + fontSizeOffset);
        // parseColor throws IllegalArgumentException unless the text after '#' is 6 or 8 hex
        // digits.
        view.setTextColor(Color.parseColor("#" + color));
        view.setTypeface(typeface, style);
    }

    /**
     * Colours are hex without '#'.
     */
    public static void setRoundedBackground(View view, String fillColor, String strokeColor, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#" + fillColor));
        // The stroke width is in pixels.
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /**
     * Colours are given with their '#'; the border is one dp wide.
     */
    public static void setRoundedBorderBackground(View view, String fillColor, String borderColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // No '#' is added here, unlike setRoundedBackground, so bare hex throws.
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setStroke(dpToPixels(1.0F), Color.parseColor(borderColor));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /**
     * Colours are hex without '#'.
     */
    public static void setRoundedGroupBackground(View view, String fillColor, String strokeColor, int radius, int strokeWidth) {
        // Note the order: radius comes before strokeWidth here and after it in
        // setRoundedBackground.
        setRoundedBackground(view, fillColor, strokeColor, strokeWidth, radius);
    }

    /**
     * A circle; colours are hex without '#'.
     */
    public static void setCircleBackground(View view, String fillColor, String strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#" + fillColor));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        view.setBackground(drawable);
    }

    /**
     * Rounds the top corners only; the colour is hex without '#'.
     */
    public static void setTopRoundedBackground(View view, String color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#" + color));
        // Four x/y pairs, clockwise from top-left: the two top corners are rounded, and
        // bottom-right and bottom-left stay square.
        drawable.setCornerRadii(new float[] {radius, radius, radius, radius, 0, 0, 0, 0});
        view.setBackground(drawable);
    }

    /**
     * The icon settings page, as the settings row opens it: leaving it reloads the home screen
     * with the new padding.
     */
    public static void showIconSettings(WidgetConfig item) {
        showPage(new IconSettingsPage(0).buildSettingsView(), "ICON_SETTING");
    }

    public static void showWallpaperPicker() {
        showPage(new WallpaperPage(1).build(), "WALLPAPER");
    }

    /**
     * The system picker for the photo widgets' pictures (Launcher.onActivityResult 541 stores
     * them in place of the images).
     */
    public static void showPhotoPicker(ArrayList images) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Launcher.instance.startActivityForResult(intent, 541);
    }

    /**
     * Shows a page in the page holder in place of the one shown and puts its tag on the
     * navigation stack.
     */
    public static void showPage(View page, String tag) {
        Launcher launcher = Launcher.instance;
        // Only one page is held at a time. The previous page's views go, but its tag stays on the
        // navigation stack.
        launcher.fragmentHolder.removeAllViews();
        launcher.fragmentHolder.addView(page);
        launcher.fragmentHolder.setVisibility(View.VISIBLE);
        launcher.fragmentHolderBase.setVisibility(View.VISIBLE);
        // Puts the holder above its siblings, over the home screen.
        launcher.fragmentHolderBase.bringToFront();
        Launcher.navigationStack.push(tag);
        // Runs after the page is added, so updateStatusBarIcons sees a child and follows the page
        // colours.
        updateStatusBarIcons();
    }

    /**
     * Leaves the pages and the overlays shown on them for the home screen.
     */
    public static void clearOverlays() {
        Launcher.instance.closePages();
    }

    /**
     * Dark mode: light status and navigation bar icons.
     */
    public static void updateSystemBars() {
        setLightBars(false);
    }

    public static void setLightSystemBars() {
        setLightBars(true);
    }

    /**
     * On the home screen the icons follow the status-bar preference; over a page they follow
     * the page's colours.
     */
    public static void updateStatusBarIcons() {
        Launcher launcher = Launcher.instance;
        // A null or empty holder means the home screen is showing.
        if (launcher.fragmentHolder != null && launcher.fragmentHolder.getChildCount() > 0) {
            // A light page (isDarkMode false) gets dark icons.
            setLightBars(!launcher.isDarkMode);
        } else {
            // True (dark icons preferred) becomes light-appearance bars.
            setLightBars(launcher.isStatusBarIconColorDark());
        }
    }

    public static void resetStatusBar() {
        updateStatusBarIcons();
    }

    public static void refreshStatusBar() {
        updateStatusBarIcons();
    }

    /**
     * True asks for a light bar background, so the system draws dark icons. Both bars are always
     * set together.
     */
    private static void setLightBars(boolean light) {
        Launcher launcher = Launcher.instance;
        WindowCompat.getInsetsController(launcher.getWindow(), launcher.getWindow().getDecorView()).setAppearanceLightStatusBars(light);
        WindowCompat.getInsetsController(launcher.getWindow(), launcher.getWindow().getDecorView()).setAppearanceLightNavigationBars(light);
    }

    /**
     * Clears the launcher-wide flags before a reload.
     */
    public static void resetState() {
        // These flags are static and would outlive a reload unless cleared here.
        Launcher.isLoading = false;
        Launcher.isEditing = false;
        Launcher.isSearchOpen = false;
        Launcher.isFolderOpen = false;
        Launcher.isDragging = false;
        Launcher.isScrolling = false;
    }

    /**
     * Loads the gallery pictures for the photo widgets.
     */
    public static void init() {
        // The launcher's field and galleryImages here end up as the same list object.
        Launcher.instance.galleryImages = Launcher.database.getGalleryImages();
        setGalleryImages(Launcher.instance.galleryImages);
    }

    public static int getVersionCode() {
        Launcher launcher = Launcher.instance;
        try {
            // The cast keeps the low 32 bits of the long version code, which hold versionCode, and
            // drops versionCodeMajor.
            return (int) launcher.getPackageManager().getPackageInfo(launcher.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // 1 when the package info cannot be read.
            return 1;
        }
    }

    /**
     * Seeds the empty home and widget tables from a preset and takes its column count.
     */
    public static void initializeTheme(HomeLayoutBase theme) {
        // execSQL runs a single statement and throws on error. The two inserts are not in one
        // transaction, so a failing widget insert leaves the home rows in place.
        Launcher.database.db.execSQL(theme.getHomeInsertSql());
        Launcher.database.db.execSQL(theme.getWidgetInsertSql());
        // Reached only when both inserts succeed.
        AppServices.get().prefs.putInt(R.string.pref_key__col_count, theme.getColumnCount());
    }

    public static void setGalleryImages(ArrayList images) {
        galleryImages = images;
    }

    /**
     * Appends one widget row of the home or widget table; a widget stays on page 0.
     */
    public static void appendWidgetSql(StringBuilder sql, int x, int y, String label, int spanX, int spanY, int widgetId,
            LayoutKind location, String bgColor) {
        // The values run id, type, label, x, y, spanX, spanY, data, page, location, state, bg
        // colour. The INSERT these rows go into must list its columns in that order. The data is
        // widgetId#spanX#spanY, e.g. 42#4#2. Label and colour go in as given, so they must hold no
        // double quote.
        sql.append("(\"").append(UUID.randomUUID()).append("\", \"").append(ItemColumns.typeName(5)).append("\", \"")
                .append(label).append("\", ").append(x).append(", ").append(y).append(", ").append(spanX).append(", ")
                .append(spanY).append(", \"").append(widgetId).append('#').append(spanX).append('#').append(spanY)
                .append("\", 0, \"").append(location).append("\", \"").append(ItemColumns.stateName(2)).append("\", \"")
                .append(bgColor).append("\")");
    }

    /**
     * Appends one desktop row for an app, or an empty slot when there is no app for it.
     */
    public static void appendItemSql(StringBuilder sql, int x, int y, int spanX, int spanY, Object item, int pageIndex) {
        WidgetConfig app = (WidgetConfig) item;
        // With no app the row is type 4, with empty label and data. Double quotes in a label are
        // doubled, as a double-quoted SQL string needs, e.g. My "App" becomes My ""App"".
        sql.append("(\"").append(UUID.randomUUID()).append("\", \"").append(ItemColumns.typeName(app == null ? 4 : app.type))
                .append("\", \"").append(app == null ? "" : app.label.replace("\"", "\"\"")).append("\", ").append(x)
                .append(", ").append(y).append(", ").append(spanX).append(", ").append(spanY).append(", \"")
                .append(app == null ? "" : app.getLaunchData()).append("\", ").append(pageIndex).append(", \"")
                .append(LayoutKind.Desktop).append("\", \"").append(ItemColumns.stateName(2)).append("\", \"\")");
    }

    /**
     * Writes the widget page's widgets, at their cells, over the stored ones.
     */
    public static void saveWidgetLayout(WorkspaceLayout layout) {
        // Every widget-page row goes first, so widgets no longer on the page are not kept. Only
        // BaseWidget children are written back.
        Launcher.database.db.delete("widget", "location = ?", new String[] {LayoutKind.Widget.name()});
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof BaseWidget) {
                WidgetConfig item = placed(child);
                item.location = LayoutKind.Widget;
                // Always page 0, since the widget page is a single page.
                Launcher.database.insertItem(item, 0);
            }
        }
    }

    /**
     * Writes every desktop page's items and the dock over the stored ones.
     */
    public static void saveDesktopLayout(WorkspaceView desktop, DockLayout dock) {
        // Rows of these three locations are replaced. Rows of other locations, such as the widget
        // page, stay.
        Launcher.database.db.delete("home", "location IN (?, ?, ?)",
                new String[] {LayoutKind.Desktop.name(), LayoutKind.Dock.name(), LayoutKind.Group.name()});
        for (int page = 0; page < desktop.getPageViewList().size(); page++) {
            // A page's position in this list is saved as its page_index.
            ViewGroup layout = (PageLayout) desktop.getPageViewList().get(page);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // Children of any other kind are not saved.
                if (child instanceof AppIconView || child instanceof BaseWidget || child instanceof FolderView) {
                    WidgetConfig item = placed(child);
                    // Overwrites whatever location the item had before.
                    item.location = LayoutKind.Desktop;
                    Launcher.database.insertItem(item, page);
                }
            }
        }
        if (dock != null) {
            String rows = dock.getAllViewsOnDockInsSt();
            // An empty dock is skipped: an INSERT with nothing after VALUES is not valid SQL.
            if (!rows.isEmpty()) {
                // The dock's rows leave out the spans: dock items are one cell.
                Launcher.database.db.execSQL("INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES " + rows);
            }
        }
    }

    /**
     * Copies cell and span from the view's CellLayoutParams into its tag, changing the tag object
     * itself, and gives an id to an item that has none. The casts throw unless the tag is a
     * WidgetConfig and the params are CellLayoutParams.
     */
    private static WidgetConfig placed(View view) {
        WidgetConfig item = (WidgetConfig) view.getTag();
        CellLayoutParams params = (CellLayoutParams) view.getLayoutParams();
        item.cellX = params.cellX;
        item.cellY = params.cellY;
        item.spanX = params.spanX;
        item.spanY = params.spanY;
        if (item.id == null) {
            item.id = UUID.randomUUID().toString();
        }
        return item;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing service counts as off.
        return manager != null && manager.isWifiEnabled();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service or no active network counts as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isMobileDataEnabled(Context context) {
        // 0 when the global "mobile_data" setting is absent, so such a device reads as off.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) != 0;
    }

    public static int getMaxBrightness() {
        // The top of the SCREEN_BRIGHTNESS setting's 0–255 range.
        return 255;
    }

    public static int getScreenBrightness(Context context) {
        // 128, mid-range, when the setting is absent.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    /**
     * A full-screen page in the page colours: a header row with a back arrow (the launcher's
     * back) and the title, then the page's rows in a scrolling column.
     */
    public static LinearLayout createPage(String title, LinearLayout rows) {
        Launcher launcher = Launcher.instance;
        LinearLayout page = new LinearLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.parseColor("#" + n_2.i));
        // Max with 0 keeps a negative status bar height out of the padding.
        page.setPadding(0, Math.max(launcher.statusBarHeight, 0), 0, 0);
        // Taps on the page do not reach the home screen behind it.
        page.setClickable(true);
        // A sixth of the screen width, e.g. 180 px on a 1080 px wide screen.
        int barHeight = launcher.screenWidth / 6;
        LinearLayout header = createPageHeader(barHeight);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight));
        // Child 0 is the back arrow and child 1 the title, in the order createPageHeader adds
        // them.
        header.getChildAt(0).setOnClickListener(new ClickHandler(0));
        ((TextView) header.getChildAt(1)).setText(title);
        page.addView(header);
        ScrollView scroll = new ScrollView(launcher);
        // Height 0 with weight 1 gives the scroll all the height left below the header.
        scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        // The rows are made vertical whatever orientation they came with.
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        page.addView(scroll);
        return page;
    }

    /**
     * A page's header row of the given height: the back arrow, then the title, in the page's
     * text colour.
     */
    public static LinearLayout createPageHeader(int height) {
        Launcher launcher = Launcher.instance;
        LinearLayout header = new LinearLayout(launcher);
        // A third of the height on each side leaves the arrow the middle third, e.g. 60 px in a
        // 180 px header.
        int iconPadding = height / 3;
        ImageView back = new ImageView(launcher);
        back.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        back.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + n_2.j));
        header.addView(back);
        TextView titleView = new TextView(launcher);
        // Width 0 with weight 1 gives the title the rest of the row.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1.0F));
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // 18 sp plus the user's offset, bold.
        styleText(titleView, 18, launcher.fontSize, n_2.j, launcher.typeface, 1);
        header.addView(titleView);
        return header;
    }

    /**
     * One text row of a page; the tag tells the page's listener which row was tapped. A pixel of
     * the page background is left under each row as its divider.
     */
    public static TextView createPageRow(String text, Object tag, View.OnClickListener listener) {
        Launcher launcher = Launcher.instance;
        TextView row = new TextView(launcher);
        // A seventh of the screen width, in integer division, e.g. 154 px on 1080.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, launcher.screenWidth / 7);
        params.setMargins(0, 0, 0, 1);
        row.setLayoutParams(params);
        // A twentieth of the width at each side, e.g. 54 px on 1080.
        row.setPadding(launcher.screenWidth / 20, 0, launcher.screenWidth / 20, 0);
        row.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.parseColor("#" + n_2.h));
        row.setText(text);
        styleText(row, 16, launcher.fontSize, n_2.j, launcher.typeface, 0);
        row.setTag(tag);
        row.setOnClickListener(listener);
        return row;
    }

    /**
     * A short message in a bar at the bottom of the root view, gone after about three seconds;
     * light on a dark theme, dark on a light one.
     */
    public static void showSnackbar(Launcher launcher, View root, String message, boolean dark) {
        TextView bar = new TextView(launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bar.setLayoutParams(params);
        int padding = launcher.screenWidth / 20;
        // The navigation bar height is added at the bottom, since the launcher draws behind that
        // bar.
        bar.setPadding(padding, padding, padding, padding + Math.max(launcher.navBarHeight, 0));
        bar.setBackgroundColor(Color.parseColor(dark ? "#F0EFF5" : "#323232"));
        bar.setText(message);
        styleText(bar, 14, launcher.fontSize, dark ? "000000" : "FFFFFF", launcher.typeface, 0);
        ((ViewGroup) root).addView(bar);
        // After 2750 ms. Each bar removes only itself, so bars shown close together overlap.
        bar.postDelayed(() -> ((ViewGroup) root).removeView(bar), 2750L);
    }

    /**
     * A full-size cover with a spinner and a message over a page that is loading; colours are
     * given with their '#'.
     */
    public static View createProgressView(Launcher launcher, int width, int spacing, String message, String backgroundColor,
            String textColor) {
        LinearLayout view = new LinearLayout(launcher);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor(backgroundColor));
        // Clickable so taps do not reach the page beneath while it loads.
        view.setClickable(true);
        ProgressBar spinner = new ProgressBar(launcher);
        // A square an eighth of the width, e.g. 135 px on 1080.
        spinner.setLayoutParams(new LinearLayout.LayoutParams(width / 8, width / 8));
        view.addView(spinner);
        TextView text = new TextView(launcher);
        text.setPadding(0, spacing * 2, 0, 0);
        text.setText(message);
        text.setTextColor(Color.parseColor(textColor));
        view.addView(text);
        return view;
    }

    /**
     * Lays the home screen out between the system bars: the desktop pager and the dock
     * (Launcher.layoutDesktop), the page dots and dock buttons just above the dock, Add and Done
     * under the status bar, the app drawer between the bars, and the right edge strips at the
     * right edge.
     */
    public static void placeHomeScreen() {
        Launcher launcher = Launcher.instance;
        // Runs first, so the dock has its place before the dots are set above it.
        launcher.layoutDesktop();
        if (launcher.pageIndicator != null) {
            // Dots and dock buttons share one y, the indicator height above the dock's top, e.g.
            // dock at 1900 px with a 100 px indicator gives 1800.
            float y = launcher.dockView.getY() - launcher.pageIndicatorHeight;
            launcher.pageIndicator.setY(y);
            // The dock buttons are set only when there is a page indicator.
            launcher.dockButtonRight.setY(y);
            launcher.dockButtonLeft.setY(y);
        }
        launcher.addWidgetButton.setY(launcher.statusBarHeight);
        launcher.appDrawer.setPadding(0, launcher.statusBarHeight, 0, launcher.navBarHeight);
        launcher.doneButton.setY(launcher.statusBarHeight);
        // Screen width minus strip width, e.g. 1080 − 40 = 1040. The strip needs a fixed pixel
        // width, not MATCH_PARENT (−1) or WRAP_CONTENT (−2).
        launcher.rightEdgeView.setX(launcher.screenWidth - launcher.rightEdgeView.getLayoutParams().width);
        if (launcher.widgetEdgeView != null) {
            launcher.widgetEdgeView.setX(launcher.screenWidth - launcher.widgetEdgeView.getLayoutParams().width);
        }
        launcher.getBaseView().requestLayout();
    }

    /**
     * Takes an app's icons off the desktop pages and the dock, forgets its loaded icons and saves
     * the layout.
     */
    public static void removeApp(String packageName) {
        Launcher launcher = Launcher.instance;
        // A copy, so adding the dock leaves the pager's own list as it was.
        ArrayList pages = new ArrayList(launcher.desktopPager.getPageViewList());
        if (launcher.dockView != null) {
            // The dock must be a PageLayout to pass the cast below.
            pages.add(launcher.dockView);
        }
        for (int page = 0; page < pages.size(); page++) {
            PageLayout layout = (PageLayout) pages.get(page);
            // Backwards, so the indexes still hold if a child is taken off during the loop.
            for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                View child = layout.getChildAt(i);
                if (child instanceof AppIconView && packageName.equals(((AppIconView) child).getItem().packageName)) {
                    layout.onItemDetached(((AppIconView) child).getItem(), child);
                }
            }
        }
        // Backwards because removeAt shifts later entries down. Keys that are not flattened
        // component names give null and are kept.
        for (int i = cache.size() - 1; i >= 0; i--) {
            ComponentName component = ComponentName.unflattenFromString((String) cache.keyAt(i));
            if (component != null && packageName.equals(component.getPackageName())) {
                cache.removeAt(i);
            }
        }
        // The pages take the views off in a posted task; the layout is saved after it.
        Launcher.mainHandler.post(() -> saveDesktopLayout(launcher.desktopPager, launcher.dockView));
    }

    /**
     * Hides an app from the app list; its icons leave the home screen.
     */
    public static void hideApp(Launcher launcher, WidgetConfig app) {
        ContentValues values = new ContentValues();
        values.put("data", app.getLaunchData());
        // A row that conflicts with a stored one is skipped rather than failing.
        Launcher.database.db.insertWithOnConflict("hidden_app", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        removeApp(app.packageName);
        // Observers are told only after the icons are taken off.
        notifyChange("hidden_apps");
    }

    /**
     * Opens an item on a tap: an app (type 2) starts in its own task, if it is still there;
     * a folder (type 3) opens over the home screen; the "Launcher Settings" item (type 7) opens
     * the settings page.
     */
    public static void openItem(WidgetConfig item) {
        Launcher launcher = Launcher.instance;
        if (ItemType.isEqual(item.type, 7)) {
            showPage(new SettingsScreen().build(), "SETTING");
        } else if (ItemType.isEqual(item.type, 2)) {
            // An app that went away opens nothing; removeApp takes its icons off.
            startApp(launcher, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(ComponentName.unflattenFromString(item.getLaunchData()))
                    .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        } else if (ItemType.isEqual(item.type, 3)) {
            launcher.homeOverlay.open(item);
        }
    }

    /**
     * The content URI of one part of the home screen's state, which the w5 observers follow:
     * settings, notification, apps, hidden_apps, widgets, widget_screen, desktop, dock or
     * widget_page.
     */
    public static Uri partUri(String part) {
        return Uri.parse("content://com.elbelix.epicthemeslauncher/" + part);
    }

    /**
     * Tells the observers of a part that it changed.
     */
    public static void notifyChange(String part) {
        // A null observer means no observer is left out of the notice.
        Launcher.instance.getContentResolver().notifyChange(partUri(part), null);
    }

    /**
     * A light tick as a slider or picker steps to another value.
     */
    public static void vibrateView(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    /**
     * A touch that went up within the touch slop of where it went down is a tap, unless a flag
     * says it was something else.
     */
    public static boolean isWithinTapDistance(float downX, float upX, float downY, float upY, boolean moved, boolean held) {
        // The slop is in device-scaled pixels and each axis is checked on its own, e.g. with slop
        // 24, a move of 20 by 20 is a tap and 25 by 0 is not.
        int slop = ViewConfiguration.get(Launcher.instance).getScaledTouchSlop();
        return !moved && !held && Math.abs(upX - downX) <= slop && Math.abs(upY - downY) <= slop;
    }

    public static void openCalendar() {
        startApp(Launcher.instance, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    public static void openGoogleSearch() {
        // An empty query opens the search app with nothing searched.
        startApp(Launcher.instance, new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, ""));
    }

    /**
     * The weather page, which looks up the weather of the stored city.
     */
    public static void openWeather() {
        showPage(new WeatherFragment().createView(), "WEATHER");
    }

    public static void openAlarms(Context context) {
        startApp(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    public static void openBatteryUsage(Context context) {
        startApp(context, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    /**
     * A device with no app for the intent opens nothing.
     */
    private static void startApp(Context context, Intent intent) {
        try {
            // NEW_TASK lets a context that is not an activity, such as the application context,
            // start the activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The battery level in percent, from the last battery broadcast (0 before the first).
     */
    public static float getBatteryPercent(Context context) {
        // A null receiver only reads the sticky battery broadcast and registers nothing.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0.0F;
        }
        // E.g. level 45 of scale 100 gives 45.0. A scale of 0 would give infinity, or NaN with
        // level 0.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100.0F / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    public static boolean isCharging(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging. No broadcast counts as not charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Now, in a SimpleDateFormat pattern of the default locale.
     */
    public static String formatCurrentDate(String pattern) {
        // A new formatter on each call, so no SimpleDateFormat is shared. A bad pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Tells the widgets that follow the theme (ListCache.themeListeners) that its colour changed.
     */
    public static void notifyThemeChanged() {
        // A copy, so a listener that adds or removes itself during the call does not upset the
        // loop.
        for (Object widget : new ArrayList(Launcher.instance.getListCache().themeListeners)) {
            ((ThemeListener) widget).onThemeChanged();
        }
    }

    /**
     * A temperature in degrees Celsius in degrees Fahrenheit.
     */
    public static int computeScale(int celsius) {
        // celsius * 9 is integer math before the float division, e.g. 21 gives 189 / 5 = 37.8,
        // rounded to 38, plus 32 = 70.
        return Math.round(celsius * 9 / 5.0F) + 32;
    }

    /**
     * The system events that the widgets follow (notifyWidgets).
     */
    public static IntentFilter widgetEvents() {
        // TIME_TICK comes once a minute, and only to receivers registered in code.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // BATTERY_CHANGED is sticky, so a receiver gets the current level as soon as it registers.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        return filter;
    }

    /**
     * Hands a system event to the widgets that listen for it (ListCache): a new minute to the
     * clocks, a new date to the dates, a set clock or zone to both, a battery change to the
     * battery widgets.
     */
    public static void notifyWidgets(String action) {
        ListCache cache = Launcher.instance.getListCache();
        // A set clock or time zone reaches both the minute and the date listeners.
        boolean clockSet = Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action);
        if (clockSet || Intent.ACTION_TIME_TICK.equals(action)) {
            // Copies, as in notifyThemeChanged, so listeners may leave the list during the call.
            for (Object widget : new ArrayList(cache.minuteListeners)) {
                ((TypefaceRefreshListener) widget).onRefresh();
            }
        }
        if (clockSet || Intent.ACTION_DATE_CHANGED.equals(action)) {
            for (Object widget : new ArrayList(cache.dateListeners)) {
                ((TypefaceUpdateListener) widget).onUpdate();
            }
        }
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            for (Object widget : new ArrayList(cache.batteryListeners)) {
                ((TypefaceListener) widget).onChange();
            }
        }
    }
}
