package app.launcher.actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import y5.HomeOverlay;

/**
 * Selector 4: a long press on a folder's title starts renaming it: the title gives way to the
 * editor, filled with the name, focused and with the keyboard open.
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
        // GONE, not INVISIBLE, so the editor takes the title's place.
        overlay.titleView.setVisibility(View.GONE);
        overlay.titleEditor.setVisibility(View.VISIBLE);
        overlay.titleInput.setText(overlay.folderName);
        // Focus comes first because showSoftInput does nothing for a view without focus.
        overlay.titleInput.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(overlay.titleInput, 0);
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
