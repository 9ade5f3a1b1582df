/*
 * Builds the icon settings screen. Below the header it shows a label, then a preview row holding
 * copies of up to columnCount launcher icons, then a scrolling column with the padding slider,
 * three shape options and the IconSettingsPanel view. buildSettingsView registers this page as the
 * launcher's active dialog and stores items and previewRow in fields. The slider's change handler
 * targets this page and reads previewRow, which only buildSettingsView sets. close and handleBack
 * branch on kind: kind 0 reloads the launcher, and any other kind pops the page on close and only
 * clears overlays on back.
 */
package app.dock;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.base.ActionClickListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.PageLayout;
import app.host.PageHost;
import app.iconshape.IconShapeOptionView;
import app.page.BasePage;
import app.touch.ControlTouchListener;
import app.ui.theme.ItemClickListener;
import h4.ActivityResultHandler;
import settings.IconSettingsPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Icon padding settings page with a one-row preview of real icons above a size slider and the
 * icon shape options (shapeOptions; ItemClickListener mode 2). kind selects how hide and back
 * behave; kind 1 is the city list of the world clock (TimezoneSelectListener), which keeps its
 * zones, list view, adapter and layout manager here.
 */
public final class IconSettingsPage extends BasePage implements PageHost {
    /**
     * The preview's WidgetConfig list, with exactly columnCount entries after buildSettingsView
     * when columnCount is positive.
     */
    public Object items;
    public final int kind;
    /**
     * Holds the IconShapeOptionView views in shape order, so entry n is shape n.
     */
    public Object shapeOptions;
    /**
     * The DockLayout preview; IconSizeSlider.setValue reaches it through the change handler to
     * invalidate its icons.
     */
    public Object previewRow;
    public Object listView = null;
    public Object listAdapter;
    public Object cities;
    public Object layoutManager;
    /**
     * The slider column's offset in its scroll view: none, the column above already starts below
     * the header.
     */
    public int contentTop;

    public IconSettingsPage(int kind) {
        // Fixed for the page's life; close and handleBack both branch on it.
        this.kind = kind;
        // With kind 1, shapeOptions stays null.
        if (kind == 1) return;
        shapeOptions = new ArrayList<>();
    }

