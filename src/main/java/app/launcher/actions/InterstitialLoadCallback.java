package app.launcher.actions;

import android.util.Log;

import com.elbelix.epicthemeslauncher.Launcher;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hands a loaded full-screen ad to the launcher and ends the load either way.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Launcher launcher;

    public InterstitialLoadCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The launcher holds the ad until it is shown and closed.
        launcher.interstitialAd = ad;
        // Cleared on success and failure alike, so it stays true only while a request is out.
        launcher.interstitialLoading = false;
        // A shown ad is spent: dropping it lets loadInterstitialAd fetch the next one.
        ad.setFullScreenContentCallback(new DismissCallback(launcher));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failure is only logged, and this callback does not retry.
        Log.d("Checkads", "Ads failed to load, code=" + error.getCode() + ", " + error.getMessage());
        launcher.interstitialLoading = false;
    }

    /**
     * Drops the launcher's full-screen ad once it is closed.
     */
    public static final class DismissCallback extends FullScreenContentCallback {
        public final Launcher launcher;

        public DismissCallback(Launcher launcher) {
            this.launcher = launcher;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Only the reference is dropped. The next ad waits for loadInterstitialAd.
            launcher.interstitialAd = null;
        }
    }
}
