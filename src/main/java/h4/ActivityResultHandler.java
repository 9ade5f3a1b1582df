package h4;

import android.app.Activity;
import android.content.Context;

import com.elbelix.epicthemeslauncher.Launcher;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import android.graphics.Color;

import app.colorpicker.ColorPaletteView;
import app.colorpicker.ColorSelectListener;
import app.colorpicker.ThemeEditorPage;
import app.launcher.actions.ConsentCallback;
import app.ui.theme.DockFolderColorFragment;
import app.wallpaper.picker.DarknessChangeListener;
import app.wallpaper.picker.WallpaperDetailPage;
import colorpicker.ColorDialog;

/**
 * Holds an object for a later step: the consent information of the ads consent step, or the
 * hidden-apps page waiting for the lock screen's answer. Selector 0 is the consent manager;
 * 1 and 2, with a ConsentCallback as target, hear that the consent state was updated and that
 * the consent step is over. 12 hears an icon padding slider (target: the IconSettingsPage, or
 * the effects panel, settings.IconSettingsPanel), 15 the wallpaper darkness slider (target: the
 * WallpaperDetailPage), 16 holds the wallpaper thumbnails' LruCache as target. 18 and 19 hear the
 * widget editor's palette and its colour dialog; 20, with the dock and folder colour page as
 * target, hears its transparency.
 */
public final class ActivityResultHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentForm.OnConsentFormDismissedListener,
        app.dock.OnIconPaddingChangeListener, DarknessChangeListener, ColorSelectListener, ColorDialog.Listener {
    /**
     * One shared handler, reachable from anywhere in the app.
     */
    public static ActivityResultHandler instance;
    public final Object target;
    public final int selector;

    public ActivityResultHandler(Context context) {
        // Selector 0 alone holds the consent information as target.
        target = UserMessagingPlatform.getConsentInformation(context);
        selector = 0;
    }

    public ActivityResultHandler(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    /**
     * Gathers consent: updates the consent state, shows the consent form if one is required,
     * then tells the callback.
     */
    public void start(Activity activity, ConsentCallback callback) {
        ((ConsentInformation) target).requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                new ActivityResultHandler(callback, 1), new ActivityResultHandler(callback, 2));
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The selector-2 handler is told the form was dismissed whether or not a form was needed,
        // and that ends the step.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(((ConsentCallback) target).launcher,
                new ActivityResultHandler(target, 2));
    }

    /**
     * A failed update still ends the consent step, so the launcher doesn't wait on it. The error
     * is not read.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((ConsentCallback) target).onConsentGathered();
    }

    /**
     * Ends the step whether the error is null or not.
     */
    @Override
    public void onConsentFormDismissed(FormError error) {
        ((ConsentCallback) target).onConsentGathered();
    }

    @Override
    public void onDarknessChanged(String hex) {
        // Selectors other than 15 and 20 ignore the slider.
        switch (selector) {
            case 15: {
                // The detail page keeps the darkness for Apply, and its preview shows it.
                WallpaperDetailPage page = (WallpaperDetailPage) target;
                page.darkness = hex;
                // hex must be two digits of alpha. For example, "80" gives #80000000,
                // half-transparent black.
                page.shade.setBackgroundColor(Color.parseColor("#" + hex + "000000"));
                break;
            }
            case 20: {
                DockFolderColorFragment page = (DockFolderColorFragment) target;
                // The previews read alphaHex when drawing, so redrawing them shows it.
                page.alphaHex = hex;
                page.dockPreview.invalidate();
                page.folderPreview.invalidate();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onColorSelected(String code) {
        switch (selector) {
            case 18: {
                ThemeEditorPage page = (ThemeEditorPage) target;
                page.colorHex = code;
                // The colour is six digits after the stored alpha. For example, "FF" and "336699"
                // give "#FF336699".
                ThemeEditorPage.applyColorCode(page, "#" + page.alphaHex + code);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onOk(String hex) {
        switch (selector) {
            case 19: {
                ColorPaletteView palette = (ColorPaletteView) target;
                palette.colorCode = hex;
                // Hands the dialog's colour on as if it had been chosen in the palette.
                palette.colorSelectListener.onColorSelected(palette.colorCode);
                Launcher.instance.showBannerAd();
                break;
            }
            default:
                break;
        }
    }
}
