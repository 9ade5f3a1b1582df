/*
 * Handles taps on the theme color page, with the action code picking the behavior: 0 closes the
 * page, 1 hides the banner ad and opens a ColorDialog stored in owner.dialog, and any other code
 * dismisses the applied-color overlay.
 */
package themecolor;

import android.view.View;

import colorpicker.ColorDialog;

import com.elbelix.epicthemeslauncher.Launcher;

import launcher.layout.DialogCallback;

import app.launcher.LauncherUtils;

public final class ThemeClickHandler implements View.OnClickListener
{
  public final int action;
  public final ThemeColorPage owner;

  public ThemeClickHandler(ThemeColorPage owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        owner.close();
        break;

      case 1:
        Launcher.instance.hideBannerAd();
        owner.dialog = new ColorDialog(owner.context, -16711936, new DialogCallback(this, 14));
        owner.dialog.dialog.show();
        break;

      default:
        // dismisses the "theme color applied" overlay
        owner.applying = false;
        if (owner.overlayLayout != null) {
          owner.overlayLayout.removeAllViews();
          // Visibility 8 is View.GONE, so the emptied overlay stops taking taps.
          owner.overlayLayout.setVisibility(8);
        }
        LauncherUtils.clearOverlays();
        break;
    }
  }
}
