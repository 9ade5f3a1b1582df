/*
 * Edits a placed widget's colour and font style. The page swaps a colour palette or a font style
 * view into its container, then applies each change to the preview widget and to the live widget
 * at the item's cell. After a live widget is found and updated, the matching layout is saved. The
 * colour is stored as "#" plus alphaHex plus colorHex, and the palette's alpha slider writes
 * alphaHex and then calls applyColorCode. close also shows the banner ad that opening the colour
 * dialog hides.
 */
package app.colorpicker;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.launcher.LayoutKind;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.page.BasePage;

import app.host.PageHost;

import h4.ActivityResultHandler;

import app.touch.ControlTouchListener;

import widget.BaseWidget;

public final class ThemeEditorPage extends BasePage implements PageHost {

    /**
     * Colour part of the code, joined after alphaHex by ColorPaletteView.setValue.
     */
    public String colorHex;

    public LinearLayout container;

    /**
     * Preview widget; every change is written to its item and redrawn even when no live widget is
     * found.
     */
    public BaseWidget previewView;

    public TabSwitcherView tabView;

    /**
     * Widget being edited; location, cellX and cellY locate its live view.
     */
    public WidgetConfig item;

    /**
     * Two-digit alpha written by the palette's alpha slider.
     */
    public String alphaHex;

    public View spacer;

    /**
     * The preview always redraws. The live widget is looked up by cell, and only when a BaseWidget
     * is found there is its code updated and its layout saved.
     */
    public static void applyColorCode(ThemeEditorPage page, String code) {
        if (!code.equals(page.previewView.item.colorCode))
            page.previewView.item.colorCode = String.valueOf(code);
        page.previewView.invalidate();
        View view;
        // Widget-layout items are looked up in widgetLayout; all others are looked up on whichever
        // desktop page is current.
        if (page.item.location == LayoutKind.Widget) {
            Launcher.sharedLock.getClass();
            view = Launcher.instance.widgetLayout.findViewAt(page.item.cellX, page.item.cellY);
        } else {
            Launcher.sharedLock.getClass();
            view = Launcher.instance.desktopPager.getCurrentPageView().findViewAt(page.item.cellX, page.item.cellY);
        }
        if (view instanceof BaseWidget) {
            BaseWidget widget = (BaseWidget) view;
            if (!code.equals(widget.item.colorCode))
                widget.item.colorCode = String.valueOf(code);
            widget.invalidate();
            Launcher.sharedLock.getClass();
            Launcher launcher = Launcher.instance;
            // Saves only the layout that holds the edited widget.
            if (page.item.location == LayoutKind.Widget) LauncherUtils.saveWidgetLayout(launcher.widgetLayout);
            else LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
        }
    }

    /**
     * Tab 0 builds the palette and tab 1 the font style rows; any other index changes nothing.
     * With screenWidth 1000: margin is 50, width 900, cellSize (900-200)/5=140, and height
     * (550+1400)*40/100=780. Five columns fit per row (lefts 0, 190, 380, 570, 760), giving ten
     * swatches over two rows.
     */
    public final void onTabChanged(LinearLayout layout, int tabIndex) {
        if (tabIndex == 0) {
            Launcher.sharedLock.getClass();
            int screenWidth = Launcher.instance.screenWidth;
            float margin = screenWidth * 0.05F;
            int width = (int) (screenWidth - 2.0F * margin);
            int cellSize = (int) ((width - 4.0F * margin) / 5.0F);

            Launcher activity = this.launcher;
            ColorPaletteView palette = new ColorPaletteView(activity, cellSize, margin);

            int height = (int) (11.0F * margin + cellSize * 10) * 40 / 100;
            palette.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            this.container.setX(margin);

            // The old tab's view is removed before the new one is added; ThemeSettingsApplier
            // passes this same container as layout.
            this.container.removeAllViews();
            layout.addView(palette);

            // The stored colour is preloaded only when colorHex is longer than two characters.
            if (colorHex.length() > 2)
                palette.setColorCode(this.item.colorCode);
            // ColorPaletteView.setValue reads this handler's target as a ThemeEditorPage, so this
            // page is what the alpha slider updates.
            palette.setOnColorSelectListener(new ActivityResultHandler(this, 18));
        } else if (tabIndex == 1) {
            Launcher.sharedLock.getClass();
            int screenWidth = Launcher.instance.screenWidth;
            float margin = screenWidth * 0.05F;
            int width = (int) (screenWidth - 2.0F * margin);

            int paletteHeight = (int) (11.0F * margin + (int) ((width - 4.0F * margin) / 5.0F) * 10);

            Launcher activity = this.launcher;
            FontStyleView fontView = new FontStyleView(activity);
            fontView.selectedIndex = 0;
            fontView.darkLabel = "";
            fontView.lightLabel = "";
            fontView.unit = margin;
            fontView.radius = 0.8F * margin;
            fontView.selectedRadius = fontView.radius * 0.5F;
            Paint paint = new Paint(1);
            fontView.paint = paint;
            paint.setStyle(Paint.Style.FILL);
            new RectF();
            fontView.firstRect = new RectF();
            fontView.secondRect = new RectF();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so labels are 17dp converted to pixels.
            paint.setTextSize((int) TypedValue.applyDimension(1, 17.0F, fontView.getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.LEFT);
            fontView.darkLabel = activity.getResources().getString(R.string.dark_fonts);
            fontView.lightLabel = activity.getResources().getString(R.string.light_fonts);

            fontView.setOnTouchListener(new ControlTouchListener(activity, fontView, 20));
            // With the 1000-pixel example, paletteHeight is 1950 and the font rows get 585 pixels.
            int height = paletteHeight * 30 / 100;
            fontView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

            this.container.setX(margin);

            this.container.removeAllViews();
            layout.addView(fontView);

            // Marks the row stored in the item before the listener is attached.
            fontView.setFontStyle(this.item.fontStyle);
            fontView.setOnFontColorListener(new ThemeSettingsApplier(this));
        }
    }

    @Override
    public final boolean handleBack() {
        // Both handleBack and close clear overlays and return true.
        LauncherUtils.clearOverlays();
        return true;
    }

    @Override
    public final boolean close() {
        LauncherUtils.clearOverlays();
        Launcher.sharedLock.getClass();
        Launcher.instance.showBannerAd();
        return true;
    }
}
