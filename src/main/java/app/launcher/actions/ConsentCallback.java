package app.launcher.actions;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.elbelix.epicthemeslauncher.Launcher;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.launcher.LauncherUtils;
import h4.ActivityResultHandler;

/**
 * Places the home screen between the system bars once their sizes are known, and hears when
 * the consent step ends, or the privacy options form that the settings open is closed.
 */
public final class ConsentCallback implements OnApplyWindowInsetsListener, ConsentForm.OnConsentFormDismissedListener {
    public final Launcher launcher;

    public ConsentCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Reads the static Launcher.instance, which must be set before this is built.
     */
    public ConsentCallback() {
        this(Launcher.instance);
    }

    /**
     * The consent step ended: once consent allows ads, the ads SDK starts, at most once.
     */
    public void onConsentGathered() {
        ActivityResultHandler helper = launcher.consentHelper;
        // getAndSet starts the SDK once, even when the form is dismissed again. With a null helper
        // or no consent, nothing starts and a later call may start it.
        if (helper != null && ((ConsentInformation) helper.target).canRequestAds() && !launcher.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(launcher, new AdsInitListener(launcher, 1));
        }
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        onConsentGathered();
    }

    /**
     * The grid's rows depend on the bars, so the pages, the dock and the widget page are filled
     * the first time the bars are known.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Both are in pixels and are stored before placeHomeScreen, so the layout uses the current
        // bars.
        launcher.statusBarHeight = bars.top;
        launcher.navBarHeight = bars.bottom;
        LauncherUtils.placeHomeScreen();
        // An empty page list means nothing is loaded yet. Later inset changes only re-place the
        // screen and keep the pages.
        if (launcher.desktopPager.getPageViewList().isEmpty()) {
            launcher.desktopPager.loadPages(launcher.desktopList);
            if (launcher.dockView != null) {
                // The dock and widget page may be absent, and each is filled only when present.
                launcher.dockView.fillLayout(launcher.columnCount, launcher.gridOffset, launcher.gridOffset, launcher.screenWidth,
                        launcher.dockList);
            }
            if (launcher.widgetLayout != null) {
                launcher.widgetLayout.loadItems(launcher.widgetList);
            }
        }
        // Returned unconsumed, so child views still receive the insets.
        return insets;
    }
}
