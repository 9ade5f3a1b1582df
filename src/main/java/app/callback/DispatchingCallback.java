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
    public void onOk(ColorDialog dialog, int color) {
        switch (selector) {
            case 9: {
                DockFolderColorFragment fragment = (DockFolderColorFragment) ((ItemClickListener) target).target;
                fragment.colorHex = String.format("%06X", color & 0xFFFFFF);
                fragment.dockPreview.setBgColor(fragment.colorHex);
                fragment.folderPreview.setBgColor(fragment.colorHex);
                Launcher.instance.showBannerAd();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCancel(ColorDialog dialog) {
        switch (selector) {
            case 9:
                // The page hid the banner for the dialog.
                Launcher.instance.showBannerAd();
                break;
            default:
                break;
        }
    }
}
