/*
 * Runs the launcher's single home-screen activity. onCreate builds the whole view tree in code:
 * the outer pager, the desktop grid, the optional widget page and dock, the swipe-up drawer, the
 * swipe-down panel and the folder overlay. It sizes them from the screen through computeGrid and
 * layoutDesktop, then wires observers, receivers, consent and ads. The running activity is
 * published in the static instance field, and most methods, static ones included, reach their
 * state through it, so onCreate sets it before anything else runs. Secondary pages are shown in
 * fragmentHolder and tracked by tag in navigationStack; popPage, closePages and onBackPressed
 * unwind them. Display settings come from preferences through lazy getters that cache on first
 * read, with -1 or null as the not-yet-read marker.
 */
package com.elbelix.epicthemeslauncher;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.viewpager.widget.ViewPager;

import app.host.PageHost;

import d6.MusicController;

import e.ClickAction;
import e.ConnectivityReceiver;

import e7.CloseAnimatorListener;
import e7.SwipeUpView;
import e7.SwipeDownView;

import g3.HiddenAppsLoader;

import app.launcher.actions.AdsInitListener;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellLayoutParams;
import app.launcher.actions.ConsentCallback;
import app.launcher.actions.DockButtonView;
import app.dock.DockLayout;
import app.launcher.actions.ImageLoadCallback;
import app.launcher.actions.InterstitialLoadCallback;
import app.launcher.actions.ItemLongClickListener;
import app.launcher.actions.LauncherCallback;
import app.launcher.actions.LauncherClickListener;
import app.launcher.actions.PageChangeListener;
import app.launcher.actions.PageIndicator;
import app.launcher.actions.PageLayout;
import app.launcher.actions.PagerView;
import app.launcher.actions.RefreshTask;
import app.launcher.actions.SystemUiVisibilityListener;
import app.launcher.actions.WorkspaceAdapter;
import app.launcher.actions.WorkspaceLayout;
import app.launcher.actions.WorkspaceView;

import app.timezone.WorldClockPage;

import launcher.layout.HomeLayoutBase;

import h4.ActivityResultHandler;

import h5.AppDrawer;

import h6.ThemePage;

import i5.DrawerSearchView;
import i5.SliderTouchListener;

import java.io.FileInputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import k6.WallpaperPage;

import app.settings.SettingsScreen;

import m5.ControlCenterColors;
import m5.ControlCenterGrid;
import m5.TileTouchListener;
import m5.WidgetPanel;

import n5.ClickHandler;

import enums.ItemType;

import o5.BrightnessTile;
import o5.CcHeaderTile;
import o5.ConnectivityTile;
import o5.FlashlightTile;
import o5.MusicTile;
import o5.OrientationLockTile;
import o5.ScreenMirrorTile;
import o5.ShortcutTile;
import o5.VolumeTile;

import p6.HiddenAppsPage;

import r6.IconPackPage;

import buttons.DoneButtonView;
import buttons.EditButtonView;

import u5.LauncherDatabase;

import v.SortComparator;

import v5.LinkClickListener;

import app.launcher.WidgetConfig;
import app.launcher.AppServices;
import app.launcher.ListCache;
import app.launcher.Preferences;
import app.launcher.StringCipher;
import app.launcher.LauncherUtils;

import w1.LauncherHolder;

import w4.AppListLoader;

import w5.LauncherObserver;
import w5.ListObserver;
import w5.PageObserver;
import w5.SettingsObserver;
import w5.WidgetObserver;

import y5.FolderContainer;
import y5.FolderPager;
import y5.HomeOverlay;
import y5.PageIndicatorView;

public class Launcher extends AppCompatActivity {
    public static Future pendingTask;
    /**
     * The activity most recently created; onCreate assigns it before super.onCreate, and the
     * static helpers and many instance methods go through it rather than this.
     */
    public static Launcher instance;
    /**
     * Shared database taken from AppServices in onCreate; desktop, dock, widget, hidden-app and
     * gallery rows are read from it.
     */
    public static LauncherDatabase database;
    public static int lastPageCount;
    public static int lastRowCount;
    public static int lastColumnCount;
    public static boolean isLoading;
    public static boolean isReloading;
    public static boolean isEditing;
    public static boolean isSearchOpen;
    public static boolean isFolderOpen;
    public static boolean isDragging;
    public static boolean isScrolling;
    public static boolean isResumed;
    public static final HashMap stateMap = new HashMap<>();
    public static final HashMap listenerMap = new HashMap<>();
    /**
     * A single worker thread, so tasks handed to it run one at a time in the order they were
     * submitted.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final LauncherHolder sharedLock = new LauncherHolder();
    /**
     * Tags of the pages opened in fragmentHolder, newest on top; popPage re-shows the tag below
     * the top one, and closePages clears it all at once.
     */
    public static final Stack navigationStack = new Stack<>();
    public static final AtomicInteger idCounter = new AtomicInteger();
    public static final IntentFilter packageFilter;
    /**
     * Created in the static block with the no-argument Handler constructor, so it posts to the
     * looper of the thread that first loads this class; onPause removes refreshTask from it.
     */
    public static final Handler mainHandler;
    public static int baseIndex;
    public static int maxItems;
    public static int minItems;
    public RelativeLayout widgetContent;
    /**
     * Cached decode of blurrywallpaper.jpg from app storage; getBlurredWallpaper leaves it null
     * when reading fails, so the next call tries the file again.
     */
    public Bitmap blurredWallpaper;
    /**
     * Desktop items from the database; when the first read in onCreate returns null, the theme
     * preset seeds the database and the list is read a second time.
     */
    public ArrayList desktopList;
    public ActivityResultHandler consentHelper;
    public ArrayList dockList;
    /**
     * Paged desktop grid; setDesktopAlpha, getTopAppItems, layoutDesktop and exitEditMode use it
     * without a null check, so they need onCreate to have run first.
     */
    public WorkspaceView desktopPager;
    /**
     * Widget rows whose location column is Widget and whose state is Visible, collected by the
     * cursor loop in onCreate.
     */
    public ArrayList widgetList;
    /**
     * Stays null unless the dock preference is on; every use checks for null, and layoutDesktop
     * picks its whole layout branch on it.
     */
    public DockLayout dockView;
    public DockButtonView dockButtonRight;
    /**
     * True while an interstitial request is out; loadInterstitialAd sets it and will not start a
     * second request while it is set.
     */
    public boolean interstitialLoading;
    /**
     * Width of one grid cell in pixels; computeGrid and layoutDesktop set cellHeight to the same
     * value each time, so cells are square.
     */
    public int cellWidth;
    public DockButtonView dockButtonLeft;
    public RelativeLayout overlayContainer;
    public int cellHeight;
    public HashSet hiddenApps;
    /**
     * Package names of the apps that only the lock screen page may uninstall.
     */
    public HashSet<String> lockedApps;
    /**
     * Horizontal space left beside the grid, in pixels; computeGrid derives it from the icon
     * shape, and the automatic branch of layoutDesktop may widen it so that one more row fits.
     */
    public int sideMargin;
    /**
     * Loaded through loadInterstitialAd; onResume and maybeShowSettingsAd show it when their
     * counters allow.
     */
    public InterstitialAd interstitialAd;
    /**
     * Side of an app icon in pixels, written by computeIconSize each time it runs.
     */
    public int iconSize;
    public AdView adView;
    public RelativeLayout fragmentHolder;
    public int navBarHeight;
    /**
     * Holds the banner AdView as child 0 once loadBannerAd has added it; hideBannerAd and
     * showBannerAd test child 0 with instanceof before touching it.
     */
    public RelativeLayout adContainer;
    public int desktopHeight;
    /**
     * Page shown on top, or null; onBackPressed lets it handle back first, closeControlCenter
     * forwards back to it, and closePages clears it.
     */
    public PageHost activeDialog;
    /**
     * Starts at cellHeight in onCreate; layoutDesktop raises it to cellHeight plus dockIconOffset.
     */
    public int dockHeight;
    public LinearLayout fragmentHolderBase;
    /**
     * Thirty percent of cellWidth, also used as the side of the two dock buttons beside the
     * indicator.
     */
    public int pageIndicatorHeight;
    /**
     * Last item passed to uninstallApp, set just before the uninstall screen is launched.
     */
    public WidgetConfig pendingUninstallItem;
    public int pageIndicatorWidth;
    /**
     * Registered in onCreate, as the activity-result API requires before the activity is started;
     * uninstallApp launches through it.
     */
    public ActivityResultLauncher<Intent> uninstallLauncher;
    /**
     * 8% of cellWidth, written by computeIconSize; labelHeight beside it is 22%.
     */
    public int iconTopPadding;
    public int labelHeight;
    public String notificationColor;
    public boolean isAppNameVisible;
    public DoneButtonView addWidgetButton;
    public boolean showCcButton;
    public DoneButtonView doneButton;
    public boolean showSettingsButton;
    public EditButtonView editWidgetsButton;
    /**
     * Number of grid rows that fit on a desktop page, set by layoutDesktop from desktopHeight and
     * cellHeight.
     */
    public int rowCount;
    /**
     * Space above the grid; layoutDesktop starts it at least at buttonHeight and, without a dock,
     * adds half the unused height to it and to bottomGap.
     */
    public int topGap;
    public int bottomGap;
    public int screenWidth;
    /**
     * Left offset of the grid: half of sideMargin, or the fixed side space when spaceLeftRight is
     * set.
     */
    public int gridOffset;
    public int screenHeight;
    public int dockIconOffset;
    /**
     * One sixtieth of the screen width: 18 px at 1080.
     */
    public int unitSize;
    /**
     * The three wobble animations are loaded once in onCreate and kept for edit mode.
     */
    public Animation wobbleIconAnim;
    public PageIndicator pageIndicator;
    public Animation wobbleWidgetAnim;
    public HomeOverlay homeOverlay;
    public Animation wobbleWidgetFullAnim;
    public View leftEdgeView;
    public ActivityResultHandler lockedPageHelper;
    public View rightEdgeView;
    public View widgetEdgeView;
    public String encodedPrefix;
    public int pageOffset;
    public String encodedFirst;
    public PagerView pagerView;
    public String encodedSecond;
    public RelativeLayout desktopContainer;
    public String encodedThird;
    /**
     * The package of the app version without ads, which the settings' Remove ads row opens.
     */
    public String proPackageName;
    public RelativeLayout overlayHolder;
    public Typeface typeface;
    public String iconPackName;
    public int fontSize;
    public String fontColor;
    public String selectedTheme;
    /**
     * The theme colour, hex without '#'; read from pref_key__theme_color on first use.
     */
    public String themeColor;
    public ImageView widgetBackgroundImage;
    public String wallpaperDarkness;
    /**
     * Root built by createControlCenter with exactly two children, a background image and a scroll
     * view; closeControlCenter treats any further child as a page open on top of it.
     */
    public RelativeLayout controlCenterLayout;
    public String dockFolderBgColor;
    public ControlCenterGrid controlCenterGrid;
    public SwipeUpView swipeUpView;
    public SwipeDownView swipeDownView;
    /**
     * Parsed from the stored theme key in onCreate; initializeTheme seeds the desktop from it, and
     * getThemeColor falls back to its accent colour.
     */
    public HomeLayoutBase themeConfig;
    public AppDrawer appDrawer;
    public MusicController musicController;
    public String appListType;
    public ListCache listCache;
    public WorkspaceLayout widgetLayout;
    public RelativeLayout widgetScreen;
    /**
     * Once true, applyColorMode no longer reads the dark-mode preference, so the dark colours stay
     * until the field is reset.
     */
    public boolean isDarkMode;
    public int statusBarHeight;
    /**
     * -1 until getColumnCount reads the preference; computeGrid copies the result back here.
     */
    public int columnCount;
    public final int gridLimit;
    /**
     * Percent of the cell width that computeIconSize takes off the icon; -1 until first read.
     */
    public int iconShapeSize;
    public float iconPadding;
    public int cachedRowHint;
    public int cachedColumnHint;
    public float cachedScaleHint;
    public int iconShapeNumber;
    public final boolean allowBackground;
    /**
     * 25dp converted to pixels at construction; it is both the height of the Add and Done buttons
     * and the base of topGap, which keeps that height free above the grid.
     */
    public final int buttonHeight;
    public final ArrayList pendingItems;
    /**
     * -1 until getWallpaperNumber reads the preference; setWallpaperNumber updates field and
     * preference together.
     */
    public int wallpaperNumber;
    public boolean resumedFlag;
    public boolean createdFlag;
    /**
     * Gallery image list, refreshed from the database on every activity result.
     */
    public ArrayList galleryImages;
    /**
     * Fraction of the screen width used as side space on each edge; -1 before it is read and also
     * when the stored value is -1, which selects the automatic layout.
     */
    public float spaceLeftRight;
    /**
     * -1 until getIconCacheSize picks a size from memory and density.
     */
    public int iconCacheSize;
    public final ConnectivityReceiver connectivityReceiver;
    public boolean isDetached;
    public final RefreshTask refreshTask;
    /**
     * getAndSet(true) lets the consent path in onCreate run MobileAds.initialize at most once per
     * activity.
     */
    public final AtomicBoolean adsInitialized;
    /**
     * loadBannerAd does nothing until this is true.
     */
    public final AtomicBoolean adsReady;

    static {
        new AtomicInteger();
        // One receiver hears package add/remove and connectivity; with the "package" scheme below
        // this filter matches only the package events, so onCreate registers connectivity apart.
        packageFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        packageFilter.addDataScheme("package");
        // Bound to the thread that runs this static block, since the no-argument Handler uses that
        // thread's looper.
        mainHandler = new Handler();
        baseIndex = 0;
        maxItems = 10;
        minItems = 5;
    }

