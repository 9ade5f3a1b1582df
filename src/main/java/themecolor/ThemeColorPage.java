/*
 * Builds the theme color page, a grid of preset color circles plus a button for more colors, and
 * pushes a chosen color out to the launcher. applyThemeColor stores the color, then notifies each
 * listener group in the launcher's ListCache so the views redraw with it. ApplyColorTask drives
 * that call in the background and reports through overlayLayout, which showOverlay creates once
 * and reuses. The applying flag, set and cleared by ApplyColorTask and ThemeClickHandler, blocks
 * closing the page and back handling while an apply runs.
 */
package themecolor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import colorpicker.ColorDialog;

import host.ColorListItem;
import app.host.PageHost;
import app.page.BasePage;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import java.util.ArrayList;

import app.font.callback.TypefaceRefreshListener;
import app.font.callback.Refreshable;
import app.font.callback.ThemeListener;
import app.font.callback.TypefaceListener;
import app.font.callback.TypefaceUpdateListener;
import app.font.callback.TypefaceReloadListener;

import app.launcher.ListCache;
import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import app.ui.theme.ItemClickListener;

public final class ThemeColorPage extends BasePage implements PageHost
{
  /**
   * Set by ThemeClickHandler action 1; handleBack cancels it when present.
   */
  public ColorDialog dialog;
  public final ArrayList colors = new ArrayList();
  /**
   * True from ApplyColorTask.onPreExecute until its result is handled or the OK button is tapped.
   */
  public boolean applying = false;
  /**
   * Null until the first showOverlay call, then reused for every overlay.
   */
  public RelativeLayout overlayLayout;

  public static void applyThemeColor(ThemeColorPage page, String color) {
    // Stored before any listener runs, so a listener reading themeColor or the preference gets the
    // new value.
    Launcher.instance.themeColor = color;
    AppServices.get().prefs.putString(R.string.pref_key__theme_color, color);
    ListCache cache = Launcher.instance.getListCache();

    // Each listener group may be null and is then skipped; the groups are notified in this fixed
    // order.
    if (cache.minuteListeners != null) {
      for (TypefaceRefreshListener s : (ArrayList<TypefaceRefreshListener>) cache.minuteListeners) s.onReset();
    }
    if (cache.themeListeners != null) {
      for (ThemeListener s : (ArrayList<ThemeListener>) cache.themeListeners) s.onReset();
    }
    if (cache.dateListeners != null) {
      for (TypefaceUpdateListener s : (ArrayList<TypefaceUpdateListener>) cache.dateListeners) s.onReset();
    }
    if (cache.batteryListeners != null) {
      for (TypefaceListener s : (ArrayList<TypefaceListener>) cache.batteryListeners) s.onReset();
    }
    if (cache.weatherListeners != null) {
      for (TypefaceReloadListener s : (ArrayList<TypefaceReloadListener>) cache.weatherListeners) s.onReset();
    }
    if (cache.extraListeners != null) {
      // Nothing is updated for an entry of this list or of searches; the apply goes on past it.
      for (Object s : cache.extraListeners) {
        m_2.r(s);
      }
    }
    if (cache.themeRefreshListeners != null) {
      for (Refreshable s : (ArrayList<Refreshable>) cache.themeRefreshListeners) s.refresh();
    }
    if (cache.colorStore != null) {
      cache.colorStore.updateColors();
    }

    // Off the UI thread the views are redrawn through postInvalidate.
    View dv = Launcher.instance.dockView;
    if (dv != null) dv.postInvalidate();
    View pi = Launcher.instance.pageIndicator;
    if (pi != null) pi.postInvalidate();

    if (cache.colorListItems != null) {
      for (ColorListItem item : (ArrayList<ColorListItem>) cache.colorListItems) item.updateColors();
    }
    if (cache.auxListeners != null) {
      for (Object item : cache.auxListeners) {
        m_2.r(item);
      }
    }
    if (cache.colorListItem != null) {
      cache.colorListItem.updateColors();
    }

    // a chosen theme color replaces any wallpaper-derived color
    page.prefs.putInt(R.string.pref_key__wallpaper_color_index, -1);
    page.prefs.putString(R.string.pref_key__wallpaper_color, color);

    if (-1 != Launcher.instance.getWallpaperNumber()) {
      DisplayMetrics d = new DisplayMetrics();
      Activity a = page.launcher;
      if (a != null) a.getWindowManager().getDefaultDisplay().getRealMetrics(d);
      int w = d.widthPixels / d.heightPixels;
      int last = Launcher.lastPageCount;
    }
  }

