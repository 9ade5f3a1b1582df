/*
 * Holds the preset colour codes, six hex digits without '#'; their order is the swatch index that
 * the palette draws and that taps pick from.
 */
package app.colorpicker;

import com.google.android.gms.common.internal.m_2;

import java.util.ArrayList;

public abstract class ColorPresets {

    public static final ArrayList colorCodes = new ArrayList<>();

    static {
        m_2.v(colorCodes, "181818", "ebebeb", "20B2AA", "FFD700");
        m_2.v(colorCodes, "32CD32", "FF4500", "FF69B4", "9370DB");
        colorCodes.add("40E0D0");
        colorCodes.add("4682B4");
    }
}
