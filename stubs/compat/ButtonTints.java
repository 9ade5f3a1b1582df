package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/**
 * Stand-in for the compound button tint helper that the app's copy of Material's radio
 * button calls under this name; it hands on to androidx's CompoundButtonCompat.
 */
public final class ButtonTints {
    public static void setTint(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }

    public static ColorStateList getTint(CompoundButton button) {
        return CompoundButtonCompat.getButtonTintList(button);
    }
}
