/*
 * Routes a click to one of several launcher actions chosen by actionId, casting target and payload
 * to the types that action expects. Item clicks open a desktop item, item-menu clicks act on the
 * item selected in the base view (uninstall, hide, edit, grow or shrink a folder, recolour), and
 * settings clicks dispatch on a string key to pages, dialogs and system intents. The remaining ids
 * drive the folder-style editor, the hidden-apps add button and the add-widget page. Flows chain
 * through new instances of this listener: the folder editor's style options use id 2, the
 * hidden-apps add button id 4 and the add-widget page's button id 5. State is shared through the
 * static Launcher.instance: several editors are stored in its activeDialog before their page is
 * shown with LauncherUtils.showPage, and desktop changes end with LauncherUtils.saveDesktopLayout.
 */
package app.launcher.actions;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.UserMessagingPlatform;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.LauncherBaseView;
import com.elbelix.epicthemeslauncher.R;

import java.util.ArrayList;
import java.util.HashSet;

import app.addwidget.WidgetAddController;
import app.adapters.HiddenAppAdapter;
import app.arrange.IconArrangeEditor;
import app.base.ActionClickListener;
import androidx.appcompat.app.AppCompatActivity;
import app.colorpicker.TabChangeListener;
import app.colorpicker.TabSwitcherView;
import app.colorpicker.ThemeEditorPage;
import app.connection.GridColumnsChangeAction;
import app.connection.ResourceUtils;
import app.dock.IconSettingsPage;
import app.folder.CoverItemView;
import app.folder.FolderEditor;
import app.folder.FolderStyleOption;
import app.gridsettings.GridSettingsPage;
import app.hidden.HiddenAppsActionListener;
import p6.HiddenAppsPage;
import r6.IconPackPage;
import app.icons.AppLoader;
import app.iconsettings.IconPreviewView;
import app.iconsettings.BackgroundColorPage;
import app.language.LanguageFragment;
import app.launcher.StringCipher;
import app.launcher.FolderStyle;
import app.launcher.LauncherUtils;
import app.launcher.TapCounter;
import app.launcher.AppServices;
import app.colorpicker.ThemeSettingsApplier;
import app.launcher.WidgetConfig;
import app.lock.LockScreenPage;
import app.lock.SetPasswordPage;
import androidx.viewpager.widget.ViewPager;
import app.popup.ItemPositionProvider;
import app.popup.ItemMenuEntry;
import app.popup.ItemMenuAdapter;
import h4.ActivityResultHandler;
import app.settings.NotificationSwitchListener;
import app.settings.ScreenClickListener;
import app.settings.SettingsScreen;
import app.sizes.WidgetSizeTable;
import v.SortComparator;
import app.statusbar.StatusBarColorFragment;
import g3.HiddenAppsLoader;
import app.templates.WidgetTemplate;
import h6.ThemePage;
import app.touch.ControlTouchListener;
import app.ui.theme.DockFolderColorFragment;
import app.ui.theme.ItemClickListener;
import enums.ItemType;
import k6.WallpaperPage;
import app.weather.DelayedTask;
import app.weather.WeatherFragment;
import widget.BaseWidget;
import widget.WidgetType;
import app.widgets.ColorTileClickListener;
import m5.WidgetPanel;
import launcher.layout.DividerDecoration;
import themecolor.ThemeColorPage;

/**
 * Click listener that runs one of several launcher actions, selected by {@code actionId}.
 */
