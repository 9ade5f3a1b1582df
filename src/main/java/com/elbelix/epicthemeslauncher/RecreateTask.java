/*
 * Calls recreate on the launcher it holds when run; the selector is kept in a field, but run does
 * not read it.
 */
package com.elbelix.epicthemeslauncher;

/**
 * Selector 19: the deferred rebuild after Launcher.reload.
 */
public final class RecreateTask implements Runnable {
    public final Launcher launcher;
    public final int selector;

    public RecreateTask(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void run() {
        launcher.recreate();
    }
}
