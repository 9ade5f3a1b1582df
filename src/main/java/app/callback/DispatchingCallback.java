package app.callback;

import com.elbelix.epicthemeslauncher.Launcher;

import app.ui.theme.DockFolderColorFragment;
import app.ui.theme.ItemClickListener;
import colorpicker.ColorDialog;

/**
 * The colour dialog's callback; the selector tells whose dialog. 9: the dock and folder colour
 * page's free colour, shown on its previews.
 */
public final class DispatchingCallback implements ColorDialog.Listener {
    public final Object target;
    public final int selector;

    public DispatchingCallback(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onOk(String hex) {
        switch (selector) {
            case 9: {
                // target must be an ItemClickListener whose own target is the fragment; both casts
                // must hold.
                DockFolderColorFragment fragment = (DockFolderColorFragment) ((ItemClickListener) target).target;
                // The hex is stored on the fragment before either preview takes it, so both
                // previews show the same value.
                fragment.colorHex = hex;
                fragment.dockPreview.setBgColor(fragment.colorHex);
                fragment.folderPreview.setBgColor(fragment.colorHex);
                // The banner comes back once the colour is taken.
                Launcher.instance.showBannerAd();
                break;
            }
            default:
                break;
        }
    }
}
