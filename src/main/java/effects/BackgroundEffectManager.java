package effects;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.effects.IconAdapterBase;
import app.effects.RoundIconView;

/**
 * Effect 7: a rounded tile with a gradient background layer and an inner square in colors[1].
 */
public final class BackgroundEffectManager extends IconAdapterBase {
    @Override
    public View createView(int position, int size) {
        // The same tile class as effect 10, differing only in the last argument.
        return new RoundIconView(Launcher.instance, items.get(position), size, 13);
    }
}
