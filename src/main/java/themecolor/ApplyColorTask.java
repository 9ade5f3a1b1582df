/*
 * Applies a chosen theme color on an AsyncTask and shows progress, then the result, in the page's
 * overlay. onPreExecute runs first on the UI thread: it builds a progress dialog, shows it through
 * showOverlay and sets page.applying. doInBackground waits, then calls
 * ThemeColorPage.applyThemeColor. onPostExecute clears applying and the overlay, then either
 * builds an OK dialog or clears the overlays at once. Every path ends by showing the banner ad.
 * The applying flag and overlayLayout are shared with ThemeColorPage and ThemeClickHandler, which
 * read and reset them.
 */
package themecolor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;

public final class ApplyColorTask extends AsyncTask
{
  public final ThemeColorPage page;
  public final String color;

  public ApplyColorTask(ThemeColorPage page, String color) {
    this.page = page;
    this.color = color;
  }

  @Override
  public final Object doInBackground(Object[] args) {
    Void[] voids = (Void[]) args;
    // The apply starts only after this one-second pause, so the progress overlay stays up at least
    // that long; an interrupt only cuts the wait short.
    try { Thread.sleep(1000L); } catch (InterruptedException e) { e.printStackTrace(); }
    // A failure is printed and handed to onPostExecute, which still clears the applying flag.
    try { ThemeColorPage.applyThemeColor(this.page, this.color); } catch (Exception e) { e.printStackTrace(); return e; }
    return null;
  }

