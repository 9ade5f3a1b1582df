package v5;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The terms dialog's links: selector 0 the terms and conditions, 1 the privacy policy.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final int selector;

    public LinkClickListener(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
    }
}
