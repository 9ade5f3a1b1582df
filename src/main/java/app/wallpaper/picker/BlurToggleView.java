/*
 * A horizontal row for the blur choice: a label that takes all spare width and a switch at the
 * end. The owner hands in a listener through setOnBlurEffectChange and sets the state through
 * setBlur.
 */
package app.wallpaper.picker;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.launcher.LauncherUtils;

/**
 * The apply overlay's blur row: its name and a switch.
 */
public final class BlurToggleView extends LinearLayout {
    public final Switch toggle;

    public BlurToggleView(Launcher launcher) {
        super(launcher);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(launcher);
        // A width of 0 with weight 1 lets the label fill whatever the switch leaves, which pushes
        // the switch to the right edge.
        name.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        name.setText(R.string.blur);
        LauncherUtils.styleText(name, 14, launcher.fontSize, n_2.j, launcher.typeface, Typeface.NORMAL);
        addView(name);
        toggle = new Switch(launcher);
        addView(toggle);
    }

    public void setOnBlurEffectChange(CompoundButton.OnCheckedChangeListener listener) {
        toggle.setOnCheckedChangeListener(listener);
    }

    /**
     * A change reaches the listener.
     */
    public void setBlur(boolean blur) {
        // setChecked tells the listener only when the state actually changes, so setting the
        // current value stays silent.
        toggle.setChecked(blur);
    }
}