  @Override
  public final void onPostExecute(Object o) {
    super.onPostExecute(o);
    ThemeColorPage page = this.page;
    int sdk = Build.VERSION.SDK_INT;
    // On SDK 31 and above, or after a failure, no confirmation message is built; the overlay is
    // emptied and cleared right away.
    if (sdk >= 31 || o != null) {
      page.applying = false;
      page.overlayLayout.removeAllViews();
      page.overlayLayout.setVisibility(View.VISIBLE);
      LauncherUtils.clearOverlays();
    } else {
      // shows a "theme color applied" message with an OK button
      page.applying = false;
      page.overlayLayout.removeAllViews();
      page.overlayLayout.setVisibility(View.VISIBLE);
      // Sizes come from screenWidth; with 1080, q = 27, p4 = 108, w = 972, w2 = 486, g = 972 / 8 =
      // 121 and wg = 365.
      ViewGroup root = this.page.overlayLayout;
      String res = this.page.context.getResources().getString(R.string.theme_color_applied);
      int screenWidth = this.page.screenWidth;
      int q = screenWidth / 40;
      int p4 = q * 4;
      int w = screenWidth - p4;
      int w2 = w / 2;
      int g = w / 8;
      int wg = w2 - g;

      RelativeLayout dlg = new RelativeLayout(this.page.context);
      // The dialog is w by w2, 972 by 486 in the example, and rules 14 and 13 center it
      // horizontally and in the parent.
      RelativeLayout.LayoutParams dlgLp = new RelativeLayout.LayoutParams(w, w2);
      dlgLp.addRule(14);
      dlgLp.addRule(13);
      dlg.setLayoutParams(dlgLp);
      dlg.setClickable(true);
      dlg.setBackgroundColor(Color.parseColor("#" + this.page.backgroundColor));
      LauncherUtils.setRoundedGroupBackground(dlg, this.page.backgroundColor, this.page.textColor, this.page.spacing / 5, 0);

      TextView tv = new TextView(this.page.context);
      RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(-1, -2);
      // Side margins of 2q and a top margin of 4q, 54 and 108 at a 1080 width, keep the message
      // off the rounded edge.
      tvLp.setMargins(q * 2, p4, q * 2, q);
      tv.setLayoutParams(tvLp);
      tv.setText(res);
      tv.setGravity(17);
      LauncherUtils.styleText(tv, 16, this.page.textSizeOffset, this.page.textColor, this.page.typeface, Typeface.BOLD);
      tv.setMaxLines(Integer.MAX_VALUE);
      dlg.addView(tv);

      RelativeLayout panel = new RelativeLayout(this.page.context);
      RelativeLayout.LayoutParams panLp = new RelativeLayout.LayoutParams(wg, g);
      panel.setLayoutParams(panLp);
      panLp.addRule(15);
      panel.setBackgroundColor(0);
      // Half the dialog width minus half of wg centers the panel: 486 - 182.5 = 303.5 in the
      // example.
      panel.setX((w / 2.0F) - (wg / 2.0F));
      panel.setY(w2 / 6);
      dlg.addView(panel);

      TextView btn = new TextView(this.page.context);
      btn.setLayoutParams(new RelativeLayout.LayoutParams(wg, g));
      btn.setText(this.page.context.getResources().getString(R.string.ok));
      btn.setGravity(17);
      btn.setBackgroundResource(R.drawable.rounded_corner_green);
      // The button's top is wg minus three spacings, so 365 - 60 = 305 with a spacing of 20.
      btn.setY(wg - (this.page.spacing * 3));
      btn.setX((w / 2.0F) - (wg / 2.0F));
      LauncherUtils.styleText(btn, 15, this.page.textSizeOffset, this.page.textColor, this.page.typeface, Typeface.BOLD);
      dlg.addView(btn);
      // Action 2 reaches the default branch of ThemeClickHandler, which resets applying and hides
      // the overlay.
      btn.setOnClickListener(new ThemeClickHandler(this.page, 2));
      root.addView(dlg);
    }

    // Runs after both branches; ThemeClickHandler action 1 hides the ad again before opening the
    // color dialog.
    Launcher.instance.showBannerAd();
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
    // shows a progress overlay while the color is being applied
    ThemeColorPage page = this.page;
    // With a 1080 width: w = 972, w2 = 486, g = 972 / 5 = 194, so the dialog is 972 by 680.
    int screenWidth = page.screenWidth;
    int q = screenWidth / 40;
    int p4 = q * 4;
    int w = screenWidth - p4;
    int w2 = w / 2;
    int g = w / 5;
    int lastH = w2 + g;

    RelativeLayout dlg = new RelativeLayout(page.context);
    RelativeLayout.LayoutParams dlgLp = new RelativeLayout.LayoutParams(w, lastH);
    dlgLp.addRule(13);
    dlg.setLayoutParams(dlgLp);
    dlg.setClickable(true);
    dlg.setBackgroundColor(Color.parseColor("#" + page.backgroundColor));
    LauncherUtils.setRoundedGroupBackground(dlg, page.backgroundColor, page.textColor, page.spacing / 5, 0);

    ProgressBar pb = new ProgressBar(page.context);
    // The spinner is a sixth of the screen width square and is lifted by half that size, while the
    // label below is lowered by the same half plus one spacing, so the two do not overlap.
    RelativeLayout.LayoutParams pbLp = new RelativeLayout.LayoutParams(page.screenWidth / 6, page.screenWidth / 6);
    pbLp.addRule(13);
    pb.getIndeterminateDrawable().setColorFilter(m_2.h(new StringBuilder("#"), page.textColor), PorterDuff.Mode.MULTIPLY);
    pb.setLayoutParams(pbLp);
    pb.setY(-page.screenWidth / 12.0F);
    dlg.addView(pb);

    TextView tv = new TextView(page.context);
    RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(-1, -2);
    tvLp.addRule(13);
    tv.setLayoutParams(tvLp);
    m_2.q(page.context, R.string.applying_themecolor, tv);
    LauncherUtils.styleText(tv, 16, page.textSizeOffset, page.textColor, page.typeface, Typeface.BOLD);
    tv.setGravity(17);
    tv.setY((page.screenWidth / 12.0F) + page.spacing);
    dlg.addView(tv);

    page.showOverlay(dlg);
    // Set after the overlay is shown; while it is true, close() will not pop the page and
    // handleBack() reports true.
    page.applying = true;
  }
}
