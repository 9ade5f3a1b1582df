package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The colour picker dialog: a saturation/value square, a hue bar and the colour picked so far.
 * OK hands the colour to the listener as six hex digits (RRGGBB); Cancel, back or a tap outside
 * closes the dialog and shows the banner again, which the opener hid for the dialog.
 */
public final class ColorDialog {
    public interface Listener {
        void onOk(String hex);
    }

    public final AlertDialog dialog;

    public ColorDialog(Context context, int color, Listener listener) {
        // Hue (0-360), saturation and value (0-1) of the colour picked so far; the picker moves them.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // The & 0xFFFFFF drops the alpha byte and %06X pads with zeros, so opaque blue 0xFF0000FF
        // gives "0000FF". OK dismisses without cancelling, so the banner comes back here only on
        // Cancel, back or a tap outside.
        dialog = new AlertDialog.Builder(context)
                .setView(new ColorPickerView(context, hsv))
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(String.format("%06X", Color.HSVToColor(hsv) & 0xFFFFFF)))
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> Launcher.instance.showBannerAd())
                .create();
    }
}
