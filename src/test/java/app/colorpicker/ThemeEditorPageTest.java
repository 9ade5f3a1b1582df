/*
 * Robolectric tests of the widget editor. open starts the launcher and takes a widget from the
 * home page or the widget page. It then wires a ThemeEditorPage by hand: a preview made from a
 * copy of the widget's item, a two-tab switcher, and a container holding the panel for the current
 * tab. The tests tap the palette, the transparency slider, the colour dialog and the font tab.
 * Each change is then checked on the preview, on the live widget's item, and in the stored row
 * that stored reads by the widget's id.
 */
package app.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.connection.ResourceUtils;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.PageLayout;
import app.touch.ControlTouchListener;
import widget.BaseWidget;

/**
 * The widget editor as the popup's "Edit widget" builds it once the integrity check has passed
 * (LauncherActionListener, menu entry 89).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeEditorPageTest {
    private Launcher launcher;
    private ThemeEditorPage editor;
    private BaseWidget widget;

    private void open(boolean onWidgetPage) {
        launcher = Home.start(true, onWidgetPage).get();
        PageLayout page = onWidgetPage ? launcher.widgetLayout : launcher.desktopPager.getCurrentPageView();
        // Walks the children from last to first and keeps overwriting, so widget ends up as the
        // lowest-index BaseWidget. The page must hold at least one.
        for (int i = page.getChildCount() - 1; i >= 0; i--) {
            if (page.getChildAt(i) instanceof BaseWidget) {
                widget = (BaseWidget) page.getChildAt(i);
            }
        }
        WidgetConfig item = widget.item;

        editor = new ThemeEditorPage();
        // The editor starts from opaque black, given as separate colour and alpha hex strings.
        editor.colorHex = "000000";
        editor.alphaHex = "FF";
        editor.init();
        editor.item = item;
        // The copy takes only the type, widget id and span, and the preview draws from it. Because
        // the tests expect both the preview and the live item to change, the editor must write
        // each change to both.
        WidgetConfig copy = new WidgetConfig();
        copy.type = item.type;
        copy.widgetId = item.widgetId;
        copy.spanX = item.spanX;
        copy.spanY = item.spanY;
        launcher.activeDialog = editor;
        LinearLayout layout = new LinearLayout(launcher);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Top padding moves the preview below the header and the status bar.
        layout.setPadding(0, editor.headerHeight + editor.statusBarHeight, 0, 0);
        editor.rootView.addView(layout);
        editor.previewView = ResourceUtils.createWidget(copy.widgetId, launcher, copy, true, false);
        // The preview is sized span × cell size on each axis: a 2×2 widget with 100 px cells gets
        // 200 × 200.
        layout.addView(editor.previewView, new LinearLayout.LayoutParams(launcher.cellWidth * copy.spanX, launcher.cellHeight * copy.spanY));
        TabSwitcherView tabs = new TabSwitcherView(launcher);
        tabs.selectedColor = "#787878";
        tabs.leftLabel = "";
        tabs.rightLabel = "";
        tabs.setWillNotDraw(false);
        tabs.paint = new Paint(1);
        tabs.paint.setTextAlign(Paint.Align.CENTER);
        tabs.leftRect = new RectF();
        tabs.rightRect = new RectF();
        tabs.setOnTouchListener(new ControlTouchListener(launcher, tabs, 19));
        editor.tabView = tabs;
        // The tab row is one eighth of the screen width tall.
        layout.addView(tabs, new LinearLayout.LayoutParams(launcher.screenWidth, launcher.screenWidth / 8));
        tabs.setSelectedTab(0);
        editor.container = new LinearLayout(launcher);
        editor.container.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editor.container);
        // Fills the container with tab 0's panel before the change listener is set, so this first
        // fill does not go through ThemeSettingsApplier.
        editor.onTabChanged(editor.container, 0);
        tabs.setOnTabChangeListener(new ThemeSettingsApplier(editor));
        LauncherUtils.showPage(editor.rootView, "EDIT_WIDGET");
        // Runs the work posted during setup, so the views are ready before a test measures them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 and metaState is 0. A move can be sent on its own, and it
        // follows the last down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private WidgetConfig stored(String table) {
        // The table name is joined into the SQL; the tests pass only "home" or "widget".
        Cursor cursor = Launcher.database.db.rawQuery("SELECT * FROM " + table + " WHERE id = ?", new String[] {widget.item.id});
        cursor.moveToFirst();
        WidgetConfig item = Launcher.database.readItem(cursor);
        cursor.close();
        return item;
    }

    @Test
    public void swatchAndTransparencyRecolourThePreviewAndTheWidget() {
        open(false);
        ColorPaletteView palette = (ColorPaletteView) editor.container.getChildAt(0);
        draw(palette);
        // The third swatch of the first row, below the transparency slider.
        tap(palette, 2 * (palette.cellSize + palette.gap) + palette.cellSize / 2, palette.gap / 2 + palette.cellSize * 1.5F);
        assertEquals("#FF20B2AA", editor.previewView.item.colorCode);
        assertEquals("#FF20B2AA", widget.item.colorCode);
        assertEquals("#FF20B2AA", stored("home").colorCode);

        // Eight tenths along the slider is 80 % ("CC"), right after the tap.
        float margin = palette.dotMargin;
        // The slider runs between a dotMargin on each side. Eight tenths of it gives alpha 0.8 ×
        // 255 = 204, which is 0xCC. y is the slider's dot line.
        touch(palette, MotionEvent.ACTION_MOVE, margin + 0.8F * (palette.getWidth() - 2 * margin), palette.gap + palette.dotRadius);
        assertEquals("#CC20B2AA", editor.previewView.item.colorCode);
        assertEquals("#CC20B2AA", stored("home").colorCode);
    }

    @Test
    public void moreColoursComeFromTheColourDialog() {
        open(false);
        ColorPaletteView palette = (ColorPaletteView) editor.container.getChildAt(0);
        // Below three bands (the slider and two swatch rows) and three gaps: the "more colours"
        // row.
        float moreY = palette.cellSize * 3.5F + palette.gap * 3;
        tap(palette, palette.getWidth() / 2.0F, moreY);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and leaves colorCode at its starting null.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, widget.item.colorCode);

        tap(palette, palette.getWidth() / 2.0F, moreY);
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button accepts the colour the dialog opened with.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog starts at green.
        assertEquals("#FF00FF00", widget.item.colorCode);
        assertEquals("#FF00FF00", editor.previewView.item.colorCode);
    }

    @Test
    public void fontTabRestylesTheWidgetPageWidgetAndBackLeaves() {
        open(true);
        draw(editor.tabView);
        // Tapping the right tab's centre selects tab 1 and swaps the container's panel for
        // FontStyleView.
        tap(editor.tabView, editor.tabView.rightRect.centerX(), editor.tabView.rightRect.centerY());
        assertEquals(1, editor.tabView.selectedTab);
        FontStyleView fonts = (FontStyleView) editor.container.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        draw(fonts);
        // The first font option sets fontStyle 1, which BaseWidget draws as dark. A widget-page
        // widget's row is in the "widget" table.
        tap(fonts, fonts.firstRect.centerX(), fonts.firstRect.centerY());
        assertEquals(1, fonts.selectedIndex);
        assertEquals(1, editor.previewView.item.fontStyle);
        assertEquals(1, widget.item.fontStyle);
        assertEquals(1, stored("widget").fontStyle);

        // Back removes the editor page, leaving fragmentHolder empty.
        launcher.onBackPressed();
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
