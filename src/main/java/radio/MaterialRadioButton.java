/*
 * Radio button that reads a tint and a theme-colour flag from styled attributes. When the flag is
 * set and no tint was given, it tints itself with a four-state list built from theme colour
 * attributes. The list is built on first use, cached in materialTintList and applied from
 * onAttachedToWindow or setUseMaterialThemeColors.
 */
package radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import app.collections.SharedStatics;
import com.google.android.gms.common.internal.n_2;
import com.elbelix.epicthemeslauncher.R;

import styling.StyledAttributes;

public final class MaterialRadioButton extends AppCompatRadioButton {

    public boolean useMaterialThemeColors;
    public ColorStateList materialTintList;
    /**
     * Rows are matched in order and line up by index with materialColorsArray: enabled checked,
     * enabled unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] ENABLED_STATES =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                overlay.ThemedContext.wrap(context, attrs, R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);
        // Switches to the context that was passed to super, so attributes are read from it rather
        // than from the caller's context.
        context = getContext();

        TypedArray attribs =
                StyledAttributes.obtain(
                        context,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Index 0 holds the button tint and index 1 the theme-colour flag. A tint set here makes
        // onAttachedToWindow skip the theme colours.
        if (attribs.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this,
                    SharedStatics.getColorStateList(context, attribs,
                            0));
        }

        useMaterialThemeColors = attribs.getBoolean(1, false);

        // The TypedArray must not be used after recycle.
        attribs.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once, so the colours are those of the theme when first requested.
        if (materialTintList == null) {
            int control = n_2.getThemeColor(R.attr.colorControlActivated, this);

            int on_surface = n_2.getThemeColor(R.attr.colorOnSurface, this);

            int surface = n_2.getThemeColor(R.attr.colorSurface, this);

            int[] materialColorsArray = new int[4];

            // Enabled-and-checked takes colorControlActivated at factor 1, and the other states
            // take colorOnSurface at 0.54 or 0.38. Each is passed with colorSurface to n_2.layer.
            materialColorsArray[0] = n_2.layer(1F, surface, control);
            materialColorsArray[1] = n_2.layer(0.54F, surface, on_surface);
            materialColorsArray[2] = n_2.layer(0.38F, surface, on_surface);
            materialColorsArray[3] = n_2.layer(0.38F, surface, on_surface);

            materialTintList = new ColorStateList(ENABLED_STATES, materialColorsArray);
        }
        return materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors_) {
        useMaterialThemeColors = useMaterialThemeColors_;

        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one set from attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