public final class LauncherActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens an item, 1 runs an item-menu entry, 2 applies a
     * folder style option, 3 handles a settings key, 4 is the hidden-apps add button, 5 is the
     * add-widget button, and any other value opens the add-widget page.
     */
    public final int actionId;
    /**
     * Object the chosen action works on, cast per id: ItemPositionProvider for 1, FolderEditor for
     * 2, SettingsScreen for the settings keys that cast it, HiddenAppsPage for 4 and
     * WidgetAddController for 5; id 0 and the default branch ignore it.
     */
    public final Object target;
    /**
     * Data for the action, cast per id: WidgetConfig for 0, GridColumnsChangeAction for 1,
     * FolderStyle for 2, a String key for 3, a Context for 4, the ViewPager for 5 and a WidgetType
     * for the default branch. A mismatched pairing fails with ClassCastException at the cast when
     * the click arrives.
     */
    public final Object payload;

    /**
     * Stores the three values as given; nothing is checked here, so a wrong target or payload type
     * only shows up when the listener fires.
     */
    public LauncherActionListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Dispatch depends on actionId alone; the clicked view is passed on only to the
        // folder-style and hidden-apps handlers, while the others work from target and payload.
        switch (actionId) {
            case 0:
                onItemClick();
                break;
            case 1:
                onMenuClick();
                break;
            case 2:
                onFolderStyleClick(v);
                break;
            case 3:
                onSettingClick();
                break;
            case 4:
                onHiddenAppsAddClick(v);
                break;
            case 5:
                onAddWidgetClick();
                break;
            // Any id other than 0 through 5 opens the add-widget page for the WidgetType in
            // payload.
            default:
                onWidgetKindClick();
                break;
        }
    }

    /**
     * Opens the WidgetConfig in payload, but only while the base view is not in edit mode, so taps
     * made while rearranging the desktop do nothing. A null payload is ignored.
     */
    private void onItemClick() {
        WidgetConfig widget = (WidgetConfig) payload;
        if (widget != null) {
            if (!Launcher.instance.getBaseView().getInEditMode()) {
                LauncherUtils.openItem(widget);
            }
        }
    }

    /**
     * Runs the item-menu entry at the row reported by target against the item selected in the base
     * view held by the GridColumnsChangeAction payload. Each branch keys on the entry's id rather
     * than its row; unknown ids reach the default and only the popup is closed.
     */
    private void onMenuClick() {
        GridColumnsChangeAction menuAction = (GridColumnsChangeAction) payload;
        if (menuAction != null) {
            // Row index of the tapped menu entry, read through ItemPositionProvider; it indexes
            // the static ItemMenuAdapter.entries list.
            int position = ((ItemPositionProvider) target).getPosition();
            // A position of -1 means no row. The size check keeps the lookup inside
            // ItemMenuAdapter.entries.
            if (position != -1 && ItemMenuAdapter.entries.size() > position) {
                ItemMenuEntry entry = (ItemMenuEntry) ItemMenuAdapter.entries.get(position);
                // selectedItem is the desktop item the popup was opened for; when it is null no
                // entry runs, but the popup is still closed after the switch.
                LauncherBaseView launcherBaseView = (LauncherBaseView) menuAction.baseView;
                WidgetConfig widget = launcherBaseView.selectedItem;
                if (widget != null) {
                    switch (entry.id) {
                        // Uninstall entry. When lockedApps holds the item's package, the lock
                        // screen opens in "uninstall" mode instead of uninstalling straight away;
                        // otherwise the app is uninstalled and open pages are closed. Edit mode is
                        // left in both cases.
                        case 83: {
                            // getClass() on sharedLock throws NullPointerException when it is
                            // null, so this branch needs sharedLock to exist before anything else
                            // runs.
                            Launcher.sharedLock.getClass();
                            Launcher launcher = Launcher.instance;
                            HashSet<String> set = Launcher.instance.lockedApps;
                            // The null and size checks keep contains() from being reached on a
                            // missing or empty set, in which case the item is uninstalled
                            // directly.
                            if (set != null && set.size() > 0 && Launcher.instance.lockedApps.contains(widget.packageName)) {
                                LockScreenPage lockScreenPage = new LockScreenPage();
                                LauncherUtils.showPage(lockScreenPage.createView(widget, "uninstall"), "LOCKED_SCREEN_VIEW");
                            } else {
                                launcher.uninstallApp(widget);
                                Launcher.instance.closePages();
                            }
                            Launcher.instance.exitEditMode();
                            break;
                        }
                        // Hide entry: only items whose type is 1 or 2 are hidden through
                        // LauncherUtils.hideApp; items of any other type just leave edit mode.
                        case 84: {
                            int itemType = widget.type;
                            if (itemType == 2 || itemType == 1) {
                                LauncherUtils.hideApp(Launcher.instance, widget);
                            }
                            Launcher.instance.exitEditMode();
                            break;
                        }
                        // Closes the popup before switching into edit mode; enableEditMode gets no
                        // item.
                        case 85:
                            Launcher.instance.getBaseView().closePopup();
                            Launcher.instance.enableEditMode(null);
                            break;
                        // Opens icon settings for the selected item, then leaves edit mode so the
                        // desktop is no longer in its editing state behind the page.
                        case 86:
                            LauncherUtils.showIconSettings(widget);
                            Launcher.instance.exitEditMode();
                            break;
                        // Wallpaper entry; it uses the menu only to reach the picker and does not
                        // pass the selected item on.
                        case 88:
                            Launcher.instance.exitEditMode();
                            LauncherUtils.showWallpaperPicker();
                            Launcher.instance.exitEditMode();
                            break;
                        // Edit entry, split by the selected view: a PHOTOS widget opens the photo
                        // picker, an ICON_ARRANGE widget opens the arrange editor, and any other
                        // item opens the theme colour editor. The last two proceed only when the
                        // decoded string equals the package-name literal it is compared with.
                        case 89: {
                            View view = launcherBaseView.selectedView;
                            boolean isWidget = view instanceof BaseWidget;
                            // The instanceof test is evaluated first, so getWidgetType() is only
                            // called on BaseWidget views; plain icons and folders skip both widget
                            // branches.
                            if (isWidget && ((BaseWidget) view).getWidgetType().equals(WidgetType.PHOTOS)) {
                                Launcher launcher = Launcher.instance;
                                // Gallery images are read from the database only while the cached
                                // list is empty, so later opens reuse the first load; an empty
                                // result from the database is fetched again next time.
                                if (launcher.galleryImages.size() == 0) {
                                    launcher.galleryImages = Launcher.database.getGalleryImages();
                                }
                                LauncherUtils.showPhotoPicker(launcher.galleryImages);
                                break;
                            }
                            if (isWidget && ((BaseWidget) view).getWidgetType().equals(WidgetType.ICON_ARRANGE)) {
                                // Without a match the case ends here and nothing opens; the popup
                                // is still closed after the switch.
                                if (!"com.elbelix.epicthemeslauncher"
                                        .equals(StringCipher.decode("DLjp7LMKBu7VxYQZjBwBEum3gBL5Zv67Osxyv81qaRIK1VneN2V9u4ys45n+3G2zKnEsRHPtvd6hRDCLVGnpqMFs3PJq4Vu9IH89elzFMfq0EUfNxK6Cj7xeuJlRo8wjSxUvPd6/l/X+40+N87pd7e44q9XbUMibMK7nYYCKDaY="))) {
                                    break;
                                }
                                // init() runs before the item and listener are set; the editor
                                // acts as its own listener and is registered as activeDialog
                                // before its page is shown.
                                IconArrangeEditor arrangeEditor = new IconArrangeEditor();
                                arrangeEditor.init();
                                arrangeEditor.item = widget;
                                arrangeEditor.listener = arrangeEditor;
                                Launcher.instance.activeDialog = arrangeEditor;
                                LinearLayout layout = new LinearLayout(arrangeEditor.launcher);
                                com.google.android.gms.common.internal.m_2.m(-1, -1, layout, 1);
                                // Top padding clears the editor's header plus the status bar, so
                                // the content starts below the title row.
                                layout.setPadding(0, arrangeEditor.headerHeight + arrangeEditor.statusBarHeight, 0, 0);
                                arrangeEditor.rootView.addView(layout);
                                arrangeEditor.setTitle(arrangeEditor.launcher.getResources().getString(R.string.edit_widget));
                                arrangeEditor.backButton.setOnClickListener(new ActionClickListener(arrangeEditor, 28));
                                RelativeLayout contentLayout = new RelativeLayout(arrangeEditor.launcher);
                                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                // Bottom padding is 13% of the editor height: with a height of
                                // 2000 px it is 260 px.
                                contentLayout.setPadding(0, 0, 0, arrangeEditor.height * 13 / 100);
                                int bottomPadding = arrangeEditor.height * 13 / 100;
                                ScrollView scrollView = new ScrollView(arrangeEditor.launcher);
                                scrollView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                                contentLayout.addView(scrollView);
                                Launcher launcher = Launcher.instance;
                                // The preview takes the item's size in cells: with cellWidth 216
                                // and spanX 4 it is 864 px wide, and its height follows cellHeight
                                // times spanY the same way.
                                int previewWidth = launcher.cellWidth * widget.spanX;
                                int previewHeight = launcher.cellHeight * widget.spanY;
                                arrangeEditor.previewContainer = new LinearLayout(arrangeEditor.launcher);
                                RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                                arrangeEditor.previewContainer.setLayoutParams(previewParams);
                                // X centres the preview on the screen: screenWidth 1080 and width
                                // 864 give 540 - 432 = 108 px.
                                arrangeEditor.previewContainer.setX(arrangeEditor.screenWidth / 2.0F - previewWidth / 2.0F);
                                arrangeEditor.previewContainer.setOrientation(1);
                                previewParams.addRule(14);
                                arrangeEditor.previewContainer.setBackgroundColor(-7829368);
                                scrollView.addView(arrangeEditor.previewContainer);
                                // The arrange preview is built from the original item, unlike the
                                // theme editor below, which previews a copy.
                                BaseWidget arrangePreview = ResourceUtils.createWidget(widget.widgetId, arrangeEditor.launcher, widget, true, true);
                                Launcher launcher1 = Launcher.instance;
                                int cellWidth = launcher1.cellWidth;
                                WidgetConfig arrangeItem = arrangeEditor.item;
                                int itemWidth = cellWidth * arrangeItem.spanX;
                                int itemHeight = launcher1.cellHeight * arrangeItem.spanY;
                                arrangePreview.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
                                arrangeEditor.previewContainer.addView(arrangePreview);
                                layout.addView(contentLayout);
                                // The page is shown only after the preview and content are
                                // attached; it uses the "EDIT_WIDGET" tag, the same one the theme
                                // editor uses.
                                LauncherUtils.showPage(arrangeEditor.rootView, "EDIT_WIDGET");
                                break;
                            }
                            // Same decoded-string comparison as the arrange branch; when it fails
                            // the case reaches its break without opening an editor.
                            if ("com.elbelix.epicthemeslauncher"
                                    .equals(StringCipher.decode("DLjp7LMKBu7VxYQZjBwBEum3gBL5Zv67Osxyv81qaRIK1VneN2V9u4ys45n+3G2zKnEsRHPtvd6hRDCLVGnpqMFs3PJq4Vu9IH89elzFMfq0EUfNxK6Cj7xeuJlRo8wjSxUvPd6/l/X+40+N87pd7e44q9XbUMibMK7nYYCKDaY="))) {
                                // colorHex and alphaHex get defaults before init(); colorHex is
                                // replaced below when the item carries a colour code.
                                ThemeEditorPage editor = new ThemeEditorPage();
                                editor.colorHex = "000000";
                                editor.alphaHex = "FF";
                                editor.init();
                                editor.spacer = view;
                                editor.item = widget;
                                // The preview is built from this copy while editor.item keeps the
                                // original, so preview changes are made on a separate
                                // WidgetConfig. Only the fields set here are copied; everything
                                // else keeps WidgetConfig's defaults.
                                WidgetConfig copy = new WidgetConfig();
                                String colorData = copy.colorCode = widget.colorCode;
                                copy.type = widget.type;
                                copy.label = widget.label;
                                copy.spanX = widget.spanX;
                                copy.spanY = widget.spanY;
                                copy.cellX = widget.cellX;
                                copy.cellY = widget.cellY;
                                copy.widgetId = widget.widgetId;
                                copy.fontStyle = widget.fontStyle;
                                // colorHex takes the last six characters of the stored code:
                                // "FF12AB34" gives "12AB34". A null code or one of two characters
                                // or fewer keeps the "000000" default.
                                if (colorData != null && colorData.length() > 2) {
                                    String copyColor = copy.colorCode;
                                    editor.colorHex = copyColor.substring(copyColor.length() - 6);
                                }
                                Launcher.instance.activeDialog = editor;
                                LinearLayout layout = new LinearLayout(editor.launcher);
                                com.google.android.gms.common.internal.m_2.m(-1, -1, layout, 1);
                                layout.setPadding(0, editor.headerHeight + editor.statusBarHeight, 0, 0);
                                editor.rootView.addView(layout);
                                editor.setTitle(editor.launcher.getResources().getString(R.string.edit_widget));
                                editor.backButton.setOnClickListener(new ActionClickListener(editor, 25));
                                LinearLayout previewSection = new LinearLayout(editor.launcher);
                                previewSection.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                previewSection.setOrientation(1);
                                previewSection.setPadding(0, 0, 0, LauncherUtils.dpToPixels(5.0F));
                                layout.addView(previewSection);
                                // The caption above the preview is a fixed 40 dp row with white
                                // centred text.
                                int titleHeight = LauncherUtils.dpToPixels(40.0F);
                                TextView titleView = new TextView(editor.launcher);
                                titleView.setLayoutParams(new LinearLayout.LayoutParams(-1, titleHeight));
                                titleView.setTextSize(14.0F);
                                titleView.setGravity(17);
                                titleView.setTextColor(-1);
                                titleView.setText(editor.launcher.getResources().getString(R.string.widget_preview));
                                RelativeLayout previewLayout = new RelativeLayout(editor.launcher);
                                Launcher launcher = Launcher.instance;
                                // The preview strip spans the whole screen width and the copy's
                                // row span: cellHeight 240 and spanY 2 give a 480 px tall strip.
                                int previewWidth = launcher.screenWidth;
                                int previewHeight = launcher.cellHeight * copy.spanY;
                                previewLayout.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth, previewHeight));
                                previewLayout.setBackgroundColor(Color.parseColor("#80FF0000"));
                                previewSection.addView(previewLayout);
                                BaseWidget previewWidget = editor.previewView = ResourceUtils.createWidget(copy.widgetId, editor.launcher, copy, true, false);
                                Launcher launcher1 = Launcher.instance;
                                // Integer arithmetic centres the widget horizontally in the strip:
                                // 1080 / 2 - 216 * 4 / 2 = 540 - 432 = 108 px.
                                previewWidget.setX(launcher1.screenWidth / 2 - launcher1.cellWidth * copy.spanX / 2);
                                previewLayout.addView(editor.previewView);
                                AppCompatActivity activity = editor.launcher;
                                // The tab switcher is set up field by field: its paint draws white
                                // 15 dp centred text, and both labels are blank until the string
                                // resources are read a few lines later.
                                TabSwitcherView tabSwitcher = new TabSwitcherView(activity);
                                tabSwitcher.selectedColor = "#787878";
                                tabSwitcher.leftLabel = "";
                                tabSwitcher.rightLabel = "";
                                tabSwitcher.setWillNotDraw(false);
                                Paint paint = new Paint(1);
                                tabSwitcher.paint = paint;
                                paint.setColor(-1);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setTextSize((int) TypedValue.applyDimension(1, 15.0F,
                                        tabSwitcher.getResources().getDisplayMetrics()));
                                paint.setTextAlign(Paint.Align.CENTER);
                                tabSwitcher.leftRect = new RectF();
                                tabSwitcher.rightRect = new RectF();
                                tabSwitcher.leftLabel = activity.getResources().getString(R.string.solid_color);
                                tabSwitcher.rightLabel = activity.getResources().getString(R.string.font_color);
                                // Touches on the switcher go to ControlTouchListener with code 19;
                                // tab changes reach the editor only through the listener attached
                                // after the options exist.
                                tabSwitcher.setOnTouchListener(new ControlTouchListener(activity, tabSwitcher, 19));
                                editor.tabView = tabSwitcher;
                                Launcher launcher2 = Launcher.instance;
                                // The tab bar is the screen width minus sideMargin, shifted
                                // right by half that margin, so it is centred.
                                int tabsWidth = launcher2.screenWidth - launcher2.sideMargin;
                                int tabsHeight = LauncherUtils.dpToPixels(40.0F);
                                ViewGroup.MarginLayoutParams tabsParams = new RelativeLayout.LayoutParams(tabsWidth, tabsHeight);
                                tabsParams.setMargins(0, LauncherUtils.dpToPixels(10.0F), 0, 0);
                                editor.tabView.setLayoutParams(tabsParams);
                                editor.tabView.setX(Launcher.instance.sideMargin / 2);
                                previewSection.addView(editor.tabView);
                                // The first tab is selected before onTabChanged(…, 0) fills the
                                // options, so the tab and its content start in step.
                                editor.tabView.setSelectedTab(0);
                                // The options area is a full-width column whose scroll view holds
                                // editor.container, the view that onTabChanged fills with the
                                // controls for the chosen tab.
                                LinearLayout optionsLayout = new LinearLayout(editor.launcher);
                                int optionsWidth = Launcher.instance.screenWidth;
                                optionsLayout.setLayoutParams(new RelativeLayout.LayoutParams(optionsWidth, -1));
                                optionsLayout.setOrientation(1);
                                ScrollView scrollView = new ScrollView(editor.launcher);
                                scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                                optionsLayout.addView(scrollView);
                                editor.container = new LinearLayout(editor.launcher);
                                int containerWidth = Launcher.instance.screenWidth;
                                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(containerWidth, -2);
                                editor.container.setLayoutParams(containerParams);
                                // setY shifts the container down by the editor's spacing as a
                                // translation, which moves where it is drawn but not where the
                                // layout measures it.
                                editor.container.setY(editor.spacing);
                                editor.container.setOrientation(LinearLayout.VERTICAL);
                                scrollView.addView(editor.container);
                                // Content for tab 0 is built directly, and only afterwards is
                                // ThemeSettingsApplier attached, so this first fill does not pass
                                // through that listener.
                                editor.onTabChanged(editor.container, 0);
                                editor.tabView.setOnTabChangeListener(new ThemeSettingsApplier(editor));
                                layout.addView(optionsLayout);
                                LauncherUtils.showPage(editor.rootView, "EDIT_WIDGET");
                            }
                            break;
                        }
                        // Folder settings entry: finds the folder view on the current desktop page
                        // at the selected view's cell, then builds a FolderEditor page with a live
                        // preview, four style options and a scrolling row of covers. Style options
                        // reuse this class with id 2; covers use ItemClickListener.
                        case 91: {
                            // The selected view's cell locates the desktop folder; the cast
                            // expects the view at that cell to be a FolderView.
                            CellLayoutParams cellParams = (CellLayoutParams) launcherBaseView.selectedView.getLayoutParams();
                            FolderView workspaceFolderDisplayView = (FolderView) Launcher.instance.desktopPager.getCurrentPageView()
                                    .findViewAt(cellParams.cellX, cellParams.cellY);

                            // Unlike the other editors built in this method, item and folderView
                            // are assigned before init() is called.
                            FolderEditor folderEditor = new FolderEditor();
                            folderEditor.item = widget;
                            folderEditor.folderView = workspaceFolderDisplayView;
                            folderEditor.init();
                            Launcher.instance.activeDialog = folderEditor;
                            RelativeLayout relativeLayout = new RelativeLayout(folderEditor.launcher);
                            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                            relativeLayout.setPadding(0, folderEditor.headerHeight + folderEditor.statusBarHeight, 0, 0);
                            folderEditor.rootView.addView(relativeLayout);
                            folderEditor.setTitle(folderEditor.launcher.getResources().getString(R.string.folder_settings));
                            folderEditor.backButton.setOnClickListener(new ActionClickListener(folderEditor, 13));
                            LinearLayout linearLayout = new LinearLayout(folderEditor.launcher);
                            RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(-2, -2);
                            previewParams.addRule(14);
                            linearLayout.setLayoutParams(previewParams);
                            linearLayout.setOrientation(1);
                            linearLayout.setPadding(0, 0, 0, LauncherUtils.dpToPixels(5.0F));
                            linearLayout.setGravity(17);
                            // The preview column sits an eighth of the screen width below the top
                            // of its area: 1080 gives 135 px.
                            linearLayout.setY(Launcher.instance.screenWidth / 8.0F);
                            relativeLayout.addView(linearLayout);
                            folderEditor.previewFolder = new FolderView(folderEditor.launcher, widget);
                            int cellWidth = Launcher.instance.cellWidth;
                            // Both preview sides are derived from cellWidth, so each folder cell
                            // is square: spanX 2 and spanY 2 with cellWidth 216 give 432 x 432 px.
                            int previewWidth = widget.spanX * cellWidth;
                            int previewHeight = cellWidth * widget.spanY;
                            ViewGroup.LayoutParams layoutParamsTest = new ViewGroup.LayoutParams(previewWidth, previewHeight);
                            folderEditor.previewFolder.setLayoutParams(layoutParamsTest);
                            linearLayout.addView(folderEditor.previewFolder);
                            folderEditor.previewFolder.setFolderStyle(widget.folderStyle);
                            FolderStyle folderStyle = widget.folderStyle;
                            FolderStyle folderStyle2 = FolderStyle.COVER;
                            // Only COVER folders pass their cover number to the preview; other
                            // styles leave coverNumber unused.
                            if (folderStyle == folderStyle2) {
                                folderEditor.previewFolder.setGroupCoverNumber(widget.coverNumber);
                            }
                            // refresh() follows the style and cover calls so the preview redraws
                            // with both applied.
                            folderEditor.previewFolder.refresh();

                            LinearLayout linearLayout2 = new LinearLayout(folderEditor.launcher);
                            int width = Launcher.instance.screenWidth;
                            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width, -2);
                            linearLayout2.setLayoutParams(bottomParams);
                            bottomParams.addRule(12);
                            linearLayout2.setOrientation(1);
                            linearLayout2.setBackgroundColor(Color.parseColor("#6d6e6d"));
                            // The side inset is three spacings, and the content width leaves three
                            // on each side: screenWidth 1080 and spacing 30 give a 90 px left
                            // margin and 900 px of content.
                            int spacing = folderEditor.spacing;
                            int widthPadding = spacing * 3;
                            int contentWidth = Launcher.instance.screenWidth - spacing * 6;
                            TextView textView = new TextView(folderEditor.launcher);
                            ViewGroup.MarginLayoutParams marginLayout = new LinearLayout.LayoutParams(contentWidth, -2);
                            marginLayout.setMargins(widthPadding, folderEditor.spacing * 2, 0, 0);
                            textView.setLayoutParams(marginLayout);
                            com.google.android.gms.common.internal.m_2.q(folderEditor.launcher, R.string.folder_style, textView);
                            LauncherUtils.styleText(textView, 15, 0, "000000", folderEditor.typeface, 0);
                            linearLayout2.addView(textView);
                            // Each style option is a quarter of the content width and 1.4 times as
                            // tall: 900 gives 225 x 315 px, so the four options fill the row
                            // exactly.
                            int optionWidth = contentWidth * 25 / 100;
                            int optionHeight = optionWidth * 140 / 100;
                            LinearLayout styleRow = new LinearLayout(folderEditor.launcher);
                            ViewGroup.MarginLayoutParams styleRowParams = new LinearLayout.LayoutParams(contentWidth, optionHeight);
                            styleRowParams.setMargins(widthPadding, 0, 0, 0);
                            styleRow.setLayoutParams(styleRowParams);
                            styleRow.setOrientation(0);
                            linearLayout2.addView(styleRow);
                            // styleOptions is reused between openings: cleared when it exists,
                            // created when it does not, so it holds only this page's option views.
                            ArrayList folderStyleOptions = folderEditor.styleOptions;
                            if (folderStyleOptions == null) {
                                folderEditor.styleOptions = new ArrayList<>();
                            } else {
                                folderStyleOptions.clear();
                            }
                            // The four styles are appended in this order, which becomes the
                            // left-to-right order of the option views in the row.
                            ArrayList styleList = folderEditor.styles;
                            styleList.add(FolderStyle.DEFAULT_4X4);
                            styleList.add(FolderStyle.GRID_9X9);
                            styleList.add(FolderStyle.CIRCLE);
                            styleList.add(folderStyle2);
                            for (int index = 0; index < styleList.size(); index++) {
                                Launcher launcher = Launcher.instance;
                                FolderStyle style = (FolderStyle) styleList.get(index);
                                FolderStyleOption styleOption = new FolderStyleOption(launcher, style);
                                styleOption.setLayoutParams(new ViewGroup.LayoutParams(optionWidth, optionHeight));
                                styleRow.addView(styleOption);
                                folderEditor.styleOptions.add(styleOption);
                                FolderStyle clickedStyle = (FolderStyle) styleList.get(index);
                                // Each option gets its own listener with id 2, the editor as
                                // target and its style as payload; onFolderStyleClick handles the
                                // tap.
                                styleOption.setOnClickListener(new LauncherActionListener(2, folderEditor, clickedStyle));
                                // Only the option matching the item's current folder style starts
                                // selected.
                                if (folderEditor.item.folderStyle == styleList.get(index)) {
                                    styleOption.setSelected(true);
                                } else {
                                    styleOption.setSelected(false);
                                }
                            }
                            TextView textView2 = new TextView(folderEditor.launcher);
                            textView2.setLayoutParams(marginLayout);
                            com.google.android.gms.common.internal.m_2.q(folderEditor.launcher, R.string.cover, textView2);
                            LauncherUtils.styleText(textView2, 15, 0, "000000", folderEditor.typeface, 0);
                            linearLayout2.addView(textView2);
                            LinearLayout coverRow = new LinearLayout(folderEditor.launcher);
                            // Cover tiles are square at 27% of the content width: 900 gives 243
                            // px, and the cover row is that tall.
                            int coverSize = contentWidth * 27 / 100;
                            coverRow.setLayoutParams(new LinearLayout.LayoutParams(-1, coverSize));
                            coverRow.setOrientation(0);
                            linearLayout2.addView(coverRow);
                            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(folderEditor.launcher);
                            horizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                            coverRow.addView(horizontalScrollView);
                            LinearLayout coverList = new LinearLayout(folderEditor.launcher);
                            com.google.android.gms.common.internal.m_2.m(-1, -1, coverList, 0);
                            horizontalScrollView.addView(coverList);
                            // coverViews follows the same reuse rule as styleOptions, so tiles
                            // from an earlier opening are dropped.
                            ArrayList coverItemViews = folderEditor.coverViews;
                            if (coverItemViews == null) {
                                folderEditor.coverViews = new ArrayList<>();
                            } else {
                                coverItemViews.clear();
                            }
                            // coverNumbers is cleared and refilled with 0 through 35, so it always
                            // holds 36 entries in ascending order and one tile is built for each.
                            ArrayList coverMap = folderEditor.coverNumbers;
                            coverMap.clear();
                            for (int i3 = 0; i3 <= 35; i3++) {
                                coverMap.add(Integer.valueOf(i3));
                            }
                            for (int l1 = 0; l1 < coverMap.size(); l1++) {
                                Launcher launcher = Launcher.instance;
                                int coverNumber = (Integer) coverMap.get(l1);
                                CoverItemView coverItemView = new CoverItemView(launcher, coverNumber);
                                coverItemView.setLayoutParams(new ViewGroup.LayoutParams(coverSize, coverSize));
                                coverList.addView(coverItemView);
                                folderEditor.coverViews.add(coverItemView);
                                int clickedCover = (Integer) coverMap.get(l1);
                                // Tapping a cover goes to ItemClickListener with the editor, that
                                // cover's number and code 1.
                                coverItemView.setOnClickListener(new ItemClickListener(folderEditor, clickedCover, 1));
                                // Every cover starts unselected; the one equal to the item's
                                // coverNumber is selected only when the item's style is COVER.
                                coverItemView.setSelectedCover(false);
                                WidgetConfig folderItem = folderEditor.item;
                                if (folderItem.folderStyle == folderStyle2 && folderItem.coverNumber == ((Integer) coverMap.get(l1)).intValue()) {
                                    coverItemView.setSelectedCover(true);
                                } else {
                                    coverItemView.setSelectedCover(false);
                                }
                            }
                            // The bottom panel is added after the preview column, so where they
                            // overlap in the RelativeLayout it is drawn on top.
                            relativeLayout.addView(linearLayout2);
                            LauncherUtils.showPage(folderEditor.rootView, "FOLDER_SETTING");
                            break;
                        }
                        // Grows the selected folder to 2 x 2 cells on the current page. It tries a
                        // block at the folder's own cell, then one pulled back inside the grid,
                        // and otherwise pushes overlapping views elsewhere; only the first two
                        // outcomes resize the folder and save here.
                        case 92: {
                            View selectedView = launcherBaseView.selectedView;
                            WorkspaceView workspaceView = Launcher.instance.desktopPager;
                            CellLayoutParams folderParams = (CellLayoutParams) selectedView.getLayoutParams();
                            View existingFolderView = workspaceView.getCurrentPageView().findViewAt(folderParams.cellX, folderParams.cellY);
                            PageLayout pageLayout = workspaceView.getCurrentPageView();
                            // free the folder's cells before searching for space around it
                            pageLayout.markCells(false, folderParams);
                            int newx = folderParams.cellX;
                            int newy = folderParams.cellY;
                            Log.d("FREE_SPACE", "Checking free space at: " + folderParams.cellX + ", " + folderParams.cellY);
                            ArrayList<View> viewsToBeMoved;
                            findViews: {
                                // isOccupied is asked about a 2 x 2 block whose top-left corner is
                                // the folder's cell, after the folder's own cells were freed
                                // above.
                                if (pageLayout.isOccupied(newx, newy, 2, 2)) {
                                    Log.d("FREE_SPACE", "Free space not available, so checking boundary cord");
                                    int cellX = folderParams.cellX;
                                    int newx1 = cellX + 2;
                                    int columns = pageLayout.columnCount;
                                    boolean boundaryHorizontalIssue = false;
                                    // A block running past the last column is pulled left by the
                                    // overflow: cellX 4 with 5 columns gives newx1 = 6 and newx =
                                    // 4 - (6 - 5) = 3.
                                    if (newx1 > columns) {
                                        newx = cellX - (newx1 - columns);
                                        boundaryHorizontalIssue = true;
                                    }
                                    int cellY = folderParams.cellY;
                                    int newy1 = cellY + 2;
                                    int rows = pageLayout.rowCount;
                                    boolean boundaryVerticalIssue = false;
                                    // The same correction applies to rows: cellY 6 with 7 rows
                                    // gives newy1 = 8 and newy = 6 - 1 = 5.
                                    if (newy1 > rows) {
                                        newy = cellY - (newy1 - rows);
                                        boundaryVerticalIssue = true;
                                    }
                                    // folderParams now holds the possibly shifted origin, which
                                    // every later branch, including the resize at the end of this
                                    // case, relies on.
                                    folderParams.cellX = newx;
                                    folderParams.cellY = newy;
                                    // A shifted block gets a second free check; without a shift
                                    // the first check has already failed, so the code goes
                                    // straight to moving neighbours.
                                    if (boundaryHorizontalIssue || boundaryVerticalIssue) {
                                        Log.d("FREE_SPACE", "Boundary issue: new cord+" + newx + ", " + newy);
                                        if (!pageLayout.isOccupied(newx, newy, 2, 2)) {
                                            pageLayout.markCells(true, folderParams);
                                            viewsToBeMoved = null;
                                            break findViews;
                                        }
                                        Log.d("FREE_SPACE", "No free space found at this cord+" + newx + ", " + newy);
                                    } else {
                                        Log.d("FREE_SPACE", "No boundary issue");
                                    }
                                    // getOverlappingViews lists the views under the 2 x 2 block.
                                    // List.sort is stable, so the second comparator decides the
                                    // final order and the first only orders entries the second
                                    // treats as equal.
                                    viewsToBeMoved = pageLayout.getOverlappingViews(selectedView, newx, newy, 2, 2);
                                    viewsToBeMoved.sort(new SortComparator(15));
                                    viewsToBeMoved.sort(new SortComparator(16));
                                    Log.d("FREE_SPACE", "Total views found is:" + (viewsToBeMoved.size() - 1));
                                    // The folder's params take the 2 x 2 span and the block is
                                    // marked busy before any neighbour looks for room.
                                    folderParams.spanX = 2;
                                    folderParams.spanY = 2;
                                    pageLayout.markCells(true, folderParams);
                                } else {
                                    Log.d("FREE_SPACE", "Free space available at cord: " + newx + ", " + newy);
                                    pageLayout.markCells(true, folderParams);
                                    viewsToBeMoved = null;
                                }
                            }
                            // The current page index is recorded before any view moves.
                            workspaceView.savedPageIndex = workspaceView.getCurrentItem();
                            if (viewsToBeMoved != null) {
                                // viewsToMoveCount keeps the size of the overlap list, which the
                                // comparison after the loop uses.
                                workspaceView.viewsToMoveCount = viewsToBeMoved.size();
                                PageLayout pageLayoutToBeMoved = workspaceView.getCurrentPageView();
                                ArrayList<View> unplacedViews = new ArrayList<>();
                                // The selected folder itself is skipped. For each neighbour its
                                // cells are freed and the folder block is marked again, so
                                // findEmptyCell cannot hand back a spot inside the block.
                                for (View neighbour : viewsToBeMoved) {
                                    if (selectedView != neighbour) {
                                        CellLayoutParams movedParams = (CellLayoutParams) neighbour.getLayoutParams();
                                        pageLayoutToBeMoved.markCells(false, movedParams);
                                        pageLayoutToBeMoved.markCells(true, folderParams);
                                        int[] emptySpace = pageLayoutToBeMoved.findEmptyCell(movedParams.spanX, movedParams.spanY);
                                        // A result of -1, -1 means no room for this neighbour on
                                        // the page; it is collected for later placement instead of
                                        // being moved.
                                        if (emptySpace[0] == -1 && emptySpace[1] == -1) {
                                            Log.d("FREE_SPACE", "No free space found for view, now check on next page if available or add a new page.");
                                            unplacedViews.add(neighbour);
                                            continue;
                                        }
                                        Log.d("FREE_SPACE", "Move view from " + movedParams.cellX + ", " + movedParams.cellY + " to " + emptySpace[0] + ", " + emptySpace[1]);
                                        // The neighbour takes the found top-left cell and its new
                                        // cells are marked, so later neighbours see them as taken.
                                        movedParams.cellX = emptySpace[0];
                                        movedParams.cellY = emptySpace[1];
                                        pageLayoutToBeMoved.moveView((CellView) neighbour, movedParams);
                                        pageLayoutToBeMoved.markCells(true, movedParams);
                                    }
                                }
                                // Neighbours that found no room are handed to the workspace as
                                // pendingViews.
                                workspaceView.pendingViews = unplacedViews;
                                // When the unplaced views number one less than the overlap list,
                                // moveToNextPage takes over the 2 x 2 placement. Both breaks in
                                // this block leave the switch, so the in-place resize and save
                                // below are skipped.
                                if (unplacedViews.size() == workspaceView.viewsToMoveCount - 1) {
                                    workspaceView.moveToNextPage(2, 2, existingFolderView, folderParams);
                                    break;
                                }
                                // Otherwise the resize is stored as a MoveOperation on the page's
                                // pendingMove, carrying the folder view, the 2 x 2 span and the
                                // params.
                                PageLayout currentPageLayout = workspaceView.getCurrentPageView();
                                MoveOperation moveOperation = new MoveOperation();
                                moveOperation.workspace = workspaceView;
                                moveOperation.view = existingFolderView;
                                moveOperation.spanX = 2;
                                moveOperation.spanY = 2;
                                moveOperation.params = folderParams;
                                currentPageLayout.pendingMove = moveOperation;
                                break;
                            }
                            // Reached only when the block was free at the original or shifted
                            // origin: the folder's own params and view take that origin and the 2
                            // x 2 span.
                            CellLayoutParams existingParams = (CellLayoutParams) existingFolderView.getLayoutParams();
                            existingParams.spanX = 2;
                            existingParams.spanY = 2;
                            existingParams.cellX = folderParams.cellX;
                            existingParams.cellY = folderParams.cellY;
                            ((FolderView) existingFolderView).setCell(folderParams.cellX, folderParams.cellY, 2, 2);
                            // Every page recomputes its item positions before the desktop and dock
                            // layout are saved.
                            for (int i5 = 0; i5 < workspaceView.pages.size(); i5++) {
                                ((PageLayout) workspaceView.pages.get(i5)).updateItemPositions();
                            }
                            Launcher launcher = Launcher.instance;
                            LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
                            break;
                        }
                        // Shrinks the folder at the selected cell back to 1 x 1: frees its old
                        // cells, sets span 1 at the same origin in both its layout params and its
                        // WidgetConfig, marks the single cell and sizes the icon to one cell.
                        // Nothing happens when no view sits at that cell.
                        case 93: {
                            View selectedView = launcherBaseView.selectedView;
                            WorkspaceView workspaceView = Launcher.instance.desktopPager;
                            CellLayoutParams selectedParams = (CellLayoutParams) selectedView.getLayoutParams();
                            View folderViewAtCell = workspaceView.getCurrentPageView().findViewAt(selectedParams.cellX, selectedParams.cellY);
                            if (folderViewAtCell != null) {
                                // The old block is freed with the selected view's params, which
                                // still hold the larger span, before the one-cell block is marked.
                                workspaceView.getCurrentPageView().markCells(false, selectedParams);
                                CellLayoutParams folderParams = (CellLayoutParams) folderViewAtCell.getLayoutParams();
                                folderParams.spanX = 1;
                                folderParams.spanY = 1;
                                folderParams.cellX = selectedParams.cellX;
                                folderParams.cellY = selectedParams.cellY;
                                workspaceView.getCurrentPageView().markCells(true, folderParams);
                                FolderView folder = (FolderView) folderViewAtCell;
                                WidgetConfig folderItem = folder.item;
                                folderItem.spanX = 1;
                                folderItem.spanY = 1;
                                CellLayoutParams folderLayoutParams = (CellLayoutParams) folder.getLayoutParams();
                                folderLayoutParams.spanX = 1;
                                folderLayoutParams.spanY = 1;
                                int cellWidth = Launcher.instance.cellWidth;
                                // The icon is sized to cellWidth in both directions, matching a
                                // single square cell.
                                folder.setIconSize(cellWidth, cellWidth);
                                folder.requestLayout();
                                // As in the grow branch, positions are refreshed on every page and
                                // the layout is saved so the smaller folder persists.
                                for (int i2 = 0; i2 < workspaceView.pages.size(); i2++) {
                                    ((PageLayout) workspaceView.pages.get(i2)).updateItemPositions();
                                }
                                Launcher launcher = Launcher.instance;
                                LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
                            }
                            break;
                        }
                        // Background colour page for the selected item: a preview icon at the top,
                        // a grid of colour circles, and a button for more colours; it is
                        // registered as activeDialog and shown under the "ICON_SETTING" tag.
                        case 94: {
                            View selectedView = launcherBaseView.selectedView;
                            Launcher.instance.exitEditMode();
                            BackgroundColorPage rBDockParentView = new BackgroundColorPage();
                            rBDockParentView.init();
                            rBDockParentView.item = widget;
                            rBDockParentView.targetView = selectedView;
                            Launcher.instance.activeDialog = rBDockParentView;
                            // colors is filled in this order, and a circle's position in the grid
                            // is its index in this list.
                            ArrayList colors = rBDockParentView.colors;
                            com.google.android.gms.common.internal.m_2.v(colors, "FF0000", "FFCD02", "0BD318",
                                    "87CEFA");
                            com.google.android.gms.common.internal.m_2.v(colors, "01FDD7", "FF2D55", "C86EDF",
                                    "808000");
                            com.google.android.gms.common.internal.m_2.v(colors, "E91E63", "F0A30A", "A04000",
                                    "647687");
                            com.google.android.gms.common.internal.m_2.v(colors, "EF4DB6", "b3ffb3", "6A00FF",
                                    "A20025");
                            com.google.android.gms.common.internal.m_2.v(colors, "FFFFFF", "CCCCCC", "76608A",
                                    "87794E");
                            com.google.android.gms.common.internal.m_2.v(colors, "D80073", "6D8764", "825A2C",
                                    "4d79ff");
                            com.google.android.gms.common.internal.m_2.v(colors, "ff6600", "AA00FF", "1BA1E2",
                                    "026911");
                            com.google.android.gms.common.internal.m_2.v(colors, "82305f", "9e8c00", "f5b66e",
                                    "d3fc19");
                            colors.add("b0e69a");
                            colors.add("217f8a");
                            colors.add("abe7eb");

                            LinearLayout rootLayout = new LinearLayout(rBDockParentView.launcher);
                            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                            rootLayout.setOrientation(1);
                            rootLayout.setGravity(1);
                            rootLayout.setPadding(0, rBDockParentView.headerHeight + rBDockParentView.statusBarHeight, 0, 0);
                            rBDockParentView.rootView.addView(rootLayout);

                            rBDockParentView.setTitle(rBDockParentView.launcher.getResources().getString(R.string.background_color));
                            rBDockParentView.backButton.setOnClickListener(new e.SettingsClickListener(rBDockParentView, 6));

                            LinearLayout parentLayoutLinearLayout = new LinearLayout(rBDockParentView.launcher);
                            parentLayoutLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                            parentLayoutLinearLayout.setOrientation(1);
                            parentLayoutLinearLayout.setGravity(1);
                            parentLayoutLinearLayout.setPadding(0, 0, 0, LauncherUtils.dpToPixels(5.0F));
                            parentLayoutLinearLayout.setBackgroundColor(-12303292);

                            int heightNew = LauncherUtils.dpToPixels(40.0F);
                            TextView textViewPreview = new TextView(rBDockParentView.launcher);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, heightNew);
                            textViewPreview.setLayoutParams(params);
                            parentLayoutLinearLayout.addView(textViewPreview);
                            textViewPreview.setTextSize(14.0F);
                            textViewPreview.setGravity(17);
                            textViewPreview.setTextColor(-1);
                            textViewPreview.setText(rBDockParentView.launcher.getResources().getString(R.string.icons_preview));

                            // The IconPreviewView is configured field by field: the item and its
                            // bgColor come from the page, the theme config and icon shape number
                            // from Launcher.
                            Launcher previewContext = rBDockParentView.launcher;
                            WidgetConfig previewItem = rBDockParentView.item;
                            IconPreviewView previewIconPack = new IconPreviewView(previewContext);
                            previewIconPack.icon = null;
                            previewIconPack.context = previewContext;
                            new RectF();
                            new Path();
                            previewIconPack.item = previewItem;
                            previewIconPack.colorData = previewItem.bgColor;
                            Launcher launcher = Launcher.instance;
                            previewIconPack.iconConfig = launcher.themeConfig;
                            previewIconPack.shapeNumber = launcher.getIconShapeNumber();
                            previewIconPack.iconRect = new RectF();
                            previewIconPack.iconPaint = new Paint(1);
                            AppServices.get().prefs.getString(R.string.pref_key__iconpack_xml_name, "white_appfilter")
                                    .equals("ios_appfilter");
                            // Only items whose type is not 3 load an icon by package name;
                            // invalidate() runs only when an icon is found, so a missing icon
                            // leaves the preview's icon null.
                            if (!ItemType.isEqual(previewItem.type, 3)) {
                                String name = previewItem.packageName;
                                if ((previewIconPack.icon = AppLoader.loadIcon(name)) != null) {
                                    previewIconPack.invalidate();
                                }
                            }

                            TextPaint labelPaint = new TextPaint(1);
                            previewIconPack.labelPaint = labelPaint;
                            // Labels use 11 dp text, converted to pixels with the display metrics.
                            int textSize = (int) TypedValue.applyDimension(1, 11.0F,
                                    previewIconPack.getResources().getDisplayMetrics());
                            labelPaint.setColor(-1);
                            labelPaint.setTextSize(textSize);
                            labelPaint.setTextAlign(Paint.Align.CENTER);
                            previewIconPack.labelRect = new RectF();

                            rBDockParentView.preview = previewIconPack;
                            Launcher launcher1 = Launcher.instance;
                            // The preview is a square of cellHeight plus half the side margin.
                            int widthNew = launcher1.sideMargin / 2 + launcher1.cellHeight;
                            LinearLayout.LayoutParams mIconViewLinearLayoutParams = new LinearLayout.LayoutParams(widthNew, widthNew);
                            rBDockParentView.preview.setLayoutParams(mIconViewLinearLayoutParams);
                            rBDockParentView.preview.setPadding(0, 0, 0, 0);
                            rBDockParentView.preview.setBackgroundColor(0);
                            parentLayoutLinearLayout.addView(rBDockParentView.preview);

                            rootLayout.addView(parentLayoutLinearLayout);

                            ScrollView scrollView = new ScrollView(rBDockParentView.launcher);
                            ViewGroup.MarginLayoutParams marginScrollView = new LinearLayout.LayoutParams(-1, -2);
                            marginScrollView.setMargins(0, rBDockParentView.spacing * 2, 0, 0);
                            scrollView.setLayoutParams(marginScrollView);

                            // The grid is screenWidth minus four spacings wide and shifted right
                            // by two: 1080 and spacing 30 give 960 px starting at x = 60.
                            int mScrollViewLL2LaySize = rBDockParentView.screenWidth - rBDockParentView.spacing * 4;
                            LinearLayout linearLayout = new LinearLayout(rBDockParentView.launcher);
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mScrollViewLL2LaySize, -2);
                            linearLayout.setLayoutParams(lp);
                            linearLayout.setX(rBDockParentView.spacing * 2);
                            lp.addRule(13);
                            linearLayout.setOrientation(1);
                            scrollView.addView(linearLayout);

                            // Each tile is a fifth of the grid width, and the circle inside it is
                            // three spacings smaller: 960 gives 192 px tiles holding 102 px
                            // circles.
                            int iWidth5 = mScrollViewLL2LaySize / 5;
                            int iHeight2 = iWidth5 - rBDockParentView.spacing * 3;
                            int num = 0;
                            int size = 0;

                            // Four rows of five tiles read colors entries 0 through 19 in row
                            // order, since num keeps counting across rows, so colors must hold at
                            // least 20 entries by this point.
                            while (size < 4) {
                                LinearLayout linearLayoutRowParent = new LinearLayout(rBDockParentView.launcher);
                                linearLayoutRowParent.setLayoutParams(new LinearLayout.LayoutParams(mScrollViewLL2LaySize, iWidth5));
                                linearLayout.addView(linearLayoutRowParent);
                                linearLayoutRowParent.setBackgroundColor(0);
                                for (int m = 0; m < 5; m++) {
                                    RelativeLayout parentLayoutLL1RelativeLayout = new RelativeLayout(rBDockParentView.launcher);
                                    parentLayoutLL1RelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(iWidth5, iWidth5));
                                    parentLayoutLL1RelativeLayout.setBackgroundColor(0);
                                    RelativeLayout relativeLayout2 = new RelativeLayout(rBDockParentView.launcher);
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iHeight2, iHeight2);
                                    layoutParams.addRule(13);
                                    relativeLayout2.setLayoutParams(layoutParams);
                                    relativeLayout2.setBackgroundColor(0);
                                    parentLayoutLL1RelativeLayout.addView(relativeLayout2);

                                    // Each circle takes its fill from colors at index num.
                                    LauncherUtils.setCircleBackground(relativeLayout2, (String) colors.get(num), "000000", rBDockParentView.spacing / 8);
                                    linearLayoutRowParent.addView(parentLayoutLL1RelativeLayout);

                                    // The tile's listener receives num, so a tap maps straight
                                    // back to the same colors index.
                                    relativeLayout2.setOnClickListener(new ColorTileClickListener(num, 1, rBDockParentView));
                                    num++;
                                }
                                size++;
                            }

                            // The more-colours button is 60% of the screen wide and a seventh of
                            // it tall, placed 15% of the screen width from the left: 1080 gives
                            // 648 x 154 px at x = 162.
                            int iHeight3 = rBDockParentView.screenWidth / 7;
                            RelativeLayout relativeLayout_child = new RelativeLayout(rBDockParentView.launcher);
                            int buttonWidth = rBDockParentView.screenWidth * 60 / 100;
                            ViewGroup.MarginLayoutParams linearLayoutParams = new LinearLayout.LayoutParams(buttonWidth, iHeight3);
                            int spacing = rBDockParentView.spacing;
                            int halfSpacing = spacing / 2;
                            linearLayoutParams.setMargins(halfSpacing, spacing * 2, halfSpacing, spacing);
                            relativeLayout_child.setLayoutParams(linearLayoutParams);
                            relativeLayout_child.setX(rBDockParentView.screenWidth * 15 / 100.0F);
                            relativeLayout_child.setBackgroundColor(0);

                            LauncherUtils.setRoundedBackground(relativeLayout_child, "444444", rBDockParentView.textColor, 0, 50);
                            TextView textView3 = new TextView(rBDockParentView.launcher);
                            RelativeLayout.LayoutParams layoutParamsTest2 = new RelativeLayout.LayoutParams(-1, iHeight3);
                            layoutParamsTest2.addRule(13);
                            textView3.setLayoutParams(layoutParamsTest2);
                            textView3.setText(rBDockParentView.launcher.getResources().getString(R.string.more) + " "
                                    + rBDockParentView.launcher.getResources().getString(R.string.color));
                            textView3.setGravity(17);
                            textView3.setPadding(10, 10, 10, 10);
                            LauncherUtils.styleText(textView3, 16, rBDockParentView.textSizeOffset, rBDockParentView.textColor,
                                    rBDockParentView.typeface, 0);
                            relativeLayout_child.addView(textView3);

                            // The tap is taken by the text view rather than its rounded container,
                            // through ActionClickListener code 17.
                            textView3.setOnClickListener(new ActionClickListener(rBDockParentView, 17));
                            linearLayout.addView(relativeLayout_child);

                            rootLayout.addView(scrollView);
                            LauncherUtils.showPage(rBDockParentView.rootView, "ICON_SETTING");
                            Launcher.instance.exitEditMode();
                            break;
                        }
                        default:
                            break;
                    }
                }
                ((LauncherBaseView) menuAction.baseView).closePopup();
            }
        }
    }

    /**
     * Applies the tapped style to the editor's preview: only the tapped option stays selected, and
     * the cover selection follows the chosen style.
     */
    private void onFolderStyleClick(View v) {
        FolderEditor editor = (FolderEditor) target;
        // Options are compared with the clicked view by reference, so v must be one of
        // styleOptions for any option to remain selected.
        for (FolderStyleOption option : (ArrayList<FolderStyleOption>) editor.styleOptions) {
            option.setSelected(option == v);
        }

        FolderStyle style = (FolderStyle) payload;
        // Ordinals 0 to 2 switch the preview and clear every cover tile; ordinal 3 switches to
        // COVER; any other ordinal falls back to DEFAULT_4X4 without a refresh.
        switch (style.ordinal()) {
            case 0:
            case 1:
            case 2:
                editor.previewFolder.setFolderStyle(style);
                editor.previewFolder.refresh();
                for (CoverItemView coverView : (ArrayList<CoverItemView>) editor.coverViews) {
                    coverView.setSelectedCover(false);
                }
                break;
            case 3:
                FolderStyle currentStyle = editor.previewFolder.getFolderStyle();
                FolderStyle targetStyle = FolderStyle.COVER;
                // Picking COVER while the preview is already COVER changes nothing, so the chosen
                // cover is kept; switching to COVER starts at cover 0 and selects the first tile.
                if (!currentStyle.equals(targetStyle)) {
                    editor.previewFolder.setFolderStyle(targetStyle);
                    editor.previewFolder.refresh();
                    editor.previewFolder.setGroupCoverNumber(0);
                    ArrayList coverImageArray = editor.coverViews;
                    // The null and size checks cover an editor whose cover row was never built, in
                    // which case no tile is selected.
                    if (coverImageArray != null && coverImageArray.size() > 0) {
                        ((CoverItemView) editor.coverViews.get(0)).setSelectedCover(true);
                    }
                }
                break;
            default:
                editor.previewFolder.setFolderStyle(FolderStyle.DEFAULT_4X4);
                break;
        }
    }

    /**
     * Settings clicks carry their key in payload; all the work is in handleSettingKey.
     */
    private void onSettingClick() {
        handleSettingKey();
    }

    /**
     * Switches the hidden-apps page from the hidden list to a list of all apps: hides
     * hiddenAppList, the empty text and the add button, and shows allAppList with a new adapter
     * over dialog.apps.
     */
    private void onHiddenAppsAddClick(View v) {
        HiddenAppsPage dialog = (HiddenAppsPage) target;
        dialog.hiddenAppList.setVisibility(View.GONE);
        Context applicationContext = (Context) payload;
        // The adapter is built from the payload Context together with the page's apps, screen
        // width and text colour.
        HiddenAppAdapter hiddenAppAdapter1 = new HiddenAppAdapter(applicationContext, dialog.apps, dialog.screenWidth, dialog.textColor);
        dialog.allAppList.setAdapter(hiddenAppAdapter1);
        DividerDecoration customDividerItemDecoration = new DividerDecoration(applicationContext);
        // Dark mode defaults to true when the preference is unset, so the dark divider is used
        // unless the stored value is false.
        boolean isDarkMode = dialog.prefs.getBoolean(R.string.pref_key__dark_mode, true);
        if (isDarkMode) {
            customDividerItemDecoration.setDrawable(applicationContext.getResources().getDrawable(R.drawable.custom_divider_dark));
        } else {
            customDividerItemDecoration.setDrawable(applicationContext.getResources().getDrawable(R.drawable.custom_divider));
        }
        dialog.allAppList.addItemDecoration(customDividerItemDecoration);
        dialog.allAppList.setVisibility(View.VISIBLE);
        dialog.emptyView.setVisibility(View.GONE);
        dialog.addButton.setVisibility(View.GONE);
    }

    /**
     * Places a new widget built from the template on the pager's current tab. Spans larger than
     * the desktop grid are refused; otherwise the widget goes onto the desktop pager or, on the
     * first of two outer pages, to the bottom of widgetLayout, and the layout is saved.
     */
    private void onAddWidgetClick() {
        WidgetAddController mainControllerWidgetSelector = (WidgetAddController) target;
        ViewPager viewPagerTabs1 = (ViewPager) payload;
        // The pager's page index doubles as an index into templates, so the pager's pages and the
        // list must share one order, and templates must not be empty when the button is tapped.
        WidgetTemplate widgetTemplate = (WidgetTemplate) mainControllerWidgetSelector.templates.get(viewPagerTabs1.getCurrentItem());
        WidgetConfig widget = WidgetAddController.createItem(mainControllerWidgetSelector, widgetTemplate);
        int widgetWidth = widget.spanX;
        int widgetHeight = widget.spanY;

        int allowed_col_in_grid = Launcher.instance.desktopPager.getCol();
        int allowed_row_in_grid = Launcher.instance.desktopPager.getRows();
        int add_count;
        // A widget wider or taller than the grid only gets a long toast naming both sizes; nothing
        // is added and no page is closed.
        if (widgetWidth > allowed_col_in_grid || widgetHeight > allowed_row_in_grid) {
            Toast.makeText((Context) mainControllerWidgetSelector.context,
                    "Unable to add this widget to the screen. The widget requires a space of (Width x Height): "
                    + widget.spanX + " X " + widget.spanY + ", but the current theme only supports (Width x Height):"
                    + Launcher.instance.desktopPager.getCol() + " X " + Launcher.instance.desktopPager.getRows() + " ", Toast.LENGTH_LONG).show();
        } else if (Launcher.instance.pagerView.getPagesViewList().size() == 2) {
            // With two outer pages, index 1 places the widget on desktopPager and index 0 on
            // widgetLayout, each by its own rules.
            if (Launcher.instance.pagerView.getCurrentItem() == 1) {
                // findEmptySlot returns column, row and page index; -1 in either of the first two
                // means no free block was found.
                int[] emptySlot1 = Launcher.instance.desktopPager.findEmptySlot(widget.spanX, widget.spanY);
                // Without room a page is added and the widget takes its top-left cell; the new
                // page's index is the last in the page list, so three pages give 2.
                if (emptySlot1[0] == -1 || emptySlot1[1] == -1) {
                    widget.cellX = 0;
                    widget.cellY = 0;
                    Launcher.instance.desktopPager.addPage();
                    add_count = Launcher.instance.desktopPager.getPageViewList().size() - 1;
                    Launcher.instance.desktopPager.addItemToPage(add_count, widget);
                    Launcher.instance.desktopPager.setCurrentItem(add_count);
                } else {
                    widget.cellX = emptySlot1[0];
                    widget.cellY = emptySlot1[1];
                    int page_number_for_inserted_widget = emptySlot1[2];
                    Launcher.instance.desktopPager.addItemToPage(page_number_for_inserted_widget, widget);
                    Launcher.instance.desktopPager.setCurrentItem(page_number_for_inserted_widget);
                }
                // The outer pager is set back to index 1 before the layout is saved and the pages
                // are closed.
                Launcher.instance.pagerView.setCurrentItem(1);
                Launcher launcher = Launcher.instance;
                LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
                Launcher.instance.closePages();
            } else if (Launcher.instance.pagerView.getCurrentItem() == 0) {
                // widgetLayout grows downward: the widget is placed below the lowest existing
                // widget, and the layout's row count and height are raised to fit it.
                WorkspaceLayout mLayout = Launcher.instance.widgetLayout;
                int rowPosInLayout;
                int maxBottomCell = 0;
                int childCount = mLayout.getChildCount();

                // find the lowest occupied row so the new widget goes below it
                for (int i = 0; i < childCount; i++) {
                    View child = mLayout.getChildAt(i);
                    if (child instanceof BaseWidget) {
                        WidgetConfig mv = ((BaseWidget) child).getItem();
                        // A widget's bottom edge is cellY + spanY: one at row 3 spanning 2 rows
                        // ends at 5.
                        rowPosInLayout = mv.cellY + mv.spanY;
                        if (rowPosInLayout > maxBottomCell) {
                            maxBottomCell = rowPosInLayout;
                        }
                    }
                }
                // The new row count is the old bottom plus the widget's row span: bottom 5 and
                // spanY 2 give 7 rows.
                int updatedWorkspaceRow = mLayout.rowCount = widget.spanY + maxBottomCell;
                int updatedWorkspaceSizeH = mLayout.getPaddingTop() + mLayout.getPaddingBottom();
                // Height is rows times cellHeight plus top and bottom padding: 7 x 240 + 40 = 1720
                // px.
                updatedWorkspaceSizeH = updatedWorkspaceRow * Launcher.instance.cellHeight + updatedWorkspaceSizeH;

                // expand the workspace
                mLayout.getLayoutParams().height = updatedWorkspaceSizeH;
                int screenWidth = Launcher.instance.screenWidth;
                mLayout.layoutHeight = updatedWorkspaceSizeH;
                // The grid size and item positions are updated before the widget is added, so the
                // new rows exist when it is placed.
                mLayout.setGridSize(mLayout.columnCount, mLayout.rowCount);
                mLayout.updateItemPositions();

                // The widget takes column 0 at the old bottom row, directly under the lowest
                // widget.
                widget.cellX = 0;
                widget.cellY = maxBottomCell;
                mLayout.addWidget(0, widget);
                Launcher launcher = Launcher.instance;
                LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
                // This path turns edit mode on after saving, unlike the desktop path, which only
                // closes pages.
                Launcher.instance.enableEditMode(null);
                Launcher.instance.closePages();
            }
        } else if (Launcher.instance.pagerView.getCurrentItem() == 0) {
            int[] emptySlot = Launcher.instance.desktopPager.findEmptySlot(widget.spanX, widget.spanY);
            if (emptySlot[0] == -1 || emptySlot[1] == -1) {
                widget.cellX = 0;
                widget.cellY = 0;
                Launcher.instance.desktopPager.addPage();
                add_count = Launcher.instance.desktopPager.getPageViewList().size() - 1;
                Launcher.instance.desktopPager.addItemToPage(add_count, widget);
                Launcher.instance.desktopPager.setCurrentItem(add_count);
            } else {
                widget.cellX = emptySlot[0];
                widget.cellY = emptySlot[1];
                int page_number_for_inserted_widget = emptySlot[2];
                Launcher.instance.desktopPager.addItemToPage(page_number_for_inserted_widget, widget);
                Launcher.instance.desktopPager.setCurrentItem(page_number_for_inserted_widget);
            }
            Launcher.instance.pagerView.setCurrentItem(0);
            Launcher launcher = Launcher.instance;
            LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
            Launcher.instance.closePages();
        }
    }

    /**
     * Builds and shows the add-widget page for the WidgetType in payload: a rounded title bar, a
     * pager of that type's templates inside a scroll view, a tab indicator and an add button wired
     * back to this class with id 5.
     */
    private void onWidgetKindClick() {
        // Overlays are closed before the controller becomes activeDialog and the page is built.
        Launcher.instance.closeOverlays();

        WidgetAddController controller = new WidgetAddController();
        WidgetType widgetType = (WidgetType) payload;
        Launcher launcher = Launcher.instance;
        launcher.activeDialog = controller;
        // Controller fields are set by hand: width is the screen width, item size an eighth of it
        // (1080 gives 135 px) and the text size offset the launcher's font size.
        int screenWidth = controller.width = launcher.screenWidth;
        controller.context = launcher;
        controller.itemSize = screenWidth / 8;
        controller.textColor = com.google.android.gms.common.internal.n_2.j;
        controller.textSizeOffset = launcher.fontSize;

        LinearLayout mLayoutParent = new LinearLayout((Context) controller.context);
        mLayoutParent.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        mLayoutParent.setPadding(0, Launcher.instance.statusBarHeight, 0, 0);
        mLayoutParent.setOrientation(1);
        mLayoutParent.setGravity(1);
        // The root layout's listener uses code 26; the title bar is made clickable below, so taps
        // on it are consumed there instead of reaching this listener.
        mLayoutParent.setOnClickListener(new ActionClickListener(controller, 26));

        // Each add call appends one template in call order, and that order becomes the pager
        // order; ordinals with no case below leave the list empty.
        WidgetSizeTable widgetSizeTable = new WidgetSizeTable(3);
        widgetSizeTable.templates = new ArrayList<>();
        switch (widgetType.ordinal()) {
            case 0:
                widgetSizeTable.add(widgetType, 2, 2, 122);
                widgetSizeTable.add(widgetType, 4, 3, 123);
                widgetSizeTable.add(widgetType, 4, 1, 149);
                widgetSizeTable.add(widgetType, 2, 1, 175);
                widgetSizeTable.add(widgetType, 2, 2, 190);
                widgetSizeTable.add(widgetType, 2, 1, 1122);
                widgetSizeTable.add(widgetType, 4, 3, 343);
                break;
            case 1:
                widgetSizeTable.add(widgetType, 4, 2, 220);
                widgetSizeTable.add(widgetType, 2, 2, 243);
                break;
            case 2:
                widgetSizeTable.add(widgetType, 4, 1, 49);
                break;
            case 3:
                widgetSizeTable.add(widgetType, 7, 2, 315);
                widgetSizeTable.add(widgetType, 6, 2, 320);
                widgetSizeTable.add(widgetType, 7, 2, 322);
                widgetSizeTable.add(widgetType, 4, 1, 349);
                widgetSizeTable.add(widgetType, 4, 1, 352);
                widgetSizeTable.add(widgetType, 4, 1, 1323);
                widgetSizeTable.add(widgetType, 3, 1, 390);
                break;
            case 4:
                widgetSizeTable.add(widgetType, 7, 5, 415);
                widgetSizeTable.add(widgetType, 4, 2, 420);
                widgetSizeTable.add(widgetType, 4, 3, 452);
                widgetSizeTable.add(widgetType, 4, 1, 455);
                widgetSizeTable.add(widgetType, 3, 2, 1422);
                widgetSizeTable.add(widgetType, 4, 2, 1423);
                break;
            case 8:
                widgetSizeTable.add(widgetType, 5, 1, 715);
                widgetSizeTable.add(widgetType, 4, 1, 720);
                widgetSizeTable.add(widgetType, 4, 2, 622);
                widgetSizeTable.add(widgetType, 5, 1, 722);
                widgetSizeTable.add(widgetType, 4, 1, 743);
                widgetSizeTable.add(widgetType, 3, 1, 749);
                widgetSizeTable.add(widgetType, 5, 1, 1723);
                break;
            case 10:
                widgetSizeTable.add(widgetType, 3, 2, 975);
                break;
            // WidgetType ordinals 5 to 7, 9 and any above 10 add no templates.
            default:
                break;
        }
        controller.templates = widgetSizeTable.templates;

        int actionBarHeight = LauncherUtils.dpToPixels(65.0F);
        LinearLayout linearLayoutLayoutParent = new LinearLayout((Context) controller.context);
        ViewGroup.MarginLayoutParams mLayoutParamsLLLayoutParent = new LinearLayout.LayoutParams(controller.width, actionBarHeight);
        // The title bar starts a quarter of the screen width down, less its own height: 1080 wide
        // with a 170 px bar gives a 100 px top margin.
        mLayoutParamsLLLayoutParent.setMargins(0, Launcher.instance.screenWidth * 25 / 100 - actionBarHeight, 0, 0);
        linearLayoutLayoutParent.setLayoutParams(mLayoutParamsLLLayoutParent);
        linearLayoutLayoutParent.setOrientation(0);
        mLayoutParent.addView(linearLayoutLayoutParent);
        // Only the top corners are rounded, with a radius of half the bar height.
        LauncherUtils.setTopRoundedBackground(linearLayoutLayoutParent, com.google.android.gms.common.internal.n_2.i, actionBarHeight / 2);

        TextView textView = new TextView((Context) controller.context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        textView.setText(R.string.add_widget);
        LauncherUtils.styleText(textView, 18, controller.textSizeOffset, (String) controller.textColor, null, 1);
        textView.setGravity(17);
        linearLayoutLayoutParent.addView(textView);
        linearLayoutLayoutParent.setClickable(true);

        ScrollView scrollView = new ScrollView((Context) controller.context);
        // Weight 1 lets the scroll view take the space between the title bar and the bottom rows,
        // and setFillViewport stretches the pager to that height.
        ViewGroup.MarginLayoutParams scrollViewMargins = new LinearLayout.LayoutParams(-1, -1, 1.0F);
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(scrollViewMargins);
        scrollView.setBackgroundColor(Color.parseColor("#" + com.google.android.gms.common.internal.n_2.h));
        scrollViewMargins.setMargins(0, 0, 0, 0);
        mLayoutParent.addView(scrollView);

        ViewPager viewPagerTabs = new ViewPager((Context) controller.context);
        viewPagerTabs.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        // WidgetPagerAdapter reads the controller, whose templates were assigned above, so it is
        // created after that assignment.
        viewPagerTabs.setAdapter(new WidgetPagerAdapter(controller));
        scrollView.addView(viewPagerTabs);

        TabIndicator pageIndicatorTabs = new TabIndicator((Context) controller.context);
        pageIndicatorTabs.setWillNotDraw(false);
        Paint mPaintIndicator = new Paint(1);
        pageIndicatorTabs.textPaint = mPaintIndicator;
        mPaintIndicator.setColor(Color.parseColor("#" + com.google.android.gms.common.internal.n_2.j));
        mPaintIndicator.setTextSize((int) TypedValue.applyDimension(1, 14.0F, pageIndicatorTabs.getResources().getDisplayMetrics()));
        mPaintIndicator.setTextAlign(Paint.Align.CENTER);
        pageIndicatorTabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LauncherUtils.dpToPixels(40.0F)));
        pageIndicatorTabs.setBackgroundColor(Color.parseColor("#" + com.google.android.gms.common.internal.n_2.h));
        // The indicator is bound to the pager only after the adapter is set, so it sees the pages.
        pageIndicatorTabs.setViewPager(viewPagerTabs);
        mLayoutParent.addView(pageIndicatorTabs);

        LinearLayout linearLayoutParentBottom = new LinearLayout((Context) controller.context);
        linearLayoutParentBottom.setLayoutParams(new LinearLayout.LayoutParams(controller.width, LauncherUtils.dpToPixels(60.0F)));
        linearLayoutParentBottom.setOrientation(0);
        linearLayoutParentBottom.setGravity(1);
        linearLayoutParentBottom.setBackgroundColor(Color.parseColor("#" + com.google.android.gms.common.internal.n_2.h));
        mLayoutParent.addView(linearLayoutParentBottom);

        RelativeLayout addButton = new RelativeLayout((Context) controller.context);
        // The add button is 85% of the controller width and 50 dp tall, centred and kept at the
        // bottom of its bar with an 8 dp margin.
        RelativeLayout.LayoutParams addButtonParams = new RelativeLayout.LayoutParams(controller.width * 85 / 100,
                LauncherUtils.dpToPixels(50.0F));
        addButtonParams.setMargins(0, 0, 0, LauncherUtils.dpToPixels(8.0F));
        addButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addButton.setLayoutParams(addButtonParams);
        LauncherUtils.setRoundedBackground(addButton, "000000", "00000000", 0, LauncherUtils.dpToPixels(28.0F));
        linearLayoutParentBottom.addView(addButton);

        TextView textViewGoButton = new TextView((Context) controller.context);
        textViewGoButton.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        textViewGoButton.setText("+ " + ((Context) controller.context).getResources().getString(R.string.add_widget));
        textViewGoButton.setTextColor(-1);
        textViewGoButton.setGravity(17);
        addButton.addView(textViewGoButton);

        // The listener carries the controller and pager, so onAddWidgetClick can read the current
        // tab at the moment of the tap.
        addButton.setOnClickListener(new LauncherActionListener(5, controller, viewPagerTabs));
        LauncherUtils.showPage(mLayoutParent, "ADD_WIDGET");
    }

    /**
     * Dispatches on the settings key in payload. Most keys open a page through
     * LauncherUtils.showPage with a tag, dialog keys build a full-screen overlay for the
     * SettingsScreen's showDialog, and link keys start ACTION_VIEW intents. payload must be a
     * non-null String, since a switch on a null String throws NullPointerException, and keys that
     * cast target need a SettingsScreen.
     */
    private void handleSettingKey() {
        String key = (String) payload;
        Object screen = target;
        switch (key) {
            case "LOCKED_APPS":
                // Without a saved password the user is sent to set one first; otherwise the lock
                // screen opens in "locked_app_fragment" mode with no item.
                if (!((SettingsScreen) screen).prefs.isPasswordSet()) {
                    LauncherUtils.showPage(new SetPasswordPage().createView(), "SET_PASSWORD_VIEW");
                    break;
                }
                LauncherUtils.showPage(new LockScreenPage().createView(null, "locked_app_fragment"), "LOCKED_SCREEN_VIEW");
                break;
            case "DARKMODE": {
                SettingsScreen settingsScreen = (SettingsScreen) screen;
                settingsScreen.showDialog(settingsScreen.createDarkModeView());
                break;
            }
            case "WIDGET":
                Launcher.instance.exitEditMode();
                // Edit mode ends before the widget panel opens.
                LauncherUtils.showPage(new WidgetPanel(1).build(), "WIDGET");
                break;
            case "THEME_COLOR":
                LauncherUtils.showPage(new ThemeColorPage().buildView(), "THEME_COLOR");
                break;
            // Builds a centred card holding a title, a status text and a switch, over a
            // full-screen layout whose tap goes to ScreenClickListener code 12.
            case "NOTIFICATION": {
                SettingsScreen settingsScreen = (SettingsScreen) screen;
                // Sizes derive from the screen width: 1080 gives unit 27, a 900 px wide card, 450
                // px tall, and a 60 px top margin.
                int width = settingsScreen.width;
                int unit = width / 40;
                int dialogWidth = width - width / 6;
                int dialogHeight = dialogWidth * 50 / 100;
                int topMargin = dialogWidth / 15;
                RelativeLayout layout = new RelativeLayout(settingsScreen.launcher);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                layout.setOnClickListener(new ScreenClickListener(settingsScreen, 12));
                RelativeLayout dialogLayout = new RelativeLayout(settingsScreen.launcher);
                RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                dialogParams.addRule(13);
                dialogLayout.setLayoutParams(dialogParams);
                // The card is clickable, so taps on it are consumed and do not reach the outer
                // layout's listener.
                dialogLayout.setClickable(true);
                dialogLayout.setBackgroundColor(-1);
                String dialogColor = settingsScreen.dialogColor;
                // The corner radius is three units (81 px for 1080) and also serves as the title's
                // left margin and part of its top margin.
                int radius = unit * 3;
                LauncherUtils.setRoundedBackground(dialogLayout, dialogColor, "FFFFFF", 0, radius);
                layout.addView(dialogLayout);
                TextView titleView = new TextView(settingsScreen.launcher);
                int titleWidth = dialogWidth * 60 / 100;
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(titleWidth, -2);
                int textTop = topMargin + radius;
                titleParams.setMargins(radius, textTop, unit, unit);
                titleView.setLayoutParams(titleParams);
                titleParams.addRule(15);
                com.google.android.gms.common.internal.m_2.q(settingsScreen.launcher, R.string.notification, titleView);
                LauncherUtils.styleText(titleView, 16, settingsScreen.textSizeOffset, settingsScreen.textColor, settingsScreen.typeface, 0);
                dialogLayout.addView(titleView);
                TextView statusView = new TextView(settingsScreen.launcher);
                RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(-2, -2);
                statusParams.setMargins(unit, textTop, radius / 2, unit);
                statusView.setLayoutParams(statusParams);
                statusView.setY(topMargin);
                statusParams.addRule(15);
                statusParams.addRule(11);
                com.google.android.gms.common.internal.m_2.q(settingsScreen.launcher, R.string.disabled, statusView);
                LauncherUtils.styleText(statusView, 12, settingsScreen.textSizeOffset, settingsScreen.textColor, settingsScreen.typeface, 0);
                dialogLayout.addView(statusView);
                Launcher launcher = Launcher.instance;
                SwitchCompat compat = new SwitchCompat(launcher);
                RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(-2, -2);
                compat.setLayoutParams(switchParams);
                compat.setX(-unit);
                switchParams.addRule(15);
                switchParams.addRule(11);
                dialogLayout.addView(compat);
                // When the system blocks notifications the switch stays off and the stored status
                // is forced to false; otherwise the stored status decides, and only a true value
                // switches the label to enabled. The disabled label and unchecked switch are the
                // defaults.
                if (SettingsScreen.isNotificationBlocked(settingsScreen.launcher)) {
                    compat.setChecked(false);
                    settingsScreen.prefs.putBoolean(R.string.pref_key__notification_status, false);
                } else if (settingsScreen.prefs.getBoolean(R.string.pref_key__notification_status, false)) {
                    statusView.setText(settingsScreen.launcher.getResources().getString(R.string.enabled));
                    compat.setChecked(true);
                }
                // ColorStateList uses the first state set that matches: disabled first, then
                // checked, then the empty set as the fallback.
                int[][] thumbStates = {{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
                int[] thumbColors = {-1, Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
                ColorStateList thumbTint = new ColorStateList(thumbStates, thumbColors);
                int[][] trackStates = {{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
                int[] trackColors = {-7829368, -16711936, -7829368};
                ColorStateList trackTint = new ColorStateList(trackStates, trackColors);
                compat.getThumbDrawable().setTintList(thumbTint);
                compat.getTrackDrawable().setTintList(trackTint);
                // The change listener is attached after the initial setChecked calls, so those
                // calls do not reach NotificationSwitchListener.
                compat.setOnCheckedChangeListener(new NotificationSwitchListener(settingsScreen, statusView));
                settingsScreen.showDialog(layout);
                break;
            }
            case "DOCK_FOLDER_COLOR":
                LauncherUtils.showPage(new DockFolderColorFragment().createView(), "DOCK_FOLDER_COLOR");
                break;
            case "LANGUAGE":
                LauncherUtils.showPage(new LanguageFragment(1).createView(), "LANGUAGE");
                break;
            case "STATUS_BAR_ICON_COLOR":
                LauncherUtils.showPage(new StatusBarColorFragment().createView(), "STATUS_BAR_ICON_COLOR");
                break;
            case "ICON_SETTINGS":
                LauncherUtils.showPage(new IconSettingsPage(0).buildSettingsView(), "ICON_SETTING");
                break;
            case "GRID_SIZE":
                LauncherUtils.showPage(new GridSettingsPage().createView(), "GRID_SETTING");
                break;
            case "WALLPAPER":
                LauncherUtils.showPage(new WallpaperPage(1).build(), "WALLPAPER");
                break;
            case "FB":
                SettingsScreen.openFb((SettingsScreen) screen);
                break;
            // Opens the decoded URI with ACTION_VIEW; any exception, such as
            // ActivityNotFoundException when nothing can open it, is printed and ignored.
            case "PP":
                try {
                    Context context = ((SettingsScreen) screen).launcher;
                    Uri uri = Uri.parse(StringCipher.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens the market details URI for the package id in the literal; failures are printed
            // and ignored.
            case "RS":
                try {
                    Context context = ((SettingsScreen) screen).launcher;
                    Uri uri = Uri.parse("market://details?id=com.elbelix.epicthemeslauncher");
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same pattern as the "PP" key with another decoded URI.
            case "TM":
                try {
                    Context context = ((SettingsScreen) screen).launcher;
                    Uri uri = Uri.parse(StringCipher.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Counts taps on this entry. Each tap cancels the pending resetTask and posts it again
            // 2000 ms later, so it runs only after a two-second pause; reaching 10 resets the
            // count, skips the repost and shows a list dialog.
            case "VS": {
                SettingsScreen settingsScreen = (SettingsScreen) screen;
                TapCounter tapCounter = settingsScreen.tapCounter;
                tapCounter.count++;
                Handler handler = tapCounter.handler;
                DelayedTask resetTask = tapCounter.resetTask;
                handler.removeCallbacks(resetTask);
                if (tapCounter.count >= 10) {
                    tapCounter.count = 0;
                    int width = settingsScreen.width;
                    int unit = width / 40;
                    int dialogWidth = width - width / 6;
                    // Full-screen black backdrop; a tap on it goes to ScreenClickListener code 4,
                    // and each row below gets its own code (5 to 9, then 11).
                    RelativeLayout layout = new RelativeLayout(settingsScreen.launcher);
                    layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    layout.setBackgroundColor(Color.parseColor("#000000"));
                    layout.setOnClickListener(new ScreenClickListener(settingsScreen, 4));
                    LinearLayout listLayout = new LinearLayout(settingsScreen.launcher);
                    RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(dialogWidth, -2);
                    listParams.addRule(13);
                    listLayout.setLayoutParams(listParams);
                    listLayout.setClickable(true);
                    listLayout.setOrientation(1);
                    LauncherUtils.setRoundedBackground(listLayout, "FFFFFF", "FFFFFF", 0, unit * 3);
                    layout.addView(listLayout);
                    // Row margin is 2% of the width: 1080 gives 21 px, with twice that above the
                    // first row.
                    int margin = settingsScreen.width * 2 / 100;
                    TextView view = new TextView(settingsScreen.launcher);
                    RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(-1, -2);
                    rowParams.setMargins(margin, margin * 2, margin, margin);
                    view.setLayoutParams(rowParams);
                    rowParams.addRule(14);
                    view.setGravity(1);
                    view.setText(StringCipher.decode("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
                    view.setTextColor(-16777216);
                    listLayout.addView(view);
                    view.setOnClickListener(new ScreenClickListener(settingsScreen, 5));
                    TextView view1 = new TextView(settingsScreen.launcher);
                    rowParams.setMargins(margin, margin, margin, margin);
                    view1.setLayoutParams(rowParams);
                    rowParams.addRule(14);
                    view1.setGravity(1);
                    view1.setText(StringCipher.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
                    view1.setTextColor(-16777216);
                    listLayout.addView(view1);
                    view1.setOnClickListener(new ScreenClickListener(settingsScreen, 6));
                    // Dividers between rows are created at the full screen width.
                    listLayout.addView(settingsScreen.createDivider(settingsScreen.width));
                    TextView view2 = new TextView(settingsScreen.launcher);
                    rowParams.setMargins(margin, margin, margin, margin);
                    view2.setLayoutParams(rowParams);
                    rowParams.addRule(14);
                    view2.setGravity(1);
                    view2.setText(StringCipher.decode("QYhX0NlxHugiw0f5/VQIaT/Ve5Jd0pRblae48e4ZjuL6WevchIvDxmiTX0rpHDhfChuaORXuTf8dUKr7NNXXcJpz6UeQV0+m8UGVXrwBr9HIxLaK9fUUNzfry502GFNFEhEcKKy6vRGQR0ljdtDSGKvPO2jvngB/12RzBE6QEvU="));
                    view2.setTextColor(-16777216);
                    listLayout.addView(view2);
                    view2.setOnClickListener(new ScreenClickListener(settingsScreen, 7));
                    listLayout.addView(settingsScreen.createDivider(settingsScreen.width));
                    TextView view3 = new TextView(settingsScreen.launcher);
                    rowParams.setMargins(margin, margin, margin, margin);
                    view3.setLayoutParams(rowParams);
                    rowParams.addRule(14);
                    view3.setGravity(1);
                    view3.setText(StringCipher.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
                    view3.setTextColor(-16777216);
                    listLayout.addView(view3);
                    view3.setOnClickListener(new ScreenClickListener(settingsScreen, 8));
                    listLayout.addView(settingsScreen.createDivider(settingsScreen.width));
                    TextView view4 = new TextView(settingsScreen.launcher);
                    rowParams.setMargins(margin, margin, margin, margin);
                    view4.setLayoutParams(rowParams);
                    rowParams.addRule(14);
                    view4.setGravity(1);
                    view4.setText(StringCipher.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
                    view4.setTextColor(-16777216);
                    listLayout.addView(view4);
                    view4.setOnClickListener(new ScreenClickListener(settingsScreen, 9));
                    listLayout.addView(settingsScreen.createDivider(settingsScreen.width));
                    TextView view5 = new TextView(settingsScreen.launcher);
                    rowParams.setMargins(margin, margin, margin, margin);
                    view5.setLayoutParams(rowParams);
                    rowParams.addRule(14);
                    view5.setGravity(1);
                    view5.setText(StringCipher.decode("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
                    view5.setTextColor(-16777216);
                    listLayout.addView(view5);
                    view5.setOnClickListener(new ScreenClickListener(settingsScreen, 11));
                    settingsScreen.showDialog(layout);
                    break;
                }
                handler.postDelayed(resetTask, 2000L);
                break;
            }
            case "FONT":
                LauncherUtils.showPage(new WallpaperPage(0).build(), "FONT_SIZE");
                break;
            // The help page opens only while a network is available; otherwise a snackbar with the
            // connectToInternet text appears on the settings root.
            case "HELP": {
                SettingsScreen settingsScreen = (SettingsScreen) screen;
                if (LauncherUtils.isNetworkAvailable(settingsScreen.launcher)) {
                    LauncherUtils.showPage(new LanguageFragment(0).createView(), "HELP");
                    break;
                }
                String message = settingsScreen.launcher.getResources().getString(R.string.connectToInternet);
                LauncherUtils.showSnackbar(settingsScreen.launcher, settingsScreen.rootLayout, message, settingsScreen.darkTheme);
                break;
            }
            case "ICONPACK":
                LauncherUtils.showPage(new IconPackPage().build(), "ICON_PACK");
                break;
            // Confirmation card with a heading, a question, a message, a horizontal divider and
            // two half-width buttons split by a rotated divider. Yes goes to ScreenClickListener
            // code 17, No to 0 and the backdrop to 16.
            case "RESET": {
                SettingsScreen bActivityMainMenuSettingNew3 = (SettingsScreen) screen;
                // For a width of 1080: unit 27, a card of 900 x 765 px and a 60 px top margin.
                int wwm1 = bActivityMainMenuSettingNew3.width / 40;
                int w1 = bActivityMainMenuSettingNew3.width - bActivityMainMenuSettingNew3.width / 6;
                int hwm1 = w1 * 85 / 100;
                int m2wm1 = w1 / 15;

                RelativeLayout relativeLayoutParent61 = new RelativeLayout(bActivityMainMenuSettingNew3.launcher);
                relativeLayoutParent61.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                relativeLayoutParent61.setOnClickListener(new ScreenClickListener(bActivityMainMenuSettingNew3, 16));

                RelativeLayout relativeLayoutParentChild = new RelativeLayout(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams mLayoutParamsRLLayoutParent = new RelativeLayout.LayoutParams(w1, hwm1);
                mLayoutParamsRLLayoutParent.addRule(13);
                relativeLayoutParentChild.setLayoutParams(mLayoutParamsRLLayoutParent);
                relativeLayoutParentChild.setClickable(true);
                relativeLayoutParentChild.setBackgroundColor(-1);
                LauncherUtils.setRoundedBackground(relativeLayoutParentChild, bActivityMainMenuSettingNew3.dialogColor, "FFFFFF", 0, wwm1 * 3);
                relativeLayoutParent61.addView(relativeLayoutParentChild);

                TextView textView5Parent6 = new TextView(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams mLayoutParamsRLContentTV = new RelativeLayout.LayoutParams(hwm1, -2);
                mLayoutParamsRLContentTV.setMargins(wwm1, m2wm1, wwm1, wwm1);
                textView5Parent6.setLayoutParams(mLayoutParamsRLContentTV);
                mLayoutParamsRLContentTV.addRule(14);
                textView5Parent6.setGravity(1);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew3.launcher, R.string.are_you_sure, textView5Parent6);
                LauncherUtils.styleText(textView5Parent6, 20, bActivityMainMenuSettingNew3.textSizeOffset, bActivityMainMenuSettingNew3.textColor, bActivityMainMenuSettingNew3.typeface, 1);
                relativeLayoutParentChild.addView(textView5Parent6);

                TextView textViewParent6 = new TextView(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams layoutParamsParent6 = new RelativeLayout.LayoutParams(hwm1, -2);
                textViewParent6.setLayoutParams(layoutParamsParent6);
                layoutParamsParent6.addRule(13);
                textViewParent6.setGravity(1);
                // The question is lifted five units above centre: 135 px for 1080.
                textViewParent6.setY(-wwm1 * 5);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew3.launcher, R.string.do_you_want_reset_launcher, textViewParent6);
                LauncherUtils.styleText(textViewParent6, 18, bActivityMainMenuSettingNew3.textSizeOffset, bActivityMainMenuSettingNew3.textColor, bActivityMainMenuSettingNew3.typeface, 0);
                textViewParent6.setMaxLines(2);
                relativeLayoutParentChild.addView(textViewParent6);

                TextView textView2ParentChild = new TextView(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams layoutParamsChild2RL = new RelativeLayout.LayoutParams(w1 * 95 / 100, -2);
                textView2ParentChild.setLayoutParams(layoutParamsChild2RL);
                // The message is moved down 5% of the card height, about 38 px for a 765 px card,
                // below the centred question.
                textView2ParentChild.setY(hwm1 * 5 / 100.0F);
                layoutParamsChild2RL.addRule(13);
                textView2ParentChild.setGravity(17);
                textView2ParentChild.setPadding(wwm1, wwm1, wwm1, 0);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew3.launcher, R.string.reset_msg, textView2ParentChild);
                LauncherUtils.styleText(textView2ParentChild, 12, bActivityMainMenuSettingNew3.textSizeOffset, bActivityMainMenuSettingNew3.textColor, bActivityMainMenuSettingNew3.typeface, 0);
                textView2ParentChild.setMaxLines(4);
                relativeLayoutParentChild.addView(textView2ParentChild);

                // The horizontal divider sits at 80% of the card height (612 px), above a button
                // strip taking the remaining 20% (153 px).
                View b6View = bActivityMainMenuSettingNew3.createDivider(w1);
                b6View.setY(hwm1 * 80 / 100.0F);
                relativeLayoutParentChild.addView(b6View);

                int buttonHeight = hwm1 * 20 / 100;
                // A divider as long as the button height is turned 90 degrees about its centre to
                // separate the two buttons, placed at 42% of the width and 90% of the height.
                View b6View2BelowReset = bActivityMainMenuSettingNew3.createDivider(buttonHeight);
                b6View2BelowReset.setRotation(90.0F);
                b6View2BelowReset.setY(hwm1 * 90 / 100.0F);
                b6View2BelowReset.setX(w1 * 42 / 100.0F);
                relativeLayoutParentChild.addView(b6View2BelowReset);

                RelativeLayout relativeLayoutYesBTNParent61 = new RelativeLayout(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams mRelativeLayoutParamsYesBTNParent61 = new RelativeLayout.LayoutParams(w1 / 2, buttonHeight);
                relativeLayoutYesBTNParent61.setLayoutParams(mRelativeLayoutParamsYesBTNParent61);
                int wwYesBTNParent61 = wwm1 * 2;
                relativeLayoutYesBTNParent61.setPadding(wwYesBTNParent61, wwm1, wwYesBTNParent61, wwm1);
                // Yes is aligned to the bottom edge; No is aligned to the bottom and right edges,
                // so the two halves sit side by side.
                mRelativeLayoutParamsYesBTNParent61.addRule(12);
                relativeLayoutYesBTNParent61.setBackgroundColor(0);
                relativeLayoutParentChild.addView(relativeLayoutYesBTNParent61);

                TextView textViewParent5YesBTNParent61 = new TextView(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams layoutParamsParent51 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParamsParent51.addRule(13);
                textViewParent5YesBTNParent61.setLayoutParams(layoutParamsParent51);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew3.launcher, R.string.yes, textViewParent5YesBTNParent61);
                LauncherUtils.styleText(textViewParent5YesBTNParent61, 18, bActivityMainMenuSettingNew3.textSizeOffset, "0c9ef7", bActivityMainMenuSettingNew3.typeface, 0);
                relativeLayoutYesBTNParent61.addView(textViewParent5YesBTNParent61);

                RelativeLayout relativeLayoutNoBTNParent61 = new RelativeLayout(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams mRelativeLayoutParamsNoBTNParent61 = new RelativeLayout.LayoutParams(w1 / 2, buttonHeight);
                relativeLayoutNoBTNParent61.setLayoutParams(mRelativeLayoutParamsNoBTNParent61);
                relativeLayoutNoBTNParent61.setPadding(wwYesBTNParent61, wwm1, wwYesBTNParent61, wwm1);
                relativeLayoutNoBTNParent61.setBackgroundColor(0);
                mRelativeLayoutParamsNoBTNParent61.addRule(12);
                mRelativeLayoutParamsNoBTNParent61.addRule(11);
                relativeLayoutParentChild.addView(relativeLayoutNoBTNParent61);

                TextView textViewParent5NoBTNParent61 = new TextView(bActivityMainMenuSettingNew3.launcher);
                RelativeLayout.LayoutParams layoutParamsParent52 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParamsParent52.addRule(13);
                textViewParent5NoBTNParent61.setLayoutParams(layoutParamsParent52);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew3.launcher, R.string.no, textViewParent5NoBTNParent61);
                LauncherUtils.styleText(textViewParent5NoBTNParent61, 18, bActivityMainMenuSettingNew3.textSizeOffset, "0c9ef7", bActivityMainMenuSettingNew3.typeface, 0);
                relativeLayoutNoBTNParent61.addView(textViewParent5NoBTNParent61);

                relativeLayoutYesBTNParent61.setOnClickListener(new ScreenClickListener(bActivityMainMenuSettingNew3, 17));
                relativeLayoutNoBTNParent61.setOnClickListener(new ScreenClickListener(bActivityMainMenuSettingNew3, 0));
                bActivityMainMenuSettingNew3.showDialog(relativeLayoutParent61);
                break;
            }
            case "THEME":
                LauncherUtils.showPage(new ThemePage(4).build(), "THEME");
                break;
            case "QUICK_ACTION_BUTTON":
                LauncherUtils.showPage(new ThemePage(3).build(), "QUICK_ACTION_BUTTON");
                break;
            // Asks for any image through GET_CONTENT; the result returns to the Launcher activity
            // with request code 1.
            case "GALLERY": {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                Launcher.instance.startActivityForResult(intent, 1);
                break;
            }
            // Shows the privacy options form of the User Messaging Platform SDK; ConsentCallback
            // receives the outcome.
            case "PRIVACY_SETTINGS": {
                Launcher launcher = Launcher.instance;
                ConsentCallback cConsentCallback = new ConsentCallback();
                UserMessagingPlatform.showPrivacyOptionsForm(launcher, cConsentCallback);
                break;
            }
            case "TIME_FORMAT": {
                Context context = ((SettingsScreen) screen).launcher;
                try {
                    Intent settingIntentTimeFormat = new Intent("android.settings.DATE_SETTINGS");
                    // resolveActivity is checked first, so an
                    // absent settings screen is skipped quietly.
                    settingIntentTimeFormat.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context.getPackageManager().resolveActivity(settingIntentTimeFormat, 0) != null) {
                        context.startActivity(settingIntentTimeFormat);
                    }
                } catch (Exception e) {
                }
                break;
            }
            // Opens the system home-app settings only when some activity resolves the intent;
            // errors are printed.
            case "DEFAULT_LAUNCHER":
                try {
                    Intent intent = new Intent("android.settings.HOME_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                        Launcher.instance.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Builds the hidden-apps page: a header with back, add and menu buttons, an empty text
            // and a hidden-app list that start hidden, a progress view, and an all-app list that
            // also starts hidden. The add button reuses this class with id 4 and the activity as
            // payload.
            case "HIDDEN_APPS": {
                HiddenAppsPage dialog = new HiddenAppsPage();
                // searchQuery and apps start empty, init() sets up the base page, the page serves
                // as its own listener and becomes activeDialog.
                dialog.searchQuery = "";
                dialog.init();
                dialog.listener = dialog;
                dialog.apps = new ArrayList<>();
                Launcher.instance.activeDialog = dialog;
                (dialog.container = new RelativeLayout(dialog.launcher)).setBackgroundColor(Color.parseColor("#" + dialog.backgroundColor));
                // container takes rootView's layout params and is padded by the status bar height.
                dialog.container.setLayoutParams(dialog.rootView.getLayoutParams());
                dialog.container.setPadding(0, dialog.statusBarHeight, 0, 0);
                dialog.rootView.addView(dialog.container);
                LinearLayout layout = new LinearLayout(dialog.launcher);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                layout.setBackgroundColor(Color.parseColor("#" + dialog.backgroundColor));
                layout.setOrientation(1);
                dialog.container.addView(layout);
                AppCompatActivity activity = dialog.launcher;
                // Header height is a sixth of the screen width (180 px for 1080), and each icon is
                // padded by a third of it (60 px).
                int barHeight = dialog.screenWidth / 6;
                LinearLayout header = new LinearLayout(activity);
                header.setLayoutParams(new LinearLayout.LayoutParams(dialog.screenWidth, barHeight));
                header.setOrientation(0);
                layout.addView(header);
                int iconPadding = barHeight / 3;
                ImageView backView = new ImageView(activity);
                backView.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                backView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                backView.setImageResource(R.drawable.ic_back);
                backView.setColorFilter(Color.parseColor("#" + dialog.iconColor));
                header.addView(backView);
                backView.setOnClickListener(new HiddenAppsActionListener(dialog, 3));
                TextView titleView = new TextView(activity);
                int titleWidth = dialog.screenWidth * 50 / 100;
                ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(titleWidth, barHeight, 1.0F);
                titleParams.setMargins(0, 0, 0, 0);
                titleView.setLayoutParams(titleParams);
                com.google.android.gms.common.internal.m_2.q(dialog.launcher, R.string.hiddenApps, titleView);
                LauncherUtils.styleText(titleView, 18, dialog.textSizeOffset, dialog.textColor, dialog.typeface, 1);
                titleView.setGravity(8388627);
                header.addView(titleView);
                dialog.addButton = new ImageView(activity);
                LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(barHeight, barHeight);
                dialog.addButton.setLayoutParams(addParams);
                dialog.addButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                dialog.addButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.add));
                dialog.addButton.setColorFilter(Color.parseColor("#" + dialog.iconColor));
                header.addView(dialog.addButton);
                dialog.addButton.setOnClickListener(new LauncherActionListener(4, dialog, activity));
                ImageView menuView = new ImageView(activity);
                menuView.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                menuView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                menuView.setImageDrawable(activity.getResources().getDrawable(R.drawable.dots_vertical));
                menuView.setColorFilter(Color.parseColor("#" + dialog.iconColor));
                header.addView(menuView);
                menuView.setOnClickListener(new HiddenAppsActionListener(dialog, 4));
                layout.addView(dialog.createSeparator());
                dialog.emptyView = new TextView(dialog.launcher);
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
                dialog.emptyView.setLayoutParams(emptyParams);
                dialog.emptyView.setGravity(17);
                dialog.emptyView.setVisibility(View.GONE);
                dialog.emptyView.setText(dialog.launcher.getResources().getString(R.string.noHiddenApp));
                LauncherUtils.styleText(dialog.emptyView, 16, dialog.textSizeOffset, dialog.textColor, dialog.typeface, 0);
                layout.addView(dialog.emptyView);
                dialog.hiddenAppList = new RecyclerView(dialog.launcher, null);
                LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
                dialog.hiddenAppList.setLayoutParams(listParams);
                dialog.hiddenAppList.setVisibility(View.GONE);
                dialog.hiddenAppList.setBackgroundColor(0);
                layout.addView(dialog.hiddenAppList);
                Launcher progressContext = dialog.launcher;
                (dialog.progressView = LauncherUtils.createProgressView(progressContext, dialog.screenWidth, dialog.spacing,
                        progressContext.getResources().getString(R.string.please_wait), "#80" + dialog.backgroundColor,
                        "#" + dialog.textColor)).setVisibility(View.INVISIBLE);
                dialog.container.addView(dialog.progressView);
                // When the hidden-app lock is set up, the device credential must be confirmed
                // first: lockedPageHelper is set with code 10 and the confirm intent starts with
                // request code 241. A device without a secure lock only gets a toast, and a null
                // KeyguardManager does nothing. Without the lock the hidden apps load at once
                // through HiddenAppsLoader.
                if (dialog.prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    Launcher.instance.lockedPageHelper = new ActivityResultHandler(dialog, 10);
                    KeyguardManager systemService = (KeyguardManager) dialog.launcher.getSystemService(Context.KEYGUARD_SERVICE);
                    if (systemService != null) {
                        if (systemService.isKeyguardSecure()) {
                            Intent intent = systemService.createConfirmDeviceCredentialIntent("Authentication required",
                                    "password");
                            dialog.launcher.startActivityForResult(intent, 241);
                        } else {
                            Toast.makeText(dialog.launcher,
                                    "No any security setup done by user(pattern or password or pin or fingerprint",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    new HiddenAppsLoader(dialog, 1).execute(new String[0]);
                }
                (dialog.allAppList = new RecyclerView(dialog.launcher, null)).setLayoutParams(listParams);
                dialog.allAppList.setVisibility(View.GONE);
                layout.addView(dialog.allAppList);
                // A GridLayoutManager with a single span and vertical orientation lays the apps
                // out as one column.
                LinearLayoutManager manager = new GridLayoutManager(dialog.launcher, 1);
                manager.setOrientation(1);
                dialog.allAppList.setLayoutManager(manager);
                LauncherUtils.showPage(dialog.rootView, "HIDDEN_APP");
                break;
            }
            // Opens the store details page for proPackageName over https; failures are printed and
            // ignored.
            case "REMOVE_ADS":
                try {
                    Context context = Launcher.instance;
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + Launcher.instance.proPackageName);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same confirmation layout as the "RESET" key with a shorter card: Yes goes to
            // ScreenClickListener code 14, No to 15 and the backdrop to 13.
            case "RESTART": {
                SettingsScreen bActivityMainMenuSettingNew2 = (SettingsScreen) screen;
                // For a width of 1080: wwm = 1080 * 2 / 80 = 27, a card of 900 x 450 px and a 60
                // px top margin.
                int wwm = bActivityMainMenuSettingNew2.width * 2 / 80;
                int w2 = bActivityMainMenuSettingNew2.width - bActivityMainMenuSettingNew2.width / 6;
                int hwm = w2 * 50 / 100;
                int m2wm = w2 / 15;
                RelativeLayout relativeLayoutParent5 = new RelativeLayout(bActivityMainMenuSettingNew2.launcher);
                relativeLayoutParent5.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                relativeLayoutParent5.setOnClickListener(new ScreenClickListener(bActivityMainMenuSettingNew2, 13));
                RelativeLayout relativeLayoutParent5Child = new RelativeLayout(bActivityMainMenuSettingNew2.launcher);
                RelativeLayout.LayoutParams layoutParamsParent1555 = new RelativeLayout.LayoutParams(w2, hwm);
                layoutParamsParent1555.addRule(13);
                relativeLayoutParent5Child.setLayoutParams(layoutParamsParent1555);
                relativeLayoutParent5Child.setClickable(true);
                relativeLayoutParent5Child.setBackgroundColor(-1);
                LauncherUtils.setRoundedBackground(relativeLayoutParent5Child, bActivityMainMenuSettingNew2.dialogColor, "FFFFFF", 0, wwm * 3);
                relativeLayoutParent5.addView(relativeLayoutParent5Child);

                TextView textViewParent5 = new TextView(bActivityMainMenuSettingNew2.launcher);
                RelativeLayout.LayoutParams layoutParamsParent2555 = new RelativeLayout.LayoutParams(w2 * 85 / 100, -2);
                layoutParamsParent2555.setMargins(wwm, m2wm, wwm, wwm);
                textViewParent5.setLayoutParams(layoutParamsParent2555);
                layoutParamsParent2555.addRule(14);
                textViewParent5.setGravity(1);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew2.launcher, R.string.are_you_sure, textViewParent5);
                LauncherUtils.styleText(textViewParent5, 18, bActivityMainMenuSettingNew2.textSizeOffset, bActivityMainMenuSettingNew2.textColor, bActivityMainMenuSettingNew2.typeface, 1);
                textViewParent5.setMaxLines(2);
                relativeLayoutParent5Child.addView(textViewParent5);

                TextView textViewParent5S = new TextView(bActivityMainMenuSettingNew2.launcher);
                RelativeLayout.LayoutParams layoutParamsParent3555 = new RelativeLayout.LayoutParams(w2 * 85 / 100, -2);
                textViewParent5S.setLayoutParams(layoutParamsParent3555);
                layoutParamsParent3555.addRule(13);
                textViewParent5S.setGravity(1);
                textViewParent5S.setY(-wwm);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew2.launcher, R.string.do_you_want_restart_launcher, textViewParent5S);
                LauncherUtils.styleText(textViewParent5S, 14, bActivityMainMenuSettingNew2.textSizeOffset, bActivityMainMenuSettingNew2.textColor, bActivityMainMenuSettingNew2.typeface, 0);
                textViewParent5S.setMaxLines(2);
                relativeLayoutParent5Child.addView(textViewParent5S);

                View b6ViewParent5 = bActivityMainMenuSettingNew2.createDivider(w2);
                // The horizontal divider is at 64% of the card height (288 px); the upright one is
                // 36% long (162 px), at 82% down and 40% across.
                b6ViewParent5.setY(hwm * 64 / 100.0F);
                relativeLayoutParent5Child.addView(b6ViewParent5);

                View b6View2BelowParent5 = bActivityMainMenuSettingNew2.createDivider(hwm * 36 / 100);
                b6View2BelowParent5.setRotation(90.0F);
                b6View2BelowParent5.setY(hwm * 82 / 100.0F);
                b6View2BelowParent5.setX(w2 * 40 / 100.0F);
                relativeLayoutParent5Child.addView(b6View2BelowParent5);

                RelativeLayout relativeLayoutYesBTNParent = new RelativeLayout(bActivityMainMenuSettingNew2.launcher);
                // The buttons are half the card wide and 8% of the screen height tall, not a share
                // of the card height.
                RelativeLayout.LayoutParams mRelativeLayoutParamsYesBTNParent = new RelativeLayout.LayoutParams(w2 / 2, bActivityMainMenuSettingNew2.height * 8 / 100);
                relativeLayoutYesBTNParent.setLayoutParams(mRelativeLayoutParamsYesBTNParent);
                int wwYesBTNParent = wwm * 2;
                relativeLayoutYesBTNParent.setPadding(wwYesBTNParent, wwm, wwYesBTNParent, wwm);
                mRelativeLayoutParamsYesBTNParent.addRule(12);
                relativeLayoutParent5Child.addView(relativeLayoutYesBTNParent);

                TextView textViewParent5YesBTNParent = new TextView(bActivityMainMenuSettingNew2.launcher);
                RelativeLayout.LayoutParams layoutParamsParent4555 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParamsParent4555.addRule(13);
                textViewParent5YesBTNParent.setLayoutParams(layoutParamsParent4555);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew2.launcher, R.string.yes, textViewParent5YesBTNParent);
                LauncherUtils.styleText(textViewParent5YesBTNParent, 18, bActivityMainMenuSettingNew2.textSizeOffset, "0c9ef7", bActivityMainMenuSettingNew2.typeface, 0);
                relativeLayoutYesBTNParent.addView(textViewParent5YesBTNParent);

                RelativeLayout relativeLayoutNoBTNParent = new RelativeLayout(bActivityMainMenuSettingNew2.launcher);
                RelativeLayout.LayoutParams mRelativeLayoutParamsNoBTNParent = new RelativeLayout.LayoutParams(w2 / 2, bActivityMainMenuSettingNew2.height * 8 / 100);
                relativeLayoutNoBTNParent.setLayoutParams(mRelativeLayoutParamsNoBTNParent);
                relativeLayoutNoBTNParent.setPadding(wwYesBTNParent, wwm, wwYesBTNParent, wwm);
                mRelativeLayoutParamsNoBTNParent.addRule(12);
                mRelativeLayoutParamsNoBTNParent.addRule(11);
                relativeLayoutParent5Child.addView(relativeLayoutNoBTNParent);

                TextView textViewParent5NoBTNParent = new TextView(bActivityMainMenuSettingNew2.launcher);
                RelativeLayout.LayoutParams layoutParamsParent5555 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParamsParent5555.addRule(13);
                textViewParent5NoBTNParent.setLayoutParams(layoutParamsParent5555);
                com.google.android.gms.common.internal.m_2.q(bActivityMainMenuSettingNew2.launcher, R.string.no, textViewParent5NoBTNParent);
                LauncherUtils.styleText(textViewParent5NoBTNParent, 18, bActivityMainMenuSettingNew2.textSizeOffset, "0c9ef7", bActivityMainMenuSettingNew2.typeface, 0);
                relativeLayoutNoBTNParent.addView(textViewParent5NoBTNParent);

                relativeLayoutYesBTNParent.setOnClickListener(new ScreenClickListener(bActivityMainMenuSettingNew2, 14));
                relativeLayoutNoBTNParent.setOnClickListener(new ScreenClickListener(bActivityMainMenuSettingNew2, 15));
                bActivityMainMenuSettingNew2.showDialog(relativeLayoutParent5);
                break;
            }
            case "WEATHER":
                LauncherUtils.showPage(new WeatherFragment().createView(), "WEATHER");
                break;
            // The world clock opens through Launcher.showCityView rather than through showPage.
            case "WORLD_CLOCK":
                Launcher.instance.showCityView();
                break;
            // Keys not listed above do nothing.
            default:
                break;
        }
    }
}
