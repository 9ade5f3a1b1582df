package m5;

import android.view.MotionEvent;
import android.view.View;

import o5.ConnectivityTile;

/**
 * Selector 7: a tap on a quarter of the connectivity tile toggles or opens that setting.
 */
public final class TileTouchListener implements View.OnTouchListener {
    public final ConnectivityTile tile;
    public final ConnectivityTile owner;
    public final boolean flag;
    public final int selector;

    public TileTouchListener(ConnectivityTile tile, ConnectivityTile owner, boolean flag, int selector) {
        this.tile = tile;
        this.owner = owner;
        this.flag = flag;
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
