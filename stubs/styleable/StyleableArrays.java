package styleable;

import com.elbelix.epicthemeslauncher.R;

/**
 * Stand-in for Material Components' attribute arrays that the app's copy of Material's
 * radio button reads under this name: its button tint, then its flag for the theme's colours.
 */
public final class StyleableArrays {
    public static final int[] RADIO_BUTTON = R.styleable.MaterialRadioButton;
}