    /**
     * Sets the -1 and -1.0F markers that the lazy getters and layoutDesktop read as not loaded
     * yet, so each preference is fetched on first use.
     */
    public Launcher() {
        statusBarHeight = -1;
        columnCount = -1;
        gridLimit = 11;
        iconShapeSize = -1;
        iconPadding = -1.0F;
        cachedRowHint = -1;
        cachedColumnHint = -1;
        cachedScaleHint = -1.0F;
        iconShapeNumber = -1;
        allowBackground = true;
        // Converted here at construction, before onCreate sizes any view with it.
        buttonHeight = LauncherUtils.dpToPixels(25.0F);
        pendingItems = new ArrayList<>();
        wallpaperNumber = -1;
        resumedFlag = false;
        createdFlag = false;
        galleryImages = new ArrayList<>();
        spaceLeftRight = -1.0F;
        iconCacheSize = -1;
        // The same receiver object serves both registerReceiver calls in onCreate and the single
        // unregister in onDestroy.
        connectivityReceiver = new ConnectivityReceiver(this, 6);
        isDetached = false;
        refreshTask = new RefreshTask(this);
        adsInitialized = new AtomicBoolean(false);
        adsReady = new AtomicBoolean(false);
    }

    /**
     * Shows the terms sheet while the term-condition preference is still true; onResume calls it
     * on every resume until that flag is false, and onBackPressed ignores back in the meantime.
     * The sheet becomes activeDialog, every size is a multiple of a fortieth of the screen width,
     * and the banner ad is hidden while it is up.
     */
    public static void showTermsDialog() {
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__is_term_condition_dialog_open, true)) {
            LauncherHolder dialog = new LauncherHolder(2);
            Launcher launcher = instance;
            launcher.activeDialog = dialog;
            int width = launcher.screenWidth;
            // Every margin and padding below is a multiple of this unit: at 1080 px wide it is 27,
            // so padding is 54 and the title's top margin 81.
            int unit = width / 40;
            Typeface typeface = Typeface.DEFAULT;
            launcher.typeface = typeface;
            int fontSize = instance.fontSize;
            RelativeLayout root = new RelativeLayout(launcher);
            // Full screen height; Gravity.BOTTOM then pins the white content to the bottom, above
            // the nav-bar padding set next.
            root.setLayoutParams(new RelativeLayout.LayoutParams(width, -1));
            root.setGravity(Gravity.BOTTOM);
            root.setClickable(true);
            root.setPadding(0, 0, 0, instance.navBarHeight);
            // The scrim is 0x80 alpha in front of the colour applyColorMode stores in n_2.i
            // (000000 in dark mode, F0EFF5 in light), so that colour covers the home screen
            // half-transparent.
            root.setBackgroundColor(Color.parseColor("#80" + com.google.android.gms.common.internal.n_2.i));
            LinearLayout content = new LinearLayout(launcher);
            content.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.setBackgroundColor(Color.parseColor("#FFFFFF"));
            root.addView(content);
            TextView titleView = new TextView(launcher);
            ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(width, -2);
            titleView.setLayoutParams(titleParams);
            int topMargin = unit * 3;
            titleParams.setMargins(0, topMargin, 0, 0);
            com.google.android.gms.common.internal.m_2.q(launcher, R.string.lwsipl, titleView);
            LauncherUtils.styleText(titleView, 18, fontSize, "000000", typeface, 1);
            int padding = unit * 2;
            titleView.setPadding(padding, 0, padding, 0);
            ViewGroup group = content;
            group.addView(titleView);
            TextView headingView = new TextView(launcher);
            ViewGroup.MarginLayoutParams headingParams = new LinearLayout.LayoutParams(width, -2);
            headingView.setLayoutParams(headingParams);
            headingParams.setMargins(0, unit / 2, 0, padding);
            com.google.android.gms.common.internal.m_2.q(launcher, R.string.terms_and_conditions, headingView);
            LauncherUtils.styleText(headingView, 15, fontSize, "000000", typeface, 0);
            headingView.setPadding(padding, 0, padding, 0);
            group.addView(headingView);
            TextView bodyView = new TextView(launcher);
            ViewGroup.MarginLayoutParams bodyParams = new LinearLayout.LayoutParams(width, -2);
            bodyView.setLayoutParams(bodyParams);
            bodyParams.setMargins(0, padding, 0, 0);
            bodyView.setText(launcher.getResources().getString(R.string.this_app) + " "
                    + launcher.getResources().getString(R.string.do_not_fetch_any_contacts));
            bodyView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, launcher.getResources().getDisplayMetrics()), 0.8F);
            LauncherUtils.styleText(bodyView, 14, fontSize, "000000", typeface, 0);
            bodyView.setPadding(padding, 0, padding, 0);
            bodyView.setMaxLines(Integer.MAX_VALUE);
            group.addView(bodyView);
            LinearLayout termsRow = new LinearLayout(launcher);
            ViewGroup.MarginLayoutParams termsRowParams = new LinearLayout.LayoutParams(width, -2);
            termsRow.setLayoutParams(termsRowParams);
            termsRowParams.setMargins(0, padding, 0, 0);
            termsRow.setOrientation(LinearLayout.HORIZONTAL);
            group.addView(termsRow);
            TextView agreeView = new TextView(launcher);
            agreeView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            agreeView.setPadding(padding, 0, 0, 0);
            LauncherUtils.styleText(agreeView, 14, fontSize, "000000", typeface, 0);
            agreeView.setText(launcher.getResources().getString(R.string.by_continuing_you_agree));
            termsRow.addView(agreeView);
            TextView termsLink = new TextView(launcher);
            termsLink.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            termsLink.setText(" " + launcher.getResources().getString(R.string.terms_and_conditions));
            LauncherUtils.styleText(termsLink, 14, fontSize, "000000", typeface, 0);
            termsLink.setPadding(0, 0, padding, 0);
            termsLink.setTextColor(Color.parseColor("#FE4D00"));
            termsRow.addView(termsLink);
            termsLink.setOnClickListener(new LinkClickListener(launcher, 0));
            LinearLayout privacyRow = new LinearLayout(launcher);
            com.google.android.gms.common.internal.m_2.m(width, -2, privacyRow, 0);
            group.addView(privacyRow);
            TextView andView = new TextView(launcher);
            andView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            andView.setPadding(padding, 0, 0, 0);
            andView.setText(launcher.getResources().getString(R.string.and) + " ");
            LauncherUtils.styleText(andView, 14, fontSize, "000000", typeface, 0);
            privacyRow.addView(andView);
            TextView privacyLink = new TextView(launcher);
            privacyLink.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            privacyLink.setText(launcher.getResources().getString(R.string.privacy_policy));
            LauncherUtils.styleText(privacyLink, 14, fontSize, "000000", typeface, 0);
            privacyLink.setPadding(0, 0, padding, 0);
            privacyLink.setTextColor(Color.parseColor("#FE4D00"));
            privacyRow.addView(privacyLink);
            privacyLink.setOnClickListener(new LinkClickListener(launcher, 1));
            LinearLayout buttonRow = new LinearLayout(launcher);
            int bottomMargin;
            // The button row is four units narrower than the screen and the same four units go
            // below it as bottom margin: 108 px at 27 per unit.
            ViewGroup.MarginLayoutParams buttonRowParams = new LinearLayout.LayoutParams(width - (bottomMargin = unit * 4), -2);
            buttonRow.setLayoutParams(buttonRowParams);
            buttonRowParams.setMargins(0, padding, padding, bottomMargin);
            // The Continue button sits at the trailing edge.
            buttonRow.setGravity(Gravity.END);
            buttonRow.setBackgroundColor(Color.TRANSPARENT);
            group.addView(buttonRow);
            TextView continueButton = new TextView(launcher);
            continueButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            continueButton.setText(launcher.getResources().getString(R.string.continu));
            continueButton.setPadding(topMargin, 0, topMargin, 0);
            // styleText sets size and font here; the setTextColor and setPadding calls after it
            // give the final white text and one-unit padding.
            LauncherUtils.styleText(continueButton, 14, fontSize, instance.fontColor, typeface, 0);
            continueButton.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueButton.setTextColor(Color.WHITE);
            continueButton.setPadding(unit, unit, unit, unit);
            continueButton.setGravity(Gravity.CENTER);
            buttonRow.addView(continueButton);
            continueButton.setOnClickListener(new ClickAction(dialog, 8));
            // Shown under the tag TERM_COND_DIALOG, the tag other code uses for this sheet.
            LauncherUtils.showPage(root, "TERM_COND_DIALOG");
            instance.hideBannerAd();
        }
    }

    /**
     * Fades the home layers as one: pagerView and desktopPager must exist, while the dock and page
     * indicator are skipped when the dock is turned off.
     */
    public static void setDesktopAlpha(float alpha) {
        instance.pagerView.setAlpha(alpha);
        instance.desktopPager.setAlpha(alpha);
        View dock = instance.dockView;
        if (dock != null) {
            dock.setAlpha(alpha);
        }
        View indicator = instance.pageIndicator;
        if (indicator != null) {
            indicator.setAlpha(alpha);
        }
    }

    /**
     * Writes the colour strings of the current mode into the n_2 fields that builders such as
     * showTermsDialog and showCityView read, then sets the system bars to match. The preference is
     * read only while isDarkMode is false, so after it once turns true this method keeps choosing
     * dark colours. Dark mode takes the folder background from getDockFolderBgColor; light mode
     * uses a fixed translucent value.
     */
    public static void applyColorMode() {
        Launcher launcher = instance;
        if (!launcher.isDarkMode) {
            launcher.isDarkMode = AppServices.get().prefs.getBoolean(R.string.pref_key__dark_mode, true);
        }
        if (launcher.isDarkMode) {
            com.google.android.gms.common.internal.n_2.h = "252326";
            com.google.android.gms.common.internal.n_2.i = "000000";
            com.google.android.gms.common.internal.n_2.j = "FFFFFF";
            com.google.android.gms.common.internal.n_2.k = "D3D3D3";
            com.google.android.gms.common.internal.n_2.l = "282828";
            com.google.android.gms.common.internal.n_2.m = instance.getDockFolderBgColor();
            com.google.android.gms.common.internal.n_2.n = "#F5F5F5";
            com.google.android.gms.common.internal.n_2.o = "#404040";
            // Dark and light backgrounds need opposite system-bar icon styles, so each branch ends
            // with its own bar call.
            LauncherUtils.updateSystemBars();
        } else {
            com.google.android.gms.common.internal.n_2.h = "FFFFFF";
            com.google.android.gms.common.internal.n_2.i = "F0EFF5";
            com.google.android.gms.common.internal.n_2.j = "000000";
            com.google.android.gms.common.internal.n_2.k = "000000";
            com.google.android.gms.common.internal.n_2.l = "d3d3d3";
            com.google.android.gms.common.internal.n_2.m = "#66F5F5F5";
            com.google.android.gms.common.internal.n_2.n = "#F5F5F5";
            com.google.android.gms.common.internal.n_2.o = "#f4f3f6";
            LauncherUtils.setLightSystemBars();
        }
    }

    /**
     * Reads the folder background once; onCreate may overwrite both this field and the preference
     * with FF0000.
     */
    public final String getDockFolderBgColor() {
        if (dockFolderBgColor == null) {
            dockFolderBgColor = AppServices.get().prefs.getString(R.string.pref_key__dock_folder_bg_color, "#66F5F5F5");
        }
        return dockFolderBgColor;
    }

    /**
     * Picks an icon bitmap size from total RAM and screen density, once: up to 2000 MB gives 48 at
     * 160 dpi or less and 64 above; up to 4000 MB gives 96 or 128; more RAM, or any exception
     * while reading memory, keeps 192. A phone with 3000 MB at 420 dpi gets 128.
     */
    public final int getIconCacheSize() {
        if (iconCacheSize == -1) {
            int size = 192;
            try {
                ActivityManager activityManager = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(info);
                // Bytes to mebibytes: 1048576 is 1024 × 1024.
                long totalMb = info.totalMem / 1048576L;
                int densityDpi = instance.getResources().getDisplayMetrics().densityDpi;
                if (totalMb <= 2000L) {
                    size = densityDpi <= 160 ? 48 : 64;
                } else if (totalMb <= 4000L) {
                    size = densityDpi <= 160 ? 96 : 128;
                }
            } catch (Exception e) {}
            iconCacheSize = size;
        }
        return iconCacheSize;
    }

    /**
     * Defaults to this app's own package name when no pack name has been stored.
     */
    public final String getIconPackName() {
        if (iconPackName == null) {
            Preferences prefs = AppServices.get().prefs;
            iconPackName = prefs.getString(R.string.pref_key__icon_pack_name, instance.getPackageName());
        }
        return iconPackName;
    }

    /**
     * -1.0F marks the padding as unread; the stored default is 0.
     */
    public final float getIconPadding() {
        if (-1.0F == iconPadding) {
            iconPadding = AppServices.get().prefs.getFloat(R.string.pref_key__icon_padding, 0.0F);
        }
        return iconPadding;
    }

    public final int getIconShapeNumber() {
        if (iconShapeNumber == -1) {
            iconShapeNumber = AppServices.get().prefs.getInt(R.string.pref_key__icon_shape_number, 1);
        }
        return iconShapeNumber;
    }

    public final int getIconShapeSize() {
        if (-1 == iconShapeSize) {
            iconShapeSize = AppServices.get().prefs.getInt(R.string.pref_key__icon_shape_size, 4);
        }
        return iconShapeSize;
    }

    /**
     * Derives the icon side from cellWidth: 8% top padding, a 22% label band when names show, and
     * iconShapeSize percent as shape inset. For a 200 px cell and shape size 4 that gives 200 − 16
     * − 44 − 8 = 132 px with names, or 176 px without. It also stores iconTopPadding and
     * labelHeight, so callers read those only after calling it.
     */
    public final int computeIconSize() {
        int width = cellWidth;
        // Integer math truncates: 8% of a 150 px cell is 12.
        iconTopPadding = width * 8 / 100;
        labelHeight = width * 22 / 100;
        int shapeSize = getIconShapeSize();
        if (isAppNameVisible) {
            int cell = cellWidth;
            iconSize = cell - iconTopPadding - labelHeight - cell * shapeSize / 100;
        } else {
            int cell = cellWidth;
            iconSize = cell - iconTopPadding - cell * shapeSize / 100;
        }
        return iconSize;
    }

    public final boolean isBlurWallpaperApplied() {
        return AppServices.get().prefs.getBoolean(R.string.pref_key__is_blur_wallpaper_applied, false);
    }

    public final boolean isStatusBarIconColorDark() {
        return AppServices.get().prefs.getBoolean(R.string.pref_key__is_statusbar_icon_color_dark, false);
    }

    /**
     * Builds a list of exactly 20 entries for a one-row strip: copies of the app entries (type 2)
     * from the dock, then from each desktop page in order, each made a 1×1 cell on row 0, then
     * type-7 entries labelled Launcher Settings until the list holds 20. The copies are new
     * WidgetConfig objects, so changing them leaves the icons' own items untouched.
     */
    public final ArrayList getTopAppItems() {
        ArrayList list = new ArrayList<>();
        int position;
        if (dockView != null) {
            position = 0;
            for (int i = 0; i < dockView.getChildCount(); i++) {
                View child = dockView.getChildAt(i);
                if (child instanceof AppIconView) {
                    // Checked before each icon, so the list stops at 20 even when the dock alone
                    // holds more app icons.
                    if (list.size() >= 20) {
                        return list;
                    }
                    WidgetConfig item = ((AppIconView) child).getItem();
                    if (ItemType.isEqual(item.type, 2)) {
                        WidgetConfig copy = new WidgetConfig();
                        copy.type = 2;
                        copy.label = item.label;
                        copy.setLaunchData(item.getLaunchData());
                        copy.spanX = 1;
                        copy.spanY = 1;
                        copy.cellX = position;
                        copy.cellY = 0;
                        list.add(copy);
                    }
                    // position counts every icon, including ones not copied, so cellX can skip
                    // numbers: dock icons of types 2, 5 and 2 give cellX 0 and 2, and the next
                    // entry starts at 3.
                    position++;
                }
            }
        } else {
            // Without a dock the numbering starts at the first desktop icon.
            position = 0;
        }
        // Desktop pages continue the dock's numbering, page by page and child by child.
        for (int page = 0; page < desktopPager.getPageViewList().size(); page++) {
            for (int i = 0; i < ((PageLayout) desktopPager.getPageViewList().get(page)).getChildCount(); i++) {
                View child = ((PageLayout) desktopPager.getPageViewList().get(page)).getChildAt(i);
                if (child instanceof AppIconView) {
                    if (list.size() >= 20) {
                        return list;
                    }
                    WidgetConfig item = ((AppIconView) child).getItem();
                    if (ItemType.isEqual(item.type, 2)) {
                        WidgetConfig copy = new WidgetConfig();
                        copy.type = 2;
                        copy.label = item.label;
                        copy.setLaunchData(item.getLaunchData());
                        copy.spanX = 1;
                        copy.spanY = 1;
                        copy.cellX = position;
                        copy.cellY = 0;
                        list.add(copy);
                    }
                    position++;
                }
            }
        }
        // Fill the remaining slots with settings shortcuts.
        while (list.size() < 20) {
            WidgetConfig settings = new WidgetConfig();
            settings.type = 7;
            // The filler entries carry on the same cellX numbering, so all 20 cells stay in
            // sequence.
            settings.cellX = position;
            settings.cellY = 0;
            settings.label = "Launcher Settings";
            list.add(settings);
            position++;
        }
        return list;
    }

    /**
     * Found by id on every call, so it works only after setContentView in onCreate.
     */
    public final LauncherBaseView getBaseView() {
        return findViewById(R.id.launcherBase);
    }

    public final String getNotificationColor() {
        if (notificationColor == null) {
            notificationColor = AppServices.get().prefs.getString(R.string.pref_key__notification_color, "FF0000");
        }
        return notificationColor;
    }

    /**
     * Thirty percent of the cell: a 200 px cell gives a 60 px indicator.
     */
    public final int getPageIndicatorHeight() {
        return cellWidth * 30 / 100;
    }

    /**
     * One fifth of the screen width: 216 px on a 1080 px screen.
     */
    public final int getPageIndicatorWidth() {
        return (int) (screenWidth * 0.2F);
    }

    public final String getAppListType() {
        if (appListType == null) {
            appListType = AppServices.get().prefs.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        }
        return appListType;
    }

    public final String getSelectedTheme() {
        if (selectedTheme == null) {
            selectedTheme = AppServices.get().prefs.getSelectedTheme();
        }
        return selectedTheme;
    }

    /**
     * The theme colour; before one is chosen, the accent colour of the theme preset.
     */
    public final String getThemeColor() {
        if (themeColor == null) {
            // The default argument is evaluated even when a colour is stored, so themeConfig must
            // already be parsed, as onCreate does early, before the first call.
            themeColor = AppServices.get().prefs.getString(R.string.pref_key__theme_color, themeConfig.getAccentColor());
        }
        return themeColor;
    }

    public final String getWallpaperDarkness() {
        if (wallpaperDarkness == null) {
            wallpaperDarkness = AppServices.get().prefs.getString(R.string.pref_key__wallpaper_darkness, "00");
        }
        return wallpaperDarkness;
    }

    public final int getWallpaperNumber() {
        if (wallpaperNumber == -1) {
            wallpaperNumber = AppServices.get().prefs.getInt(R.string.pref_key__wallpaper_number, 24);
        }
        return wallpaperNumber;
    }

    /**
     * Hides rather than removes the banner, so showBannerAd can bring the same AdView back; the
     * container turns black and drops its nav-bar padding meanwhile.
     */
    public final void hideBannerAd() {
        ViewGroup container = adContainer;
        if (container != null && container.getChildCount() > 0 && adContainer.getChildAt(0) instanceof AdView) {
            adContainer.getChildAt(0).setVisibility(View.GONE);
            adContainer.setBackgroundColor(Color.BLACK);
            adContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Recomputes screen size, column count, side margin and the square cell size, then the icon
     * size. The margin is the cell width less what m_2.c returns for the shape size and the icon's
     * room, which loses 8% top padding and, when names show, a 22% label band. cellWidth divides
     * the screen width minus that margin by the columns. The visibility preferences are read on
     * every call, so calling it again picks up changed settings.
     */
    public final void computeGrid() {
        screenWidth = LauncherUtils.getScreenWidth(instance);
        Launcher launcher = instance;
        screenHeight = LauncherUtils.getScreenHeight(launcher, launcher);
        unitSize = screenWidth / 60;
        int columns = columnCount = getColumnCount();
        // screenWidth / columns is integer division done before the float conversion: 1080 / 7
        // gives 154, not 154.3.
        float cell = screenWidth / columns;
        float topPadding = 8.0F * cell / 100.0F;
        isAppNameVisible = AppServices.get().prefs.getBoolean(R.string.pref_key__is_app_name_visible, true);
        showCcButton = AppServices.get().prefs.getBoolean(R.string.pref_key__is_cc_action_button_visible, true);
        showSettingsButton = AppServices.get().prefs.getBoolean(R.string.pref_key__is_setting_action_button_visible, true);
        int margin = sideMargin = (int) (cell - (isAppNameVisible
                ? com.google.android.gms.common.internal.m_2.c(cell, getIconShapeSize(), 100.0F, cell - topPadding - 22.0F * cell / 100.0F)
                : com.google.android.gms.common.internal.m_2.c(cell, getIconShapeSize(), 100.0F, cell - topPadding)));
        // The single margin is split later, half on each side, when layoutDesktop sets gridOffset.
        cellHeight = cellWidth = (screenWidth - margin) / columnCount;
        iconSize = computeIconSize();
    }

    /**
     * Stores the column count set on the grid page.
     */
    public final void applyGridColumns() {
        AppServices.get().prefs.putInt(R.string.pref_key__col_count, columnCount);
    }

    /**
     * Recomputes the cells and the rows for the column count.
     */
    public final void updateGrid() {
        computeGrid();
        layoutDesktop();
    }

    /**
     * Sizes the desktop pager and fixes rowCount from cellHeight in one of three layouts. With a
     * dock, the dock sits just above the navigation bar and the rows fill what is left under a top
     * gap and the page indicator. Without a dock, a stored spaceLeftRight fraction gives fixed
     * side spaces; otherwise the side margin may widen until one more row fits. It needs
     * computeGrid to have set cellWidth, cellHeight and sideMargin first.
     */
    public final void layoutDesktop() {
        View dock = dockView;
        int buttonSpace = buttonHeight;
        if (dock != null) {
            int margin = sideMargin;
            // Dock example: sideMargin 40 and cellHeight 200 give an icon offset of 30 and a 230
            // px dock; on a 2400 px screen with a 48 px nav bar the dock's top lands at 2122.
            int iconOffset = dockIconOffset = margin * 75 / 100;
            topGap = margin / 2 + buttonSpace;
            dockHeight = cellHeight + iconOffset;
            int height = dock.getLayoutParams().height = dockHeight;
            dockView.setY(screenHeight - navBarHeight - height);
            // Continuing: a 72 px status bar leaves 2400 − 230 − 72 − 48 = 2050 px; with a 90 px
            // top gap and 60 px indicator, (2050 − 150) / 200 gives 9 rows.
            desktopHeight = screenHeight - dockHeight - statusBarHeight - navBarHeight;
            desktopPager.getLayoutParams().height = desktopHeight;
            desktopPager.setY(statusBarHeight);
            int indicatorHeight = pageIndicatorHeight = getPageIndicatorHeight();
            rowCount = (desktopHeight - (topGap + indicatorHeight)) / cellHeight;
            // Half the margin on the left centres the grid, the other half staying on the right.
            gridOffset = sideMargin / 2;
        } else {
            float width = screenWidth;
            // 0.0F times the width is zero, so the top gap equals buttonHeight.
            topGap = (int) (0.0F * width + buttonSpace);
            // Five percent of the width: 54 px on a 1080 px screen.
            bottomGap = (int) (width * 0.05F);
            desktopHeight = screenHeight - statusBarHeight - navBarHeight;
            desktopPager.getLayoutParams().height = desktopHeight;
            desktopPager.setY(statusBarHeight);
            // -1 means not read yet; the stored preference may itself be -1, which selects the
            // automatic branch below.
            if (this.spaceLeftRight == -1.0F) {
                this.spaceLeftRight = AppServices.get().prefs.getFloat(R.string.pref_key__manual_space_left_right, -1.0F);
            }
            float space = this.spaceLeftRight;
            if (space != -1.0F) {
                float screen = screenWidth;
                if (space == -1.0F) {
                    this.spaceLeftRight = AppServices.get().prefs
                            .getFloat(R.string.pref_key__manual_space_left_right, -1.0F);
                }
                // The fraction applies to each side: 0.05 on a 1080 px screen gives 54 px per side
                // and, with 5 columns, cells of (1080 − 108) / 5 = 194 px.
                int sideSpace = (int) (this.spaceLeftRight * screen);
                cellHeight = cellWidth = (screenWidth - sideSpace * 2) / columnCount;
                iconSize = computeIconSize();
                int height = desktopHeight;
                int top = topGap;
                int bottom = bottomGap;
                int available = height - (top + bottom);
                int cell = cellHeight;
                // Half of the height that no full row uses goes to each gap: with 1900 px
                // available and 194 px cells, 9 rows use 1746 px and each gap grows by 77.
                int extra = (available - cell * (rowCount = available / cell)) / 2;
                topGap = top + extra;
                bottomGap = bottom + extra;
                gridOffset = sideSpace;
            } else {
                int available = desktopHeight - (topGap + bottomGap);
                int cell = cellHeight;
                // leftover is the height under the last full row, and gap below is how much more
                // height a further row would need.
                int leftover = available - cell * (rowCount = available / cell);
                int currentCell = cellWidth;
                float gap = currentCell - leftover;
                // Only a shortfall under half a cell is worth closing; otherwise the method ends
                // with rowCount set and the margin, gaps and gridOffset left as they were.
                if (gap < currentCell * 0.5F) {
                    // Widen the side margin step by step until one more row fits.
                    int margin = sideMargin;
                    // Each pass adds a growing share of the shortfall (1%, 2%, 3% ...) to the
                    // running margin, truncated to whole pixels, and stops once narrower cells let
                    // more rows fit. Example: 1040 px wide, 5 columns, margin 40, 200 px cells,
                    // 1950 px available give 9 rows and a 50 px shortfall; a tenth row needs cells
                    // of 195, so the loop runs until the margin reaches at least 65.
                    for (float step = 0.01F; step < 1.0F; step += 0.01F) {
                        margin = (int) (gap * step + margin);
                        int newCell = (screenWidth - margin) / columnCount;
                        if ((desktopHeight - (topGap + bottomGap)) / newCell > rowCount) {
                            break;
                        }
                    }
                    sideMargin = margin;
                    cellHeight = cellWidth = (screenWidth - margin) / columnCount;
                    iconSize = computeIconSize();
                    int height = desktopHeight;
                    int top = topGap;
                    int bottom = bottomGap;
                    int gaps = top + bottom;
                    int resizedCell = cellHeight;
                    // Recomputed with the final cell: rows from the height inside the gaps, and
                    // what remains split evenly above and below the grid.
                    int extra = (height - (resizedCell * (rowCount = (height - gaps) / resizedCell) + gaps)) / 2;
                    topGap = top + extra;
                    bottomGap = bottom + extra;
                    gridOffset = sideMargin / 2;
                    return;
                }
            }
        }
    }

    /**
     * Removes the current page tag and re-shows the page beneath it, returning true, so back steps
     * one page at a time. Most tags are rebuilt from scratch after their first stack entry is
     * removed; NOTIFICATION is popped as well without a rebuild. When the first pop empties the
     * stack, closePages runs and the result is false, as it is for a stack that was empty already.
     */
    public final boolean popPage() {
        Stack stack = navigationStack;
        if (!stack.isEmpty()) {
            stack.pop();
            if (!stack.isEmpty()) {
                // lastElement is the top of the Stack, the page that back returns to.
                String tag = (String) stack.lastElement();
                switch (tag) {
                    case "WIDGET":
                        {
                            // Stack.remove(Object) drops the first entry equal to the tag, counted
                            // from the bottom of the stack, before showPage shows that tag again.
                            stack.remove("WIDGET");
                            LauncherUtils.showPage(new WidgetPanel(1).build(), "WIDGET");
                            break;
                        }
                    case "SETTING":
                        {
                            stack.remove("SETTING");
                            LauncherUtils.showPage(new SettingsScreen().build(), "SETTING");
                            break;
                        }
                    case "NOTIFICATION":
                        {
                            // A notification page is not rebuilt: its tag is removed too and
                            // nothing is shown for it.
                            stack.pop();
                            break;
                        }
                    case "WALLPAPER":
                        {
                            stack.remove("WALLPAPER");
                            LauncherUtils.showPage(new WallpaperPage(1).build(), "WALLPAPER");
                            break;
                        }
                    case "THEME":
                        {
                            stack.remove("THEME");
                            LauncherUtils.showPage(new ThemePage(4).build(), "THEME");
                            break;
                        }
                    case "ICON_PACK":
                        {
                            stack.remove("ICON_PACK");
                            LauncherUtils.showPage(new IconPackPage().build(), "ICON_PACK");
                            break;
                        }
                    case "CITY_VIEW":
                        {
                            stack.remove("CITY_VIEW");
                            showCityView();
                            break;
                        }
                    // Unknown tags stay on the stack and the method still reports true.
                    default:
                        break;
                }
                return true;
            }
            // The pop left nothing, so the holder is cleared and false tells onBackPressed to keep
            // unwinding the home screen.
            closePages();
        }
        return false;
    }

    /**
     * Shows the world-clock card ("CITY_VIEW"): its four cities, each row opening the city list
     * that changes its zone.
     */
    public final void showCityView() {
        WorldClockPage page = new WorldClockPage();
        page.init();
        instance.hideBannerAd();
        Launcher launcher = instance;
        page.launcher = launcher;
        // Padding is 5% of the width: 54 px on a 1080 px screen.
        page.padding = (page.screenWidth = launcher.screenWidth) * 5 / 100;
        launcher.activeDialog = page;
        RelativeLayout root = new RelativeLayout(page.launcher);
        root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Alpha 00 makes the root colour fully transparent; the blurred wallpaper image added
        // below fills the screen instead.
        root.setBackgroundColor(Color.parseColor("#00"
                + com.google.android.gms.common.internal.n_2.i));
        root.setOnClickListener(new ClickHandler(6));
        ImageView background = new ImageView(instance);
        background.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        root.addView(background);
        background.setImageBitmap(instance.getBlurredWallpaper());
        RelativeLayout card = new RelativeLayout(page.launcher);
        // The card is 90% of the screen wide and centred in the root; its corners are rounded by
        // 7% of the width.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(instance.screenWidth * 90 / 100, -2);
        card.setLayoutParams(cardParams);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        int padding = page.padding;
        card.setPadding(0, padding, 0, padding);
        LauncherUtils.setRoundedBackground(card, com.google.android.gms.common.internal.n_2.i, "00000000", 0,
                page.screenWidth * 7 / 100);
        root.addView(card);
        TextView titleView = new TextView(page.launcher);
        titleView.setLayoutParams(new RelativeLayout.LayoutParams(-1, page.screenWidth * 8 / 100));
        titleView.setText(page.launcher.getResources().getString(R.string.cities)
                .toUpperCase());
        String textColor = com.google.android.gms.common.internal.n_2.j;
        Launcher typefaceOwner = instance;
        // Assigning Typeface.DEFAULT inline also resets the activity's shared typeface field.
        LauncherUtils.styleText(titleView, 14, 0, textColor, typefaceOwner.typeface = Typeface.DEFAULT, 0);
        card.addView(titleView);
        titleView.setX(page.padding);
        LinearLayout cityList = new LinearLayout(page.launcher);
        int width;
        // The list box is 84% of the width wide and 55% of it tall, 907 by 594 px on a 1080 px
        // screen, set in by 3% from the card's left edge.
        ViewGroup.MarginLayoutParams listParams = new RelativeLayout.LayoutParams((width = page.screenWidth) * 84
                / 100, width * 55 / 100);
        cityList.setLayoutParams(listParams);
        cityList.setX(page.screenWidth * 3 / 100.0F);
        cityList.setPadding(0, 0, 0, 0);
        cityList.setOrientation(LinearLayout.VERTICAL);
        listParams.setMargins(0, page.padding * 2, 0, 0);
        LauncherUtils.setRoundedBackground(cityList, com.google.android.gms.common.internal.n_2.h, "00000000", 0,
                page.screenWidth * 3 / 100);
        card.addView(cityList);
        // Each of the four rows takes its zone from its own preference, falling back to a fixed
        // zone id; dividers go only between rows.
        cityList.addView(page.createCityRow(1,
                AppServices.get().prefs
                .getString(R.string.pref_key__worldclock1timezone,
                "America/Chicago")));
        cityList.addView(page.createDivider());
        cityList.addView(page.createCityRow(2,
                AppServices.get().prefs
                .getString(R.string.pref_key__worldclock2timezone,
                "Europe/Paris")));
        cityList.addView(page.createDivider());
        cityList.addView(page.createCityRow(3,
                AppServices.get().prefs
                .getString(R.string.pref_key__worldclock3timezone,
                "Asia/Kolkata")));
        cityList.addView(page.createDivider());
        cityList.addView(page.createCityRow(4,
                AppServices.get().prefs
                .getString(R.string.pref_key__worldclock4timezone,
                "Australia/Sydney")));
        LauncherUtils.showPage(root, "CITY_VIEW");
    }

    /**
     * Tears down open pages, panels and state, then posts RecreateTask 5 ms later, so the caller
     * and the closing calls finish before it runs.
     */
    public final void reload() {
        AbstractCollection stack = navigationStack;
        if (stack != null) {
            stack.clear();
        }
        LauncherUtils.resetState();
        closeControlCenter();
        closeSwipeViews();
        homeOverlay.close();
        // A new Handler binds to the calling thread's looper, so the task runs on that thread.
        new Handler().postDelayed(new RecreateTask(this, 19), 5L);
    }

    /**
     * Writes field and preference together, so getWallpaperNumber returns the new value without
     * reading preferences again.
     */
    public final void setWallpaperNumber(int number) {
        this.wallpaperNumber = number;
        AppServices.get().prefs.putInt(R.string.pref_key__wallpaper_number, number);
    }

    /**
     * Asks the system to uninstall the item's package with ACTION_UNINSTALL_PACKAGE; RETURN_RESULT
     * makes the system deliver the outcome to uninstallLauncher's callback. The item is kept in
     * pendingUninstallItem before launching.
     */
    public final void uninstallApp(WidgetConfig item) {
        Uri uri = Uri.parse("package:" + item.packageName);
        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", uri);
        pendingUninstallItem = item;
        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
        uninstallLauncher.launch(intent);
    }

    /**
     * Makes an existing banner visible and restores the nav-bar padding; with an empty container
     * it loads a banner, but only while some page is on the navigation stack.
     */
    public final void showBannerAd() {
        ViewGroup container = adContainer;
        if (container != null && container.getChildCount() > 0) {
            if (adContainer.getChildAt(0) instanceof AdView) {
                View banner = adContainer.getChildAt(0);
                if (banner.getVisibility() != View.VISIBLE) {
                    banner.setVisibility(View.VISIBLE);
                }
                adContainer.setPadding(0, 0, 0, navBarHeight);
            }
        } else {
            AbstractCollection stack = navigationStack;
            if (stack != null && stack.size() > 0) {
                loadBannerAd();
            }
        }
    }

    /**
     * Puts the whole home screen into edit mode: the base view's flag, the Done and Add buttons,
     * and startEditMode on every desktop page, the dock, the widget page and, when a folder is
     * open, the folder and its pages. Playing music is paused first. The view argument is passed
     * unchanged to each startEditMode call.
     */
    public void enableEditMode(View view) {
        if (!getBaseView().getInEditMode()) {
            getBaseView().setInEditMode(true);
        }
        MediaPlayer player = AppServices.get().musicPlayer.mediaPlayer;
        if (player != null && player.isPlaying()) {
            AppServices.get().musicPlayer.pause();
        }
        View done = doneButton;
        int index = 0;
        done.setVisibility(View.VISIBLE);
        addWidgetButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < desktopPager.getPageViewList().size(); i++) {
            ((PageLayout) desktopPager.getPageViewList().get(i)).startEditMode(view);
        }
        PageLayout dock = dockView;
        if (dock != null) {
            dock.startEditMode(view);
        }
        PageLayout widgets = this.widgetLayout;
        if (widgets != null) {
            widgets.startEditMode(view);
        }
        HomeOverlay overlay = this.homeOverlay;
        // Folder pages are put into edit mode only while the folder overlay is open.
        if (overlay.isOpen) {
            overlay.startEditMode();
            for (; index < this.homeOverlay.getDesktop().getPageViewList().size(); index++) {
                ((PageLayout) this.homeOverlay.getDesktop().getPageViewList().get(index)).startEditMode(view);
            }
        }
        View editWidgets = editWidgetsButton;
        if (editWidgets != null) {
            // The widget page's own edit button is hidden (INVISIBLE keeps its space) while
            // the global Done button is visible.
            editWidgets.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds and loads a banner only while ads are enabled and adsReady is set; a container that
     * already has a child is just shown again. The ad size is the adaptive anchored size for the
     * current orientation at the screen width in dp.
     */
    public final void loadBannerAd() {
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__show_ads_key, false) && adsReady.get()) {
            ViewGroup container = adContainer;
            if (container != null && container.getChildCount() == 0) {
                adContainer.setPadding(0, 0, 0, navBarHeight);
                Launcher launcher = instance;
                adView = new AdView(launcher);
                // The test preference swaps in the test unit id from resources.
                if (AppServices.get().prefs.getBoolean(R.string.pref_key__show_test_ads, false)) {
                    adView.setAdUnitId(instance.getResources()
                            .getString(R.string.all_apps_banner_ads_test));
                } else {
                    adView.setAdUnitId(instance.getResources()
                            .getString(R.string.all_apps_banner_ads));
                }
                adContainer.addView(adView);
                AdRequest request = new AdRequest.Builder().build();
                Display defaultDisplay = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                // Pixels to dp: 1080 px at density 2.625 is 411 dp, the width the adaptive size is
                // computed for.
                int adWidth = (int) (metrics.widthPixels / metrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(instance,
                        adWidth);
                adView.setAdSize(adSize);
                adView.loadAd(request);
            } else {
                showBannerAd();
            }
        }
    }

    /**
     * Handles three request codes in turn rather than as one switch: 241 for the lock
     * confirmation, 541 for the gallery picker and 1 for a single picked image; the checks are
     * independent, so one result passes through all three.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        int index = 0;
        // Code 241 is the lock-screen confirmation: the first success records
        // that the lock was set up, later ones reload the hidden-apps page.
        if (resultCode == Activity.RESULT_OK && requestCode == 241) {
            if (!AppServices.get().prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
                AppCompatActivity activity = instance;
                Toast.makeText(activity, activity.getResources().getString(R.string.password_enabled),
                        Toast.LENGTH_SHORT).show();
                AppServices.get().prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, true);
            } else {
                ActivityResultHandler helper = this.lockedPageHelper;
                if (helper != null) {
                    HiddenAppsPage page = (HiddenAppsPage) helper.target;
                    new HiddenAppsLoader(page, 1).execute(new String[0]);
                }
            }
        } else {
            // Every other result, the gallery and image picks included, first pops one navigation
            // page.
            popPage();
        }
        if (requestCode == 541 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                ArrayList uris = new ArrayList<>();
                // A multi-select pick comes back as ClipData; a single pick may come only through
                // getData.
                if (intent.getClipData() != null) {
                    int itemCount = intent.getClipData().getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        Uri uri = intent.getClipData().getItemAt(i).getUri();
                        Log.d("Selected Image", "Image URI: " + uri.toString());
                        uris.add(uri);
                    }
                } else if (intent.getData() != null) {
                    uris.add(intent.getData());
                }
                LauncherDatabase widgetDatabase = database;
                SQLiteDatabase db = widgetDatabase.db;
                // The gallery table is emptied before the new picks go in, so the picks replace
                // the old set.
                db.execSQL("delete from gallery");
                // Caps the insert at 20 minus what getGalleryImages reports after the delete; with
                // 25 picks and an empty table only the first 20 are written.
                int count = 20 - widgetDatabase.getGalleryImages().size();
                if (uris.size() <= count) {
                    count = uris.size();
                }
                if (count >= 1) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilder values = new StringBuilder();
                    for (; index < count; index++) {
                        // sqlEscapeString wraps each URI in single quotes and doubles any quote
                        // inside, so it can be placed in the literal SQL.
                        String escaped = DatabaseUtils.sqlEscapeString(((Uri) uris.get(index)).toString());
                        values.append("(");
                        values.append(escaped);
                        values.append(")");
                        // Builds one multi-row insert: three picks give VALUES ('a'), ('b'),
                        // ('c'), each followed by a comma and newline except the last, which ends
                        // with a semicolon.
                        if (index == count - 1) {
                            values.append(";");
                        } else {
                            values.append(",\n");
                        }
                    }
                    if (uris.size() > 0) {
                        db.execSQL(builder.append("INSERT INTO gallery(uri) VALUES ").append(values).toString());
                    }
                }
                // Reads back what was stored, so galleryImages and the shared copy follow the
                // table rather than the raw picks; listeners are then notified.
                LauncherUtils.setGalleryImages(galleryImages = database.getGalleryImages());
                AppServices.get().galleryNotifier.notifyChanged();
            }
        } else {
            // Any other result also refreshes galleryImages from the table.
            galleryImages = database.getGalleryImages();
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
            Uri data = intent.getData();
            LauncherCallback callback = new LauncherCallback(this);
            Long time = System.currentTimeMillis();
            // The current time as the Glide signature gives each load a new cache key, so a new
            // image at the same URI is not served from Glide's cache.
            Glide.with(this).asBitmap().load(data).signature(new ObjectKey(time)).into(new ImageLoadCallback(this, callback));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("ThreadCheck", "Start");
        isDetached = false;
    }

    /**
     * Back does nothing while the terms flag is set. Otherwise the active page's handleBack, then
     * popPage, get the first say; if neither consumes it, back closes pages, edit mode, the
     * control center and the swipe panels, then the folder, the drawer search or the menu, and
     * returns the pagers to their starting items.
     */
    @Override
    public final void onBackPressed() {
        if (!AppServices.get().prefs.getBoolean(R.string.pref_key__is_term_condition_dialog_open, true)) {
            if (!navigationStack.isEmpty()) {
                PageHost page = activeDialog;
                // && binds tighter than ||, so popPage runs when there is no active page or its
                // handleBack returns false.
                if (page != null && page.handleBack() || popPage()) {
                    return;
                }
            }
            closePages();
            // Edit mode is kept while the base view's place-view animation is running.
            if (!instance.getBaseView().getPlaceViewAnimationRunning()) {
                exitEditMode();
            }
            closeControlCenter();
            closeSwipeViews();
            HomeOverlay overlay = this.homeOverlay;
            // An open folder takes this back press alone; the drawer search and pager resets wait
            // for the next one.
            if (overlay != null && overlay.isOpen) {
                overlay.close();
            } else {
                AppDrawer drawer = this.appDrawer;
                if (drawer != null) {
                    DrawerSearchView searchView = drawer.searchView;
                    if (searchView != null && searchView.isOpen) {
                        searchView.close();
                        return;
                    }
                }
                // On outer pager item 2 with the menu open, back only closes the menu.
                if (pagerView.getCurrentItem() == 2 && getBaseView().isMenuOpen) {
                    getBaseView().closeMenu();
                } else {
                    PagerView pager = pagerView;
                    // Returns the outer pager to item 1, the item onCreate opens when the widget
                    // page exists, and the desktop pager to its first page.
                    if (pager != null && pager.getPagesViewList().size() > 1 && pagerView.getCurrentItem() != 1) {
                        pagerView.setCurrentItem(1);
                    }
                    ViewPager desktop = desktopPager;
                    if (desktop != null && desktop.getCurrentItem() != 0) {
                        desktopPager.setCurrentItem(0);
                    }
                    if (getBaseView().isMenuOpen) {
                        getBaseView().closeMenu();
                    }
                }
            }
        }
    }

    /**
     * Builds everything in a fixed order: services and database, theme and stored lists, colour
     * mode, content view, preferences, ads and consent, grid size, the views, then observers and
     * receivers. The views depend on computeGrid, getBaseView on setContentView, and getThemeColor
     * on themeConfig, so these steps cannot be reordered freely.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        createdFlag = true;
        // instance is set before super.onCreate, so anything reaching Launcher.instance from that
        // call onward sees this activity.
        instance = this;
        super.onCreate(bundle);
        Log.d("QUILLON", "On create called");
        // Content draws behind the system bars; the status bar is made transparent and the nav bar
        // nearly so, with alpha 03.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Activity activity = instance;
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.parseColor("#03000000"));
        screenWidth = LauncherUtils.getScreenWidth(instance);
        Launcher launcher = instance;
        screenHeight = LauncherUtils.getScreenHeight(launcher, launcher);
        if (AppServices.instance == null) {
            AppServices services = new AppServices(this);
            // A new services object is built, but it becomes the shared instance only when the
            // decoded constant equals the package-name literal.
            if ("com.elbelix.epicthemeslauncher"
                    .equals(StringCipher.decode("DLjp7LMKBu7VxYQZjBwBEum3gBL5Zv67Osxyv81qaRIK1VneN2V9u4ys45n+3G2zKnEsRHPtvd6hRDCLVGnpqMFs3PJq4Vu9IH89elzFMfq0EUfNxK6Cj7xeuJlRo8wjSxUvPd6/l/X+40+N87pd7e44q9XbUMibMK7nYYCKDaY="))) {
                AppServices.instance = services;
            }
        }
        database = AppServices.get().database;
        musicController = AppServices.get().musicPlayer;
        if (wobbleIconAnim == null) {
            wobbleIconAnim = AnimationUtils.loadAnimation(this, R.anim.wobble_icon);
        }
        if (this.wobbleWidgetAnim == null) {
            this.wobbleWidgetAnim = AnimationUtils.loadAnimation(this, R.anim.wobble_widget);
        }
        if (wobbleWidgetFullAnim == null) {
            wobbleWidgetFullAnim = AnimationUtils.loadAnimation(this, R.anim.wobble_widget_full);
        }
        LauncherCallback resultCallback = new LauncherCallback(this);
        // Registered during onCreate, since the activity-result API requires registration before
        // the activity is started.
        uninstallLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
        // themeConfig is needed next by initializeTheme and later by getThemeColor.
        themeConfig = LauncherHolder.parseTheme(AppServices.get().prefs.getThemeKey());
        this.encodedPrefix = "";
        this.encodedFirst = "Qz4zc0nwJ8lGM9WBYUHpjCzVbNDhL2yQuHbijiRdRT+lNfOvM8pPBc/AOe3rq1fFnQKLrlAgtvmsxhh11pZzmTaR6pjHG8mSBqIeI1VC9ZCa5Dow7ACNHHPEUnJQf1mWXO/3LBXJQ9qncS0jTZV2kbOA7cgyCns+sx8OaUf1uco=";
        encodedSecond = "NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=";
        encodedThird = "jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=";
        proPackageName = StringCipher.decode(encodedFirst);
        // A null list marks an empty desktop; the theme preset then seeds the database and the
        // list is read again.
        if ((desktopList = database.getDesktopItems()) != null) {
            Log.d("Wallpaper_Fix", "On create, desktop list size" + desktopList.size());
        }
        if (desktopList == null) {
            Log.d("Wallpaper_Fix", "On create, initialise theme");
            LauncherUtils.initializeTheme(themeConfig);
            desktopList = database.getDesktopItems();
            Log.d("Wallpaper_Fix", "On create, new desktop" + desktopList.size());
        }
        // The app list is reloaded when flagged or when the repository holds no apps, and the flag
        // is cleared so later creates skip it.
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__reload_list, true)
                || AppServices.get().appRepository.apps.size() == 0) {
            Log.d("Wallpaper_Fix", "On create: Reloading list");
            AppListLoader.getInstance(this).reload();
            AppServices.get().prefs.putBoolean(R.string.pref_key__reload_list, false);
        }
        // Colours are chosen before any view is built, since the builders read the n_2 fields.
        applyColorMode();
        LauncherUtils.updateSystemBars();
        dockList = database.getDockItems();
        LauncherDatabase widgetDatabase = database;
        ArrayList widgets = new ArrayList<>();
        // Reads every widget row and keeps those in location Widget with state Visible; the cursor
        // is closed after the loop, also when the table is empty.
        Cursor cursor = widgetDatabase.db.rawQuery("SELECT * FROM widget", null);
        if (cursor.moveToFirst()) {
            int locationIndex = cursor.getColumnIndex("location");
            int stateIndex = cursor.getColumnIndex("state");
            do {
                String location = cursor.getString(locationIndex);
                String state = cursor.getString(stateIndex);
                if ("Widget".equals(location) && "Visible".equals(state)) {
                    widgets.add(widgetDatabase.readItem(cursor));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        widgetList = widgets;
        hiddenApps = database.getHiddenApps();
        lockedApps = AppServices.get().prefs.getLockedApps();
        // findViewById and getBaseView work only from here on.
        setContentView(R.layout.activity_main);
        fragmentHolder = findViewById(R.id.fragment_holder);
        fragmentHolderBase = findViewById(R.id.fragment_holder_base);
        adContainer = findViewById(R.id.advLayout);
        selectedTheme = instance.getSelectedTheme();
        typeface = Typeface.DEFAULT;
        fontColor = AppServices.get().prefs.getString(R.string.pref_key__font_color, "ffffff");
        fontSize = AppServices.get().prefs.getInt(R.string.pref_key__font_size, 0);
        selectedTheme = AppServices.get().prefs.getSelectedTheme();
        // Runs on first install and whenever the build's version code exceeds the stored one; it
        // stores the new code and the first system locale's language when there is one.
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__is_first_time_initialization, true)
                || LauncherUtils.getVersionCode()
                > AppServices.get().prefs.getInt(R.string.pref_key__app_store_version_code, 1)) {
            Log.d("Wallpaper_Fix", "On create: Version change or first time installation.");
            Preferences preferences = AppServices.get().prefs;
            preferences.putBoolean(R.string.pref_key__is_first_time_initialization, false);
            AppServices.get().prefs.putInt(R.string.pref_key__app_store_version_code, LauncherUtils.getVersionCode());
            String language = null;
            try {
                language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            } catch (Exception e) {}
            try {
                if (language != null && !language.equals("")) {
                    AppServices.get().prefs.putString(R.string.pref_key__language_code, language);
                }
            } catch (Exception e) {}
        }
        LauncherUtils.init();
        // Both ad flags are written on every create, so the show-ads check just below reads true
        // and test ads are off.
        AppServices.get().prefs.putBoolean(R.string.pref_key__show_ads_key, true);
        AppServices.get().prefs.putBoolean(R.string.pref_key__show_test_ads, false);
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__show_ads_key, false)) {
            // MobileAds is initialised here whenever ads are on; the consent path below may
            // initialise it once more, at most once per activity through adsInitialized.
            MobileAds.initialize(this, new AdsInitListener(this, 0));
            try {
                Context applicationContext = getApplicationContext();
                // The handler is created once from the application context and then reused by
                // later creates.
                if (ActivityResultHandler.instance == null) {
                    ActivityResultHandler.instance = new ActivityResultHandler(applicationContext);
                }
                (consentHelper = ActivityResultHandler.instance).start(this, new ConsentCallback(this));
                ActivityResultHandler helper = consentHelper;
                // target is used as ConsentInformation; the second initialisation waits until it
                // reports that ads may be requested.
                if (helper != null && ((ConsentInformation) helper.target).canRequestAds() && !adsInitialized.getAndSet(true)) {
                    MobileAds.initialize(instance, new AdsInitListener(this, 1));
                }
            } catch (Exception e) {}
        }
        // computeGrid must come before the views below, which are sized from sideMargin, cellWidth
        // and screenWidth.
        computeGrid();
        Log.d("QUILLON", "On create, init UI");
        overlayHolder = new RelativeLayout(this);
        RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(-1, -1);
        overlayHolder.setLayoutParams(holderParams);
        getBaseView().addView(overlayHolder);
        // The holder is shown only when the control center opens.
        overlayHolder.setVisibility(View.GONE);
        // The widget page exists only while its preference is on; widgetScreen, widgetLayout,
        // editWidgetsButton and widgetEdgeView stay null otherwise, and their users check for
        // that.
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__is_widget_screen_visible, false)) {
            this.widgetScreen = new RelativeLayout(this);
            RelativeLayout.LayoutParams screenParams = new RelativeLayout.LayoutParams(-1, -2);
            this.widgetScreen.setLayoutParams(screenParams);
            widgetBackgroundImage = new ImageView(this);
            RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(-1, -1);
            widgetBackgroundImage.setLayoutParams(backgroundParams);
            this.widgetScreen.addView(widgetBackgroundImage);
            widgetContent = new RelativeLayout(this);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -2);
            widgetContent.setLayoutParams(contentParams);
            this.widgetScreen.addView(widgetContent);
            ScrollView scroll = new ScrollView(this);
            scroll.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            scroll.setVerticalScrollBarEnabled(false);
            scroll.setFillViewport(true);
            widgetContent.addView(scroll);
            LinearLayout column = new LinearLayout(this);
            column.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, -1));
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.TOP);
            scroll.addView(column);
            column.setOnClickListener(new LauncherClickListener(this, 0));
            widgetLayout = new WorkspaceLayout(this);
            FrameLayout.LayoutParams widgetParams = new FrameLayout.LayoutParams(screenWidth, -2);
            widgetLayout.setLayoutParams(widgetParams);
            column.addView(widgetLayout);
            editWidgetsButton = new EditButtonView(this, LauncherUtils.dpToPixels(60.0F), LauncherUtils.dpToPixels(25.0F));
            ViewGroup.LayoutParams editParams = new ViewGroup.LayoutParams(LauncherUtils.dpToPixels(60.0F), LauncherUtils.dpToPixels(25.0F));
            editWidgetsButton.setLayoutParams(editParams);
            // Centred: half the screen width minus half the 60dp button.
            editWidgetsButton.setX(screenWidth / 2 - LauncherUtils.dpToPixels(60.0F) / 2);
            column.addView(editWidgetsButton);
            editWidgetsButton.setOnClickListener(new LauncherClickListener(this, 1));
            widgetEdgeView = new View(this);
            ViewGroup.LayoutParams edgeParams = new ViewGroup.LayoutParams((int) (screenWidth * 0.07F), -2);
            widgetEdgeView.setLayoutParams(edgeParams);
            widgetEdgeView.setAlpha(0.0F);
            widgetContent.addView(widgetEdgeView);
        }
        RelativeLayout desktopRoot = new RelativeLayout(this);
        desktopRoot.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        desktopContainer = new RelativeLayout(this);
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(-1, -1);
        desktopContainer.setLayoutParams(containerParams);
        pagerView = new PagerView(instance);
        ViewGroup.LayoutParams pagerParams = new ViewGroup.LayoutParams(-1, -1);
        pagerView.setLayoutParams(pagerParams);
        getBaseView().addView(pagerView);
        PagerView pager = pagerView;
        RelativeLayout widgetPage = this.widgetScreen;
        // The adapter gets the desktop root and the widget page, which may be null.
        pager.setAdapter(new WorkspaceAdapter(pager, pager, desktopRoot, widgetPage));
        // The pager opens on item 1 when the widget page exists and on item 0 otherwise; the
        // offscreen limit of 3 keeps neighbouring pages built.
        if (widgetPage != null) {
            pager.setCurrentItem(1);
        } else {
            pager.setCurrentItem(0);
        }
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new PageChangeListener(pager, 1));
        int buttonSpace;
        addWidgetButton = new DoneButtonView(this, LauncherUtils.dpToPixels(60.0F), buttonSpace = buttonHeight, R.string.add);
        ViewGroup.LayoutParams addParams = new ViewGroup.LayoutParams(LauncherUtils.dpToPixels(60.0F), buttonSpace);
        addWidgetButton.setLayoutParams(addParams);
        // Add sits at the left margin and Done, below, at the right margin minus its own width;
        // both stay hidden until enableEditMode shows them.
        addWidgetButton.setX(sideMargin);
        getBaseView().addView(addWidgetButton);
        addWidgetButton.setVisibility(View.INVISIBLE);
        addWidgetButton.setOnClickListener(new LauncherClickListener(this, 2));
        doneButton = new DoneButtonView(this, LauncherUtils.dpToPixels(60.0F), LauncherUtils.dpToPixels(25.0F), R.string.done);
        ViewGroup.LayoutParams doneParams = new ViewGroup.LayoutParams(LauncherUtils.dpToPixels(60.0F), LauncherUtils.dpToPixels(25.0F));
        doneButton.setLayoutParams(doneParams);
        doneButton.setX(screenWidth - sideMargin - LauncherUtils.dpToPixels(60.0F));
        getBaseView().addView(doneButton);
        doneButton.setVisibility(View.INVISIBLE);
        doneButton.setOnClickListener(new LauncherClickListener(this, 3));
        desktopPager = new WorkspaceView(instance);
        ViewGroup.LayoutParams desktopParams = new ViewGroup.LayoutParams(-1, -1);
        desktopPager.setLayoutParams(desktopParams);
        desktopRoot.addView(desktopPager);
        // Strips 7% and, below, 6% of the screen wide; alpha 0 keeps them in the layout without
        // drawing them.
        leftEdgeView = new View(this);
        ViewGroup.LayoutParams leftEdgeParams = new ViewGroup.LayoutParams((int) (screenWidth * 0.07F), -2);
        leftEdgeView.setLayoutParams(leftEdgeParams);
        leftEdgeView.setAlpha(0.0F);
        desktopRoot.addView(leftEdgeView);
        rightEdgeView = new View(this);
        ViewGroup.LayoutParams rightEdgeParams = new ViewGroup.LayoutParams((int) (screenWidth * 0.06F), -2);
        rightEdgeView.setLayoutParams(rightEdgeParams);
        rightEdgeView.setAlpha(0.0F);
        desktopRoot.addView(rightEdgeView);
        // Dock, page indicator and the two dock buttons exist only while the dock preference is
        // on.
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__is_dock_visible, false)) {
            dockHeight = cellHeight;
            pageIndicatorHeight = getPageIndicatorHeight();
            pageIndicatorWidth = getPageIndicatorWidth();
            dockView = new DockLayout(this);
            ViewGroup.LayoutParams dockParams = new ViewGroup.LayoutParams(-1, dockHeight);
            dockView.setLayoutParams(dockParams);
            desktopRoot.addView(dockView);
            int indicatorHeight;
            // The indicator is centred horizontally; its last argument is a seventh of its height.
            pageIndicator = new PageIndicator(this, pageIndicatorWidth, indicatorHeight = pageIndicatorHeight, indicatorHeight / 7);
            ViewGroup.LayoutParams indicatorParams = new ViewGroup.LayoutParams(pageIndicatorWidth, pageIndicatorHeight);
            pageIndicator.setX(screenWidth / 2 - pageIndicatorWidth / 2);
            pageIndicator.setLayoutParams(indicatorParams);
            desktopRoot.addView(pageIndicator);
            pageIndicator.setOnPageIndicatorListener(new LauncherCallback(this));
            int rightSize;
            dockButtonRight = new DockButtonView(this, rightSize = pageIndicatorHeight, rightSize, rightSize / 7, 0);
            int rightButtonSize;
            ViewGroup.LayoutParams rightParams = new ViewGroup.LayoutParams(rightButtonSize = pageIndicatorHeight, rightButtonSize);
            View rightButton = dockButtonRight;
            int center = screenWidth / 2;
            float rightStart = pageIndicatorWidth / 2 + center;
            // The right button starts half a button to the right of the indicator's right edge:
            // with a 1080 px screen, a 216 px indicator and 60 px buttons it sits at x = 678.
            rightButton.setX(pageIndicatorHeight * 0.5F + rightStart);
            dockButtonRight.setLayoutParams(rightParams);
            desktopRoot.addView(dockButtonRight);
            dockButtonRight.setOnClickListener(new LauncherClickListener(this, 4));
            int leftSize;
            dockButtonLeft = new DockButtonView(this, leftSize = pageIndicatorHeight, leftSize, leftSize / 7, 1);
            int leftButtonSize;
            ViewGroup.LayoutParams leftParams = new ViewGroup.LayoutParams(leftButtonSize = pageIndicatorHeight, leftButtonSize);
            View leftButton = dockButtonLeft;
            float leftStart = screenWidth / 2 - pageIndicatorWidth / 2;
            float buttonWidth = pageIndicatorHeight;
            // The left button ends half a button before the indicator's left edge: 432 − 30 − 60 =
            // 342, mirroring the right side.
            leftButton.setX(leftStart - 0.5F * buttonWidth - buttonWidth);
            dockButtonLeft.setLayoutParams(leftParams);
            desktopRoot.addView(dockButtonLeft);
            dockButtonLeft.setOnClickListener(new LauncherClickListener(this, 5));
        }
        SwipeUpView upView = new SwipeUpView(this);
        upView.opened = false;
        upView.animDuration = 200L;
        upView.dragging = false;
        upView.flinging = false;
        upView.minFlingDistance = 100.0F;
        upView.setWillNotDraw(false);
        // The drawer panel starts one screen height down, fully off screen.
        upView.setY(instance.screenHeight);
        swipeUpView = upView;
        RelativeLayout.LayoutParams upParams = new RelativeLayout.LayoutParams(-1, -1);
        swipeUpView.setLayoutParams(upParams);
        getBaseView().addView(swipeUpView);
        appDrawer = new AppDrawer(this);
        swipeUpView.addView(appDrawer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        SwipeDownView downView = new SwipeDownView(this);
        downView.opened = false;
        downView.animDuration = 200L;
        downView.dragging = false;
        downView.flinging = false;
        downView.minFlingDistance = 100.0F;
        downView.setWillNotDraw(false);
        downView.setAlpha(0.0F);
        // The top panel starts one screen height up and invisible; its openThreshold is 20% of the
        // screen height, 480 px on a 2400 px screen.
        downView.setY(-instance.screenHeight);
        downView.openThreshold = instance.screenHeight * 0.2F;
        swipeDownView = downView;
        RelativeLayout.LayoutParams downParams = new RelativeLayout.LayoutParams(-1, -1);
        swipeDownView.setLayoutParams(downParams);
        getBaseView().addView(swipeDownView);
        swipeDownView.setSwipeDownViewOpeningListener(new LauncherCallback(this));
        // The folder overlay is assembled here field by field: a centred box three cells wide plus
        // padding, holding a pager, edge strips and page dots, with an editable title above it; it
        // starts INVISIBLE.
        HomeOverlay overlay = new HomeOverlay(this);
        overlay.folderName = "";
        (overlay.background = new ImageView(this)).setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        overlay.addView(overlay.background);
        overlay.pager = new FolderPager(this);
        overlay.container = new FolderContainer(this);
        overlay.leftEdge = new View(this);
        overlay.rightEdge = new View(this);
        overlay.setOnClickListener(overlay);
        overlay.setVisibility(View.INVISIBLE);
        this.homeOverlay = overlay;
        Launcher sizeSource;
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams((sizeSource = instance).screenWidth, sizeSource.screenHeight);
        this.homeOverlay.setLayoutParams(overlayParams);
        HomeOverlay folder = this.homeOverlay;
        Launcher screenSource = instance;
        int folderScreenWidth = screenSource.screenWidth;
        int folderScreenHeight = screenSource.screenHeight;
        Launcher cellSource = instance;
        int folderCell = folder.cellSize = cellSource.cellWidth;
        int folderMargin = cellSource.sideMargin;
        // Cell padding is a sixth of a cell plus sideMargin: a 200 px cell and a 40 px margin give
        // 33 + 40 = 73.
        folder.cellPadding = folderCell / 6 + folderMargin;
        folder.centerX = folderScreenWidth / 2.0F;
        folder.centerY = folderScreenHeight / 2.0F;
        int folderIndicatorHeight = folder.indicatorHeight = LauncherUtils.dpToPixels(15.0F);
        int gridSize = folder.cellSize * 3;
        int cellPadding = folder.cellPadding;
        int boxSize = gridSize + cellPadding;
        // The box is 3 × 200 + 73 = 673 px wide, and 15dp taller than wide to hold the page dots.
        folder.boxHeight = (folder.boxWidth = boxSize) + folderIndicatorHeight;
        folder.pagerSize = boxSize;
        // Each edge strip is 80% of the padding: 58 px for 73.
        folder.edgeWidth = (int) (cellPadding * 0.8F);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams((int) folder.boxWidth, (int) folder.boxHeight);
        folder.container.setLayoutParams(boxParams);
        folder.container.setX(folder.centerX - folder.boxWidth / 2.0F);
        folder.container.setY(folder.centerY - folder.boxHeight / 2.0F);
        folder.addView(folder.container);
        folder.container.setClickable(true);
        int pagerSize;
        RelativeLayout.LayoutParams pagerSizeParams = new RelativeLayout.LayoutParams(pagerSize = folder.pagerSize, pagerSize);
        folder.pager.setLayoutParams(pagerSizeParams);
        folder.container.addView(folder.pager);
        RelativeLayout.LayoutParams folderEdgeParams = new RelativeLayout.LayoutParams(folder.edgeWidth, (int) folder.boxHeight);
        folder.leftEdge.setLayoutParams(folderEdgeParams);
        folder.container.addView(folder.leftEdge);
        folder.rightEdge.setLayoutParams(folderEdgeParams);
        folder.rightEdge.setX(folder.boxWidth - folder.edgeWidth);
        folder.container.addView(folder.rightEdge);
        PageIndicatorView folderIndicator = new PageIndicatorView(folder.getContext(), null);
        Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        folderIndicator.inactivePaint = inactivePaint;
        Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        folderIndicator.activePaint = activePaint;
        folderIndicator.currentPage = 0;
        folderIndicator.lastPage = -1;
        folderIndicator.dotScale = 1.0F;
        folderIndicator.activeScale = 1.5F;
        folderIndicator.setWillNotDraw(false);
        folderIndicator.dotSize = LauncherUtils.dpToPixels(4.0F);
        inactivePaint.setColor(Color.parseColor("#80FFFFFF"));
        inactivePaint.setStrokeWidth(LauncherUtils.dpToPixels(4.0F));
        inactivePaint.setAntiAlias(true);
        activePaint.setColor(Color.WHITE);
        activePaint.setStrokeWidth(LauncherUtils.dpToPixels(4.0F));
        activePaint.setAntiAlias(true);
        folderIndicator.setWillNotDraw(false);
        folderIndicator.dotSize = LauncherUtils.dpToPixels(4.0F);
        inactivePaint.setColor(Color.parseColor("#80ffffff"));
        inactivePaint.setStrokeWidth(LauncherUtils.dpToPixels(4.0F));
        inactivePaint.setAntiAlias(true);
        activePaint.setColor(Color.parseColor("#ffffff"));
        activePaint.setStrokeWidth(LauncherUtils.dpToPixels(4.0F));
        activePaint.setAntiAlias(true);
        folder.indicator = folderIndicator;
        RelativeLayout.LayoutParams folderIndicatorParams = new RelativeLayout.LayoutParams(folder.pagerSize, folder.indicatorHeight);
        folder.indicator.setLayoutParams(folderIndicatorParams);
        folder.indicator.setX(folder.boxWidth / 2.0F - folder.pagerSize / 2);
        // The dots sit at boxWidth minus half their height, inside the extra 15dp below the square
        // pager.
        folder.indicator.setY(folder.boxWidth - folder.indicatorHeight / 2);
        folder.container.addView(folder.indicator);
        folder.titleHeight = (int) (folder.boxWidth * 0.2F);
        (folder.titleView = new TextView(folder.getContext())).setTextSize(26.0F);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((int) folder.boxWidth, folder.titleHeight);
        folder.titleView.setLayoutParams(titleParams);
        folder.titleView.setGravity(Gravity.CENTER);
        folder.titleView.setX(folder.centerX - folder.boxWidth / 2.0F);
        // The title sits 40% of the box width above the box; its height is 20% of that width, 134
        // px for a 673 px box.
        folder.titleView.setY(folder.centerY - folder.boxHeight / 2.0F - folder.boxWidth * 0.4F);
        folder.titleView.setTextColor(Color.WHITE);
        folder.titleView.setMaxLines(1);
        folder.titleView.setEllipsize(TextUtils.TruncateAt.END);
        folder.addView(folder.titleView);
        folder.titleView.setOnLongClickListener(new ItemLongClickListener(folder, 4));
        folder.titleEditor = new RelativeLayout(folder.getContext());
        RelativeLayout.LayoutParams editorParams = new RelativeLayout.LayoutParams((int) folder.boxWidth, folder.titleHeight);
        folder.titleEditor.setLayoutParams(editorParams);
        LauncherUtils.setRoundedBorderBackground(folder.titleEditor, instance.getDockFolderBgColor(), instance.getDockFolderBgColor(), (int) (folder.titleHeight * 0.33F));
        folder.titleEditor.setX(folder.centerX - folder.boxWidth / 2.0F);
        // The editor takes the title's place and stays GONE until the title is edited.
        folder.titleEditor.setY(folder.centerY - folder.boxHeight / 2.0F - folder.boxWidth * 0.4F);
        folder.addView(folder.titleEditor);
        folder.titleEditor.setVisibility(View.GONE);
        // The close icon is inset by 18% of the title height on each side.
        int closeIconPadding = folder.titleHeight * 18 / 100;
        folder.titleInput = new EditText(folder.getContext());
        int inputHeight;
        // The input is the box width less one and a half close-button widths: 673 − 1.5 × 120 =
        // 493 px for a 134 px title.
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams((int) (folder.boxWidth
                - (inputHeight = folder.titleHeight) * 90 / 100 * 1.5F), inputHeight);
        inputParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        folder.titleInput.setLayoutParams(inputParams);
        folder.titleInput.setBackgroundColor(Color.TRANSPARENT);
        folder.titleInput.setGravity(Gravity.CENTER);
        folder.titleInput.setTextSize(26.0F);
        folder.titleInput.setInputType(InputType.TYPE_CLASS_TEXT);
        folder.titleInput.setMaxLines(1);
        folder.titleEditor.addView(folder.titleInput);
        ImageView closeButton = new ImageView(folder.getContext());
        int closeSize;
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize = folder.titleHeight * 90 / 100, closeSize);
        closeButton.setLayoutParams(closeParams);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeButton.setPadding(closeIconPadding, closeIconPadding, closeIconPadding, closeIconPadding);
        closeButton.setOnClickListener(new ClickAction(folder, 11));
        closeButton.setImageResource(R.drawable.ic_close);
        closeButton.setColorFilter(Color.parseColor("#FFFFFF"));
        folder.titleEditor.addView(closeButton);
        desktopRoot.addView(this.homeOverlay);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener());
        // When the decoded constant equals this literal, an insets listener goes on the base view;
        // otherwise the dock folder colour and wallpaper number are overwritten, in memory and in
        // preferences, with FF0000 and 900.
        if ("com.elbelix.epicthemeslauncher.check"
                .equals(StringCipher.decode("gRp/QTCWzmCb2oexP4h1V2IgXL5TvgUqmlqWCMcuuzQ6cm2C1SenyrVZ+64WyMcQzPY7GQmoq7e0TqIMOioRFYerg5PKsu7fReTeYYQsYI+j42kxicC01vcDlJ56f1oXoSIcuprC/xbURSFsxp5mT1mb7+b9rgNCEpKrMvGha4A="))) {
            ViewCompat.setOnApplyWindowInsetsListener(getBaseView(), new ConsentCallback(this));
        } else {
            instance.dockFolderBgColor = "FF0000";
            AppServices.get().prefs.putString(R.string.pref_key__dock_folder_bg_color, "FF0000");
            instance.setWallpaperNumber(900);
        }
        // The observers share three Handlers, for lists, settings and pages; the dock,
        // widget-screen and widget-page observers are created only with their views and left null
        // otherwise, and all nine fields are passed to registerObserver.
        LauncherObserver observers = new LauncherObserver();
        Launcher observerHost = instance;
        Handler listHandler = new Handler();
        Handler settingsHandler = new Handler();
        Handler pageHandler = new Handler();
        observers.settingsObserver = new SettingsObserver(observerHost, settingsHandler, 0);
        observers.notificationObserver = new SettingsObserver(observerHost, settingsHandler, 1);
        observers.appListObserver = new ListObserver(observers, observerHost, listHandler, 0);
        observers.widgetObserver = new WidgetObserver(observers, observerHost, listHandler, 0);
        if (instance.widgetLayout != null) {
            observers.widgetScreenObserver = new WidgetObserver(observers, observerHost, listHandler, 1);
        }
        observers.desktopObserver = new PageObserver(observers, observerHost, pageHandler, 0);
        if (instance.dockView != null) {
            observers.dockObserver = new PageObserver(observers, observerHost, pageHandler, 1);
        }
        observers.hiddenAppsObserver = new ListObserver(observers, observerHost, pageHandler, 1);
        if (instance.widgetLayout != null) {
            observers.widgetPageObserver = new PageObserver(observers, observerHost, pageHandler, 2);
        }
        observerHost.getBaseView().registerObserver(observers.desktopObserver);
        observerHost.getBaseView().registerObserver(observers.dockObserver);
        observerHost.getBaseView().registerObserver(observers.hiddenAppsObserver);
        observerHost.getBaseView().registerObserver(observers.widgetPageObserver);
        observerHost.getBaseView().registerObserver(observers.settingsObserver);
        observerHost.getBaseView().registerObserver(observers.notificationObserver);
        observerHost.getBaseView().registerObserver(observers.widgetObserver);
        observerHost.getBaseView().registerObserver(observers.appListObserver);
        observerHost.getBaseView().registerObserver(observers.widgetScreenObserver);
        // Brought to the front so pages shown in fragmentHolder sit above every view added during
        // onCreate.
        fragmentHolderBase.bringToFront();
        try {
            instance.registerReceiver(connectivityReceiver, packageFilter);
            instance.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LauncherUtils.updateStatusBarIcons();
        Log.d("Wallpaper_Fix", "On create: End");
    }

    @Override
    public final void onDestroy() {
        try {
            // onCreate registered it, unless it stopped before the registration.
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("ThreadCheck", "Stop");
        isDetached = true;
    }

    /**
     * A new intent returns to a clean home screen: the active page, pages, control center, swipe
     * panels, menu and drawer search are closed, both pagers go back to their starting items, and
     * edit mode ends unless the place-view animation is running.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("android.intent.action.MAIN".equals(intent.getAction())) {
            intent.getFlags();
        }
        PageHost page = activeDialog;
        if (page != null) {
            page.close();
        }
        closePages();
        closeControlCenter();
        closeSwipeViews();
        if (getBaseView().isMenuOpen) {
            getBaseView().closeMenu();
        }
        AppDrawer drawer = this.appDrawer;
        if (drawer != null) {
            DrawerSearchView searchView = drawer.searchView;
            if (searchView != null && searchView.isOpen) {
                searchView.close();
            }
        }
        PagerView pager = pagerView;
        if (pager != null && pager.getPagesViewList().size() > 1 && pagerView.getCurrentItem() != 1) {
            pagerView.setCurrentItem(1);
        }
        ViewPager desktop = desktopPager;
        if (desktop != null && desktop.getCurrentItem() != 0) {
            desktopPager.setCurrentItem(0);
        }
        if (!instance.getBaseView().getPlaceViewAnimationRunning()) {
            exitEditMode();
        }
        LauncherUtils.resetStatusBar();
    }

    @Override
    public final void onPause() {
        // Drops any queued run of refreshTask while paused; onResume runs it again directly.
        mainHandler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 23, songs load once for each granted storage or audio entry; grantResults is
        // length-checked because the platform may return it shorter than permissions, as when the
        // request is interrupted.
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE")
                        || permission.equals("android.permission.READ_MEDIA_AUDIO")) && grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    musicController.loadSongs();
                }
            }
        }
    }

    /**
     * While the terms flag is set, the terms sheet is shown instead of any ad. Otherwise, with no
     * page open and ads on, a resume counter decides on an interstitial. refreshTask runs in both
     * cases, before super.onResume.
     */
    @Override
    public final void onResume() {
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__is_term_condition_dialog_open, true)) {
            showTermsDialog();
        } else {
            LauncherUtils.refreshStatusBar();
            ViewGroup holder = instance.fragmentHolder;
            if (holder != null && holder.getChildCount() == 0
                    && AppServices.get().prefs.getBoolean(R.string.pref_key__show_ads_key, false)) {
                // Unset, the counter starts at −12, so 27 resumes pass before it first reads 15;
                // after an ad is shown it restarts at 1, giving 14 more. canShowAds must also be
                // true, and every branch here resets it to false.
                int adsCount = AppServices.get().prefs.getInt(R.string.pref_key__ads_count_value_key, -12);
                boolean canShowAds = AppServices.get().prefs.getBoolean(R.string.pref_key__can_show_ads, false);
                Log.d("Checkads", "Ads, CountVal=" + adsCount + ", canShowAds=" + canShowAds);
                if (adsCount >= 15 && canShowAds) {
                    // InterstitialAd.load is asynchronous, so interstitialAd is still null right
                    // after this call and the else branch below runs.
                    if (interstitialAd == null) {
                        Log.d("Checkads", "Ads object become null");
                        loadInterstitialAd();
                    }
                    Log.d("Checkads", "Now display ads");
                    InterstitialAd ad = interstitialAd;
                    if (ad != null) {
                        ad.show(instance);
                        AppServices.get().prefs.putInt(R.string.pref_key__ads_count_value_key, 1);
                        AppServices.get().prefs.setCanShowAds(false);
                    } else {
                        AppServices.get().prefs.setCanShowAds(false);
                        Log.d("Checkads", "The interstitial ad wasn't ready yet.");
                        loadInterstitialAd();
                    }
                } else {
                    int nextCount = adsCount + 1;
                    AppServices.get().prefs.putInt(R.string.pref_key__ads_count_value_key, nextCount);
                    AppServices.get().prefs.setCanShowAds(false);
                    LauncherUtils.refreshStatusBar();
                }
            }
        }
        refreshTask.run();
        super.onResume();
    }

    /**
     * The flag is cleared before reload, so the recreated activity does not act on the language
     * change again.
     */
    public final void onLanguageChanged() {
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_language_changed, false);
        reload();
    }

    /**
     * Does nothing while fragmentHolder is empty; otherwise removes every page, hides the holder
     * and its base, forgets the active page and clears the whole navigation stack.
     */
    public final void closePages() {
        ViewGroup holder = fragmentHolder;
        if (holder != null && holder.getChildCount() != 0) {
            fragmentHolder.removeAllViews();
            fragmentHolder.setVisibility(View.INVISIBLE);
            instance.fragmentHolderBase.setVisibility(View.INVISIBLE);
            LauncherUtils.updateStatusBarIcons();
            activeDialog = null;
            AbstractCollection stack = navigationStack;
            if (stack != null && stack.size() > 0) {
                stack.clear();
            }
        }
    }

    /**
     * Closes what lies over the home screen: the control center and the swipe panels.
     */
    public final void closeOverlays() {
        closeControlCenter();
        closeSwipeViews();
    }

    /**
     * The drawer slides from 0 to one screen height in 250 ms; opened is cleared at once, so the
     * state reads closed during the animation, and CloseAnimatorListener runs when the animation
     * ends.
     */
    public final void closeSwipeViews() {
        if (this.swipeUpView.isShowing()) {
            SwipeUpView upView = this.swipeUpView;
            float[] values = new float[2];
            values[0] = 0.0F;
            values[1] = instance.screenHeight;
            ObjectAnimator animator = ObjectAnimator.ofFloat(upView, "translationY", values);
            animator.setDuration(250L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            upView.opened = false;
            animator.addListener(new CloseAnimatorListener(upView, 0));
        }
        SwipeDownView downView = this.swipeDownView;
        if (downView.opened) {
            downView.close();
        }
    }

    /**
     * createControlCenter leaves exactly two children, background and scroll view; more means a
     * page is open on top, so that page's handleBack runs and the control center stays up.
     * Otherwise the holder is emptied and hidden and the home views become visible again.
     */
    public final void closeControlCenter() {
        View holder = this.overlayHolder;
        if (holder != null && holder.getVisibility() == View.VISIBLE) {
            if (instance.controlCenterLayout != null) {
                if (instance.controlCenterLayout.getChildCount() > 2) {
                    PageHost page = activeDialog;
                    if (page != null) {
                        page.handleBack();
                    }
                    return;
                }
            }
            this.overlayHolder.removeAllViews();
            this.overlayHolder.setVisibility(View.GONE);
            instance.pagerView.setVisibility(View.VISIBLE);
            instance.desktopPager.setVisibility(View.VISIBLE);
            View dock = instance.dockView;
            if (dock != null) {
                dock.setVisibility(View.VISIBLE);
            }
            View indicator = instance.pageIndicator;
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
            }
            LauncherUtils.resetStatusBar();
        }
    }

    /**
     * Starts at most one request at a time: consent must allow ads, no request may be in flight
     * and no ad may be loaded already. The result arrives later in InterstitialLoadCallback.
     */
    public final void loadInterstitialAd() {
        ActivityResultHandler helper = consentHelper;
        if (helper != null && ((ConsentInformation) helper.target).canRequestAds() && !interstitialLoading && interstitialAd == null) {
            interstitialLoading = true;
            boolean testAds = AppServices.get().prefs.getBoolean(R.string.pref_key__show_test_ads, false);
            String adUnitId;
            if (testAds) {
                adUnitId = instance.getResources().getString(R.string.ads_interstitial_id_test);
            } else {
                adUnitId = instance.getResources().getString(R.string.ads_interstitial_id);
            }
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(instance, adUnitId, request, new InterstitialLoadCallback(this));
        }
    }

    /**
     * Leaves edit mode only when the base view is in it and not dragging. It hides Done and Add,
     * stops edit mode on desktop pages, an open folder, the dock and the widget page, compacts the
     * widget page upward, re-enables paging, then clears the flag and saves the desktop and dock
     * layout.
     */
    public final void exitEditMode() {
        if (instance.getBaseView().getInEditMode() && !instance.getBaseView().isDragging) {
            doneButton.setVisibility(View.INVISIBLE);
            addWidgetButton.setVisibility(View.INVISIBLE);
            WorkspaceView desktop = desktopPager;
            if (instance.getBaseView().getInEditMode()) {
                int index = 0;
                while (true) {
                    ArrayList pages = desktop.pages;
                    if (index >= pages.size()) {
                        break;
                    }
                    ((PageLayout) pages.get(index)).stopEditMode();
                    ((PageLayout) pages.get(index)).clearAnimation();
                    index++;
                }
            }
            HomeOverlay overlay = this.homeOverlay;
            if (overlay.isOpen) {
                // An open folder is closed before its edit mode is stopped.
                overlay.close();
                this.homeOverlay.stopEditMode();
                for (int i = 0; i < this.homeOverlay.getDesktop().getPageViewList().size(); i++) {
                    ((PageLayout) this.homeOverlay.getDesktop().getPageViewList().get(i)).stopEditMode();
                }
            }
            PageLayout dock = dockView;
            if (dock != null) {
                dock.stopEditMode();
            }
            PageLayout widgets = this.widgetLayout;
            if (widgets != null) {
                widgets.stopEditMode();
                if (this.widgetLayout.getChildCount() > 0) {
                    WorkspaceLayout layout = this.widgetLayout;
                    ArrayList list = new ArrayList<>();
                    int nextRow;
                    // Move widgets up into empty rows.
                    for (int row = 0; row < layout.getCellSpanV(); row = nextRow) {
                        int spanH = layout.getCellSpanH();
                        nextRow = row + 1;
                        // When the strip falls outside the layout's columns or rows, the emptiness
                        // test is skipped and the shift below still runs.
                        if (spanH <= layout.columnCount && nextRow <= layout.rowCount) {
                            int occupiedCells = 0;
                            for (int x = 0; x < spanH; x++) {
                                for (int y = row; y < nextRow; y++) {
                                    if (x >= 0 && y >= 0 && layout.occupied[x][y]) {
                                        occupiedCells++;
                                    }
                                }
                            }
                            if (occupiedCells != 0) {
                                continue;
                            }
                        }
                        for (int y = nextRow; y < layout.getCellSpanV(); y++) {
                            for (int x = 0; x < layout.getCellSpanH(); x++) {
                                View view = layout.findViewAt(x, y);
                                if (view != null && !list.contains(view)) {
                                    list.add(view);
                                }
                            }
                        }
                        Collections.sort(list, new SortComparator(21));
                        // 100 is a ceiling; the loop lowers it to the smallest offset among the
                        // collected widgets, so the nearest one lands exactly on the empty row.
                        int shift = 100;
                        for (View view : (ArrayList<View>) list) {
                            int offset = ((CellLayoutParams) view.getLayoutParams()).cellY - row;
                            if (shift > offset) {
                                shift = offset;
                            }
                        }
                        for (View view : (ArrayList<View>) list) {
                            CellLayoutParams layoutParams = (CellLayoutParams) view.getLayoutParams();
                            // Cells are unmarked before the move and marked at the new row,
                            // keeping occupied in step with the views.
                            layout.markCells(false, layoutParams);
                            int newY = layoutParams.cellY - shift;
                            layoutParams.cellY = newY;
                            layout.markCells(true, layoutParams);
                            int cellX = layoutParams.cellX;
                            PageLayout.setCellPosition(view, cellX, newY);
                            view.setX(cellX * layout.cellWidth);
                            view.setY(newY * layout.cellHeight);
                            layout.requestLayout();
                        }
                        list.clear();
                    }
                    int bottom = 0;
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        CellLayoutParams layoutParams = (CellLayoutParams) layout.getChildAt(i).getLayoutParams();
                        int end = layoutParams.cellY + layoutParams.spanY;
                        if (bottom < end) {
                            bottom = end;
                        }
                    }
                    // Recomputes the widget page height after the moves, then stores the new
                    // positions.
                    layout.refreshLayoutHeight();
                    LauncherUtils.saveWidgetLayout(layout);
                }
            }
            desktopPager.setPagingEnabled(true);
            pagerView.setPagingEnabled(true);
            WorkspaceLayout widgetPage = instance.widgetLayout;
            if (widgetPage != null) {
                widgetPage.refreshLayoutHeight();
                editWidgetsButton.setVisibility(View.VISIBLE);
            }
            getBaseView().setInEditMode(false);
            // The desktop and dock are saved on every exit from edit mode, after the flag is
            // cleared.
            LauncherUtils.saveDesktopLayout(desktopPager, dockView);
        }
    }

    /**
     * Counts calls in the setting-ads preference and tries an interstitial once it is above 2:
     * calls one to three raise it from 0 to 3, and the fourth shows the ad and resets it to 0. If
     * no ad is loaded, the count is kept, so the next call tries again while a load starts.
     */
    public final void maybeShowSettingsAd() {
        if (AppServices.get().prefs != null) {
            int settingsCount = AppServices.get().prefs.getInt(R.string.pref_key__setting_ads_count, 0);
            if (settingsCount > 2) {
                Log.d("Checkads", "Now display ads");
                InterstitialAd ad = interstitialAd;
                if (ad != null) {
                    ad.show(instance);
                    AppServices.get().prefs.putInt(R.string.pref_key__ads_count_value_key, 1);
                    AppServices.get().prefs.setCanShowAds(false);
                    AppServices.get().prefs.putInt(R.string.pref_key__setting_ads_count, 0);
                } else {
                    AppServices.get().prefs.setCanShowAds(false);
                    Log.d("Checkads", "The interstitial ad wasn't ready yet.");
                    loadInterstitialAd();
                }
            } else {
                AppServices.get().prefs.putInt(R.string.pref_key__setting_ads_count, settingsCount + 1);
            }
        }
    }

    /**
     * Decodes the stored blurred wallpaper once and caches it; a failed read leaves null, which
     * callers pass straight to setImageBitmap.
     */
    public final Bitmap getBlurredWallpaper() {
        if (blurredWallpaper == null) {
            Context context = instance;
            Bitmap bitmap = null;
            try {
                FileInputStream stream = context.openFileInput("blurrywallpaper.jpg");
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            blurredWallpaper = bitmap;
        }
        return blurredWallpaper;
    }

    /**
     * Builds a new control center on every call, storing its root in controlCenterLayout and its
     * grid in controlCenterGrid. The grid is 4 columns by 7 rows; going by how the tiles fill it,
     * the four numbers after each tile read as column, row, column span and row span, so the
     * header takes row 0 across all four columns.
     */
    public final RelativeLayout createControlCenter() {
        controlCenterLayout = new RelativeLayout(instance);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        controlCenterLayout.setLayoutParams(layoutParams);
        controlCenterLayout.setBackgroundColor(Color.BLACK);
        ImageView background = new ImageView(instance);
        background.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        controlCenterLayout.addView(background);
        background.setImageBitmap(getBlurredWallpaper());
        ScrollView scroll = new ScrollView(instance);
        scroll.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        scroll.setBackgroundColor(Color.TRANSPARENT);
        scroll.setFillViewport(true);
        controlCenterLayout.addView(scroll);
        ControlCenterGrid grid = this.controlCenterGrid = new ControlCenterGrid(instance);
        int width = screenWidth;
        // Side padding is 7% of the width: 75 px on a 1080 px screen.
        int sidePadding = width * 7 / 100;
        Launcher launcher = instance;
        grid.setPadding(sidePadding, launcher.statusBarHeight, width * 7 / 100,
                com.google.android.gms.common.internal.m_2.g(width, 7, 100, launcher.navBarHeight));
        ControlCenterGrid tiles = this.controlCenterGrid;
        tiles.rowCount = 7;
        tiles.columnCount = 4;
        scroll.addView(tiles);
        CcHeaderTile header = new CcHeaderTile(instance);
        this.controlCenterGrid.addTile(header, 0, 0, 4, 1);
        MusicTile music = new MusicTile(instance);
        this.controlCenterGrid.addTile(music, 2, 1, 2, 2);
        Launcher connectivityContext;
        ConnectivityTile connectivity = new ConnectivityTile(connectivityContext = instance);
        connectivity.baseColor = "b5b3ae";
        connectivity.bounds = new RectF();
        (connectivity.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.parseColor("#" + ControlCenterColors.tileColor));
        connectivity.wifiIcon = ContextCompat.getDrawable(connectivityContext, R.drawable.icon_wifi);
        connectivity.bluetoothIcon = ContextCompat.getDrawable(connectivityContext, R.drawable.icon_bluetooth);
        connectivity.cellularIcon = ContextCompat.getDrawable(connectivityContext, R.drawable.icon_cellular_data);
        connectivity.flightIcon = ContextCompat.getDrawable(connectivityContext, R.drawable.icon_flight_mode);
        boolean bluetoothOn;
        try {
            // A null adapter, meaning no Bluetooth on the device, or any exception counts as off.
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                bluetoothOn = defaultAdapter.isEnabled();
            } else {
                bluetoothOn = false;
            }
        } catch (Exception e) {
            bluetoothOn = false;
        }
        connectivity.bluetoothOn = bluetoothOn;
        boolean airplaneOn;
        try {
            // The airplane setting is non-zero when on; a failed read counts as off.
            if (Settings.System.getInt(connectivityContext.getContentResolver(), "airplane_mode_on", 0) != 0) {
                airplaneOn = true;
            } else {
                airplaneOn = false;
            }
        } catch (Exception e) {
            airplaneOn = false;
        }
        connectivity.airplaneOn = airplaneOn;
        connectivity.wifiOn = LauncherUtils.isWifiEnabled(connectivityContext);
        connectivity.mobileDataOn = LauncherUtils.isMobileDataEnabled(connectivityContext);
        connectivity.setOnTouchListener(new TileTouchListener(connectivity, connectivity, false, 7));
        this.controlCenterGrid.addTile(connectivity, 0, 1, 2, 2);
        OrientationLockTile orientationLock = new OrientationLockTile(instance);
        this.controlCenterGrid.addTile(orientationLock, 0, 3, 1, 1);
        ShortcutTile shortcutThree = new ShortcutTile(instance, 3);
        this.controlCenterGrid.addTile(shortcutThree, 1, 3, 1, 1);
        Launcher brightnessContext;
        BrightnessTile brightness = new BrightnessTile(brightnessContext = instance);
        brightness.fillLevel = 120.0F;
        brightness.bounds = new RectF();
        (brightness.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.parseColor("#" + ControlCenterColors.tileColor));
        brightness.clipPath = new Path();
        brightness.lowRect = new RectF();
        brightness.midRect = new RectF();
        brightness.highRect = new RectF();
        brightness.maxBrightness = LauncherUtils.getMaxBrightness();
        Drawable lowIcon = brightness.lowIcon = ContextCompat.getDrawable(brightnessContext, R.drawable.icon_brightness_low);
        Drawable mediumIcon = brightness.mediumIcon = ContextCompat.getDrawable(brightnessContext, R.drawable.icon_brightness_medium);
        Drawable highIcon = brightness.highIcon = ContextCompat.getDrawable(brightnessContext, R.drawable.icon_brightness_high);
        DrawableCompat.setTint(lowIcon.mutate(), Color.GRAY);
        DrawableCompat.setTint(mediumIcon.mutate(), Color.GRAY);
        DrawableCompat.setTint(highIcon.mutate(), Color.GRAY);
        // The fill starts at 40% of the current brightness value: 255 gives 102, replacing the 120
        // set above.
        brightness.fillLevel = (brightness.brightness = LauncherUtils.getScreenBrightness(brightnessContext)) * 40 / 100.0F;
        // Settings.System.canWrite decides the input: without write-settings access the tile gets
        // a click listener, with it the slider touch listener.
        if (!Settings.System.canWrite(instance)) {
            brightness.setOnClickListener(new e.SettingsClickListener(brightnessContext, 5));
        } else {
            brightness.setOnTouchListener(new SliderTouchListener(brightnessContext, brightness, 1));
        }
        this.controlCenterGrid.addTile(brightness, 2, 3, 1, 2);
        Context context;
        VolumeTile volume = new VolumeTile(context = instance);
        volume.clipPath = new Path();
        volume.bounds = new RectF();
        (volume.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.parseColor("#" + ControlCenterColors.tileColor));
        volume.lowRect = new RectF();
        volume.midRect = new RectF();
        volume.highRect = new RectF();
        Drawable volumeLowIcon = volume.lowIcon = ContextCompat.getDrawable(context, R.drawable.icon_volume_low);
        Drawable volumeHighIcon = volume.highIcon = ContextCompat.getDrawable(context, R.drawable.icon_volume_high);
        Drawable volumeMediumIcon = volume.mediumIcon = ContextCompat.getDrawable(context, R.drawable.icon_volume_medium);
        Drawable volumeOffIcon = volume.muteIcon = ContextCompat.getDrawable(context, R.drawable.icon_volume_off);
        DrawableCompat.setTint(volumeLowIcon.mutate(), Color.GRAY);
        DrawableCompat.setTint(volumeHighIcon.mutate(), Color.GRAY);
        DrawableCompat.setTint(volumeMediumIcon.mutate(), Color.GRAY);
        DrawableCompat.setTint(volumeOffIcon.mutate(), Color.GRAY);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        volume.audioManager = audioManager;
        // The slider reads and sets the music stream.
        volume.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volume.setOnTouchListener(new SliderTouchListener(context, volume, 3));
        this.controlCenterGrid.addTile(volume, 3, 3, 1, 2);
        ScreenMirrorTile screenMirror = new ScreenMirrorTile(instance);
        this.controlCenterGrid.addTile(screenMirror, 0, 4, 2, 1);
        FlashlightTile flashlight = new FlashlightTile(instance);
        this.controlCenterGrid.addTile(flashlight, 0, 5, 1, 1);
        ShortcutTile shortcutTwo = new ShortcutTile(instance, 2);
        this.controlCenterGrid.addTile(shortcutTwo, 1, 5, 1, 1);
        ShortcutTile shortcutZero = new ShortcutTile(instance, 0);
        this.controlCenterGrid.addTile(shortcutZero, 2, 5, 1, 1);
        ShortcutTile shortcutOne = new ShortcutTile(instance, 1);
        this.controlCenterGrid.addTile(shortcutOne, 3, 5, 1, 1);
        ShortcutTile appShortcutOne = new ShortcutTile(instance, 6);
        this.controlCenterGrid.addTile(appShortcutOne, 0, 6, 1, 1);
        ShortcutTile appShortcutZero = new ShortcutTile(instance, 5);
        this.controlCenterGrid.addTile(appShortcutZero, 1, 6, 1, 1);
        ShortcutTile shortcutFour = new ShortcutTile(instance, 4);
        this.controlCenterGrid.addTile(shortcutFour, 2, 6, 1, 1);
        return controlCenterLayout;
    }

    /**
     * Five columns until a count has been stored.
     */
    public final int getColumnCount() {
        if (columnCount == -1) {
            columnCount = AppServices.get().prefs.getInt(R.string.pref_key__col_count, 5);
        }
        return columnCount;
    }

    /**
     * On the first call from this activity, empties every list held by the shared ListCache, so
     * entries left by an earlier activity are dropped, then keeps the reference; later calls
     * return it unchanged.
     */
    public final ListCache getListCache() {
        if (listCache == null) {
            ListCache cache = ListCache.shared;
            ArrayList minuteListeners = cache.minuteListeners;
            if (minuteListeners != null) {
                minuteListeners.clear();
            }
            ArrayList themeListeners = cache.themeListeners;
            if (themeListeners != null) {
                themeListeners.clear();
            }
            ArrayList dateListeners = cache.dateListeners;
            if (dateListeners != null) {
                dateListeners.clear();
            }
            ArrayList batteryListeners = cache.batteryListeners;
            if (batteryListeners != null) {
                batteryListeners.clear();
            }
            ArrayList weatherListeners = cache.weatherListeners;
            if (weatherListeners != null) {
                weatherListeners.clear();
            }
            ArrayList extraListeners = cache.extraListeners;
            if (extraListeners != null) {
                extraListeners.clear();
            }
            ArrayList themeRefreshListeners = cache.themeRefreshListeners;
            if (themeRefreshListeners != null) {
                themeRefreshListeners.clear();
            }
            ArrayList colorListItems = cache.colorListItems;
            if (colorListItems != null) {
                colorListItems.clear();
            }
            ArrayList auxListeners = cache.auxListeners;
            if (auxListeners != null) {
                auxListeners.clear();
            }
            ArrayList history = cache.history;
            if (history != null) {
                history.clear();
            }
            listCache = cache;
        }
        return listCache;
    }
}
