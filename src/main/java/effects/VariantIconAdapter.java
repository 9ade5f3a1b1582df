package effects;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.effects.IconAdapterBase;
import app.effects.IconView;

/**
 * Effects 9 (variant 0, plain round tiles) and 8 (variant 1, shaded round tiles), each in a dark
 * and a light style.
 */
public final class VariantIconAdapter extends IconAdapterBase {
    public final int variant;

    public VariantIconAdapter(int variant) {
        this.variant = variant;
        // Dark style. The light style below lists the same colours with its first two swapped.
        addStyle(new String[] {"000000", "FFFFFF"}, new String[][] {{"FF1493", "00FFFF"}}, 1, "696969");
        addStyle(new String[] {"FFFFFF", "000000"}, new String[][] {{"FF1493", "00FFFF"}}, 1, "696969");
        // Variant 0 gives 9; any other variant gives 8.
        typeId = variant == 0 ? 9 : 8;
    }

    @Override
    public View createView(int position, int size) {
        return new IconView(Launcher.instance, items.get(position), size, variant == 0 ? 2 : 16);
    }
}
