/*
 * Builds each tile as a RoundIconView of the item at that position, sized as asked.
 */
package effects;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.effects.IconAdapterBase;
import app.effects.RoundIconView;

/**
 * Effect 10: one flat rounded tile per colour.
 */
public final class MultiColorIconAdapter extends IconAdapterBase {
    @Override
    public View createView(int position, int size) {
        // Same as BackgroundEffectManager's tiles, except the last argument is 0 rather than 13.
        return new RoundIconView(Launcher.instance, items.get(position), size, 0);
    }
}
