package app.launcher.actions;

import com.elbelix.epicthemeslauncher.Launcher;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads SDK is ready: selector 0 after the plain start, 1 after consent, which also loads the
 * full-screen ad.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final Launcher launcher;
    public final int selector;

    public AdsInitListener(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // adsReady is set before the loads below.
        launcher.adsReady.set(true);
        // The banner sits under the pages, so it is loaded only while a page is shown.
        launcher.showBannerAd();
        // Only the consent path (selector 1) fetches the full-screen ad. The plain start loads
        // just the banner.
        if (selector == 1) {
            launcher.loadInterstitialAd();
        }
    }
}
