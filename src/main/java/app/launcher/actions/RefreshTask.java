package app.launcher.actions;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Redraws the items of the desktop page in view (clocks and dates change with time), then comes
 * again at the start of the next minute. onResume runs it; onPause takes it off mainHandler.
 */
public final class RefreshTask implements Runnable {
    public final Launcher launcher;

    public RefreshTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Drops any copy already queued, so runs never pile up.
        Launcher.mainHandler.removeCallbacks(this);
        PageLayout page = launcher.desktopPager.getCurrentPageView();
        if (page != null) {
            for (int i = 0; i < page.getChildCount(); i++) {
                page.getChildAt(i).invalidate();
            }
        }
        // Delay to the next whole minute: at 12345 ms past the minute, 60000 − 12345 = 47655 ms.
        Launcher.mainHandler.postDelayed(this, 60000L - System.currentTimeMillis() % 60000L);
    }
}
