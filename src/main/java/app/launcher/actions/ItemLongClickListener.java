package app.launcher.actions;

import android.view.View;

import y5.HomeOverlay;

/**
 * Selector 4: a long press on a folder's title starts renaming it.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final HomeOverlay overlay;
    public final int selector;

    public ItemLongClickListener(HomeOverlay overlay, int selector) {
        this.overlay = overlay;
        this.selector = selector;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
