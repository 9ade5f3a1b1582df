package launcher.layout;

import com.elbelix.epicthemeslauncher.Launcher;

import colorpicker.ColorDialog;
import themecolor.ApplyColorTask;
import themecolor.ThemeClickHandler;

/**
 * The colour dialog's callback; the selector tells whose dialog. 14: the theme colour page's free
 * colour, which is applied as the theme colour.
 */
public final class DialogCallback implements ColorDialog.Listener {
    public final Object target;
    public final int selector;

    public DialogCallback(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onOk(ColorDialog dialog, int color) {
        switch (selector) {
            case 14:
                new ApplyColorTask(((ThemeClickHandler) target).owner, String.format("%06X", color & 0xFFFFFF)).execute(new Void[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(ColorDialog dialog) {
        switch (selector) {
            case 14:
                // The page hid the banner for the dialog.
                Launcher.instance.showBannerAd();
                break;
            default:
                break;
        }
    }
}