    /**
     * Returns rootView after adding two children: root, which stacks the content panel and the
     * scroll holder, and bottomSection, which is added later and so lies over root's top band.
     */
    public final View buildSettingsView() {
        // init is called before launcher, rootView, backButton and the bar heights are read below.
        init();
        Launcher activity = launcher;

        Launcher.sharedLock.getClass();
        // This page becomes the launcher's active dialog before any view is built.
        Launcher.instance.activeDialog = this;

        LinearLayout root = new LinearLayout(activity);
        m_2.m(-1, -1, root, 1);
        // The top padding of statusBarHeight + headerHeight keeps all of root's content below the
        // status bar and header band.
        root.setPadding(0, statusBarHeight + headerHeight, 0, 0);
        rootView.addView(root);

        setTitle(activity.getResources().getString(R.string.iconSetting));
        backButton.setOnClickListener(new ActionClickListener(this, 18));

        LinearLayout contentPanel = new LinearLayout(activity);
        contentPanel.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        contentPanel.setOrientation(1);
        contentPanel.setPadding(0, 0, 0, LauncherUtils.dpToPixels(5.0F));
        // -12303292 is 0xFF444444, an opaque dark grey behind the label and the preview row.
        contentPanel.setBackgroundColor(-12303292);
        root.addView(contentPanel);

        // rowHeight (40dp) sizes the label and also feeds bottomSection's height at the end.
        int rowHeight = LauncherUtils.dpToPixels(40.0F);
        TextView instructionText = new TextView(activity);
        instructionText.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight));
        contentPanel.addView(instructionText);
        instructionText.setTextSize(14.0F);
        instructionText.setGravity(Gravity.CENTER);
        instructionText.setTextColor(-1);
        m_2.q(activity, R.string.icons_preview, instructionText);

        Launcher instance = Launcher.instance;
        instance.getClass();
        List<WidgetConfig> gridItems = new ArrayList<>();
        // gridItemCount always equals gridItems.size(), so each copy or placeholder gets the next
        // cellX in the single row 0.
        int gridItemCount = 0;

        // Collects the existing icons for the preview, then fills up to the column count with placeholders
        collect:
        {
            // Dock icons come first, then page icons in page order; only AppIconView children
            // count, and any other child is skipped.
            if (instance.dockView != null) {
                for (int index = 0; index < instance.dockView.getChildCount(); index++) {
                    View child = instance.dockView.getChildAt(index);
                    if (child instanceof AppIconView) {
                        if (gridItems.size() >= instance.columnCount) {
                            // break collect leaves both loops and the placeholder fill at once; at
                            // that point the row already holds columnCount items.
                            break collect;
                        }
                        // The preview takes a copy, so the icon's own item keeps its cell and place.
                        WidgetConfig item = ((AppIconView) child).getItem();
                        WidgetConfig config = WidgetConfig.create(item.getLaunchData(), item.type, item.bgColor);
                        config.label = item.label;
                        config.cellX = gridItemCount;
                        config.cellY = 0;
                        gridItems.add(config);
                        gridItemCount++;
                    }
                }
            }

            for (int page = 0; page < instance.desktopPager.getPageViewList().size(); page++) {
                for (int child = 0; child < ((PageLayout) instance.desktopPager.getPageViewList().get(page)).getChildCount(); child++) {
                    View view = ((PageLayout) instance.desktopPager.getPageViewList().get(page)).getChildAt(child);
                    if (view instanceof AppIconView) {
                        if (gridItems.size() >= instance.columnCount) {
                            break collect;
                        }
                        WidgetConfig item = ((AppIconView) view).getItem();
                        WidgetConfig config = WidgetConfig.create(item.getLaunchData(), item.type, item.bgColor);
                        config.label = item.label;
                        config.cellX = gridItemCount;
                        config.cellY = 0;
                        gridItems.add(config);
                        gridItemCount++;
                    }
                }
            }

            // Example: columnCount 5, two dock icons and one page icon give copies at cellX 0 to
            // 2, then type-7 placeholders fill cellX 3 and 4.
            while (gridItems.size() < instance.columnCount) {
                WidgetConfig spacerConfig = new WidgetConfig();
                spacerConfig.type = 7;
                spacerConfig.cellX = gridItemCount;
                spacerConfig.cellY = 0;
                spacerConfig.label = "Launcher Settings";
                gridItems.add(spacerConfig);
                gridItemCount++;
            }
        }
        items = gridItems;

        // Its height, sideMargin/2 + cellHeight, is reused in bottomSection's height so the
        // overlay spans the preview.
        previewRow = new DockLayout(activity);
        Launcher.sharedLock.getClass();
        ((DockLayout) previewRow).setLayoutParams(
            new ViewGroup.LayoutParams(-1,
                instance.sideMargin / 2 + instance.cellHeight));
        contentPanel.addView((DockLayout) previewRow);
        ((DockLayout) previewRow).fillLayout(Launcher.instance.getColumnCount(),
            Launcher.instance.sideMargin / 2,
            Launcher.instance.sideMargin / 2,
            Launcher.instance.screenWidth,
            (List) items);

        // Scrollable container for the settings controls
        LinearLayout scrollHolder = new LinearLayout(activity);
        // The holder is screenWidth wide and -1 (match parent) tall, filling the height left below
        // the content panel.
        scrollHolder.setLayoutParams(
            new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));
        scrollHolder.setOrientation(1);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        scrollHolder.addView(scrollView);

        LinearLayout scrollContent = new LinearLayout(activity);
        scrollContent.setLayoutParams(
            new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));
        scrollContent.setY(contentTop);
        scrollContent.setOrientation(1);
        scrollView.addView(scrollContent);

        int horizontalPadding = LauncherUtils.dpToPixels(20.0F);
        // sliderWidth is the screen width minus 20dp on each side; e.g. 1080px at density 3 gives
        // 1080 - 120 = 960.
        int sliderWidth = Launcher.instance.screenWidth - horizontalPadding * 2;


        // IconSizeSlider's constructor assigns nothing, so its paints, trackRect and appContext
        // must all be set here before its first onDraw, which reads every one of them.
        IconSizeSlider sizeSlider = new IconSizeSlider(activity);
        sizeSlider.value = 0.0F;
        // Without this a plain View subclass skips onDraw.
        sizeSlider.setWillNotDraw(false);
        sizeSlider.appContext = activity;
        sizeSlider.linePaint = new Paint(1);
        sizeSlider.linePaint.setColor(-1);
        sizeSlider.linePaint.setStyle(Paint.Style.STROKE);
        sizeSlider.linePaint.setStrokeWidth(3.0F);
        sizeSlider.trackRect = new RectF();
        sizeSlider.labelPaint = new TextPaint(1);
        // Unit 1 is COMPLEX_UNIT_DIP, so the title is 14dp converted to pixels and truncated to an
        // int.
        int labelSize = (int) TypedValue.applyDimension(
            1, 14.0F, sizeSlider.getResources().getDisplayMetrics());
        sizeSlider.labelPaint.setColor(-1);
        sizeSlider.labelPaint.setTextSize(labelSize);
        sizeSlider.labelPaint.setTextAlign(Paint.Align.LEFT);
        sizeSlider.percentPaint = new TextPaint(1);
        int percentSize = (int) TypedValue.applyDimension(
            1, 10.0F, sizeSlider.getResources().getDisplayMetrics());
        sizeSlider.percentPaint.setColor(-1);
        sizeSlider.percentPaint.setTextSize(percentSize);
        sizeSlider.percentPaint.setTextAlign(Paint.Align.CENTER);
        sizeSlider.setOnTouchListener(new ControlTouchListener(activity, sizeSlider, 12));

        // The height is 25% of the width, e.g. 960 wide gives 240 tall.
        RelativeLayout.LayoutParams sliderParams = new RelativeLayout.LayoutParams(
            sliderWidth, sliderWidth * 25 / 100);
        sliderParams.setMargins(horizontalPadding, LauncherUtils.dpToPixels(30), 0, 0);
        // Shows the stored padding without the vibration, preference write or preview redraw that
        // setValue performs.
        sizeSlider.setIconPaddingValue(Launcher.instance.getIconPadding());
        sizeSlider.setLayoutParams(sliderParams);
        scrollContent.addView(sizeSlider);
        // The three shapes of AppIconView.drawShape, the stored one selected.
        LinearLayout shapeRow = new LinearLayout(activity);
        shapeRow.setPadding(horizontalPadding, horizontalPadding, 0, horizontalPadding);
        // Each option is a square of sliderWidth/5, e.g. 192px for 960; the one equal to
        // getIconShapeNumber starts selected, and the listener carries the shape index with mode
        // 2.
        for (int shape = 0; shape < 3; shape++) {
            IconShapeOptionView option = new IconShapeOptionView(activity, shape);
            option.setLayoutParams(new LinearLayout.LayoutParams(sliderWidth / 5, sliderWidth / 5));
            option.setSelected(shape == Launcher.instance.getIconShapeNumber());
            option.setOnClickListener(new ItemClickListener(this, shape, 2));
            ((List) shapeOptions).add(option);
            shapeRow.addView(option);
        }
        scrollContent.addView(shapeRow);
        scrollContent.addView(new IconSettingsPanel().createView());

        // The handler targets this page; setValue casts it back to reach previewRow.
        sizeSlider.setOnIconPaddingChange(new ActivityResultHandler(this, 12));

        root.addView(scrollHolder);

        LinearLayout bottomSection = new LinearLayout(activity);
        Launcher.sharedLock.getClass();
        // Height is 1.2 rows plus the preview height: 1.2 × 40dp = 48dp covers the 40dp label plus
        // the panel's 5dp bottom padding.
        bottomSection.setLayoutParams(
            new LinearLayout.LayoutParams(-1,
                (int) (rowHeight * 1.2F
                    + (instance.sideMargin / 2 + instance.cellHeight))));
        bottomSection.setOrientation(1);
        // Placed at the same top offset as root's padding so it covers the label and preview;
        // being clickable, it consumes taps there before they reach the preview icons beneath.
        bottomSection.setY(statusBarHeight + headerHeight);
        bottomSection.setClickable(true);
        rootView.addView(bottomSection);
        return rootView;
    }

    @Override
    public final boolean close() {
        // Both branches return true. Kind 0 clears overlays, reloads the launcher and shows the
        // banner ad; every other kind only calls popPage.
        switch (kind) {
            case 0 -> {
                LauncherUtils.clearOverlays();
                Launcher.sharedLock.getClass();
                Launcher.instance.reload();
                Launcher.instance.showBannerAd();
                return true;
            }
            default -> {
                Launcher.sharedLock.getClass();
                Launcher.instance.popPage();
                return true;
            }
        }
    }

    @Override
    public final boolean handleBack() {
        // Overlays are cleared for every kind; only kind 0 also reloads the launcher and returns
        // true, while other kinds return false.
        switch (kind) {
            case 0 -> {
                LauncherUtils.clearOverlays();
                Launcher.sharedLock.getClass();
                Launcher.instance.reload();
                return true;
            }
            default -> {
                LauncherUtils.clearOverlays();
                return false;
            }
        }
    }
}
