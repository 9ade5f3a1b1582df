package androidx.activity;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 19: the deferred rebuild after Launcher.reload.
 */
public final class j_2 implements Runnable {
    public final Launcher launcher;
    public final int selector;

    public j_2(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void run() {
        launcher.recreate();
    }
}