  public final View buildView() {
    init();
    // Registers this page as the launcher's active dialog before any view is built.
    Launcher.instance.activeDialog = this;

    // 35 preset colors, one per cell of the 7 x 5 grid below
    ArrayList clrs = this.colors;
    // The grid below reads indices 0 to 34, so the list must hold at least 35 entries by then or
    // get throws IndexOutOfBoundsException.
    m_2.v(clrs, "FF0000", "FFCD02", "0BD318", "87CEFA");
    m_2.v(clrs, "01FDD7", "FF2D55", "C86EDF", "808000");
    m_2.v(clrs, "E91E63", "F0A30A", "A04000", "647687");
    m_2.v(clrs, "EF4DB6", "b3ffb3", "6A00FF", "A20025");
    m_2.v(clrs, "FFFFFF", "CCCCCC", "76608A", "87794E");
    m_2.v(clrs, "D80073", "6D8764", "825A2C", "4d79ff");
    m_2.v(clrs, "ff6600", "AA00FF", "1BA1E2", "026911");
    m_2.v(clrs, "82305f", "9e8c00", "f5b66e", "d3fc19");
    clrs.add("b0e69a");
    clrs.add("217f8a");
    clrs.add("abe7eb");

    LinearLayout root = new LinearLayout(this.context);
    m_2.m(-1, -1, root, 1);
    // Top padding clears the status bar and the page header.
    root.setPadding(0, this.statusBarHeight + this.headerHeight, 0, 0);
    this.rootView.addView(root);
    setTitle(this.context.getResources().getString(R.string.themeColor));
    this.backButton.setOnClickListener(new ThemeClickHandler(this, 0));

    ScrollView sv = new ScrollView(this.context);
    sv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

    // With a 1080 width and a spacing of 20, inner = 1000; shifting the grid right by two spacings
    // (40) centers it, since (1080 - 1000) / 2 = 40.
    int inner = this.screenWidth - this.spacing * 4;
    LinearLayout grid = new LinearLayout(this.context);
    RelativeLayout.LayoutParams glp = new RelativeLayout.LayoutParams(inner, -2);
    grid.setLayoutParams(glp);
    grid.setX(this.spacing * 2);
    glp.addRule(13);
    grid.setOrientation(LinearLayout.VERTICAL);
    sv.addView(grid);

    // Five cells fill a row, so each cell is 200 square and its circle 200 - 60 = 140.
    int cellSize = inner / 5;
    int idx = 0;
    for (int row = 0; row < 7; row++) {
      LinearLayout r = new LinearLayout(this.context);
      r.setLayoutParams(new LinearLayout.LayoutParams(inner, cellSize));
      grid.addView(r);
      r.setBackgroundColor(0);
      for (int col = 0; col < 5; col++) {
        RelativeLayout cell = new RelativeLayout(this.context);
        cell.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
        cell.setBackgroundColor(0);
        RelativeLayout circle = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(cellSize - this.spacing * 3, cellSize - this.spacing * 3);
        clp.addRule(13);
        circle.setLayoutParams(clp);
        circle.setBackgroundColor(0);
        cell.addView(circle);
        LauncherUtils.setCircleBackground(circle, (String) clrs.get(idx), "000000", this.spacing / 8);
        r.addView(cell);
        // The circle's index into colors goes to the listener, tying each tap to one preset.
        circle.setOnClickListener(new ItemClickListener(this, idx, 3));
        idx++;
      }
    }

    // The button is 60% of the screen wide and shifted right by 15%, leaving equal 15% margins:
    // 648 wide at x = 162 for a 1080 width, and 154 tall.
    int bh = this.screenWidth / 7;
    RelativeLayout more = new RelativeLayout(this.context);
    LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(this.screenWidth * 60 / 100, bh);
    mlp.setMargins(this.spacing / 2, this.spacing * 2, this.spacing / 2, this.spacing);
    more.setLayoutParams(mlp);
    more.setX(this.screenWidth * 15 / 100.0F);
    more.setBackgroundColor(0);
    LauncherUtils.setRoundedGroupBackground(more, "00000000", this.textColor, this.spacing / 4, 5);

    TextView tv = new TextView(this.context);
    RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(-1, bh);
    tlp.addRule(13);
    tv.setLayoutParams(tlp);
    tv.setText(this.context.getResources().getString(R.string.more) + " " + this.context.getResources().getString(R.string.themeColor));
    tv.setGravity(17);
    tv.setPadding(10, 10, 10, 10);
    LauncherUtils.styleText(tv, 16, this.textSizeOffset, this.textColor, this.typeface, Typeface.NORMAL);
    more.addView(tv);
    tv.setOnClickListener(new ThemeClickHandler(this, 1));
    grid.addView(more);

    root.addView(sv);
    return this.rootView;
  }

  @Override
  public final boolean handleBack() {
    // A shown color dialog is cancelled first, whatever the applying state.
    if (this.dialog != null) this.dialog.dialog.cancel();
    // While applying, true is returned without clearing overlays, so the progress overlay stays.
    if (this.applying) return true;
    LauncherUtils.clearOverlays();
    return false;
  }

  @Override
  public final boolean close() {
    // Always returns true; the page is only popped when no apply is running.
    if (!this.applying) {
      Launcher.instance.popPage();
    }
    return true;
  }

  /**
   * Shows a view over the page, on a dimmed layer that takes the page's taps.
   */
  public final void showOverlay(View view) {
    // The layer is created once, fills the page, is drawn in half-transparent black and is
    // clickable so taps do not reach the page below.
    if (this.overlayLayout == null) {
      this.overlayLayout = new RelativeLayout(this.context);
      this.overlayLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      this.overlayLayout.setBackgroundColor(Color.parseColor("#80000000"));
      this.overlayLayout.setClickable(true);
      this.rootView.addView(this.overlayLayout);
    }
    // Emptying the layer first means it holds only the newest view.
    this.overlayLayout.removeAllViews();
    this.overlayLayout.addView(view);
    this.overlayLayout.setVisibility(View.VISIBLE);
  }
}
