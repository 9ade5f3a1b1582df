package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

/**
 * The colour picker dialog: a saturation/value square, a hue bar and the colour picked so far.
 * OK hands the colour, opaque, to the listener; Cancel, back or a tap outside closes the dialog
 * and tells the listener.
 */
public final class ColorDialog {
    public interface Listener {
        void onOk(ColorDialog dialog, int color);

        void onCancel(ColorDialog dialog);
    }

    public final AlertDialog dialog;

    public ColorDialog(Context context, int color, Listener listener) {
        // Hue (0-360), saturation and value (0-1) of the colour picked so far; the picker moves them.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        dialog = new AlertDialog.Builder(context)
                .setView(new ColorPickerView(context, hsv))
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, Color.HSVToColor(hsv)))
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }
}
