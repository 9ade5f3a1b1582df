package app.launcher.actions;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Places the home screen between the system bars once their sizes are known, and hears when
 * the consent step ends.
 */
public final class ConsentCallback implements OnApplyWindowInsetsListener {
    public final Launcher launcher;

    public ConsentCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * The consent step ended.
     */
    public void onConsentGathered() {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
