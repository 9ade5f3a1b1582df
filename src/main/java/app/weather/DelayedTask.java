package app.weather;

import app.launcher.PeriodicTaskState;

/**
 * Sets a tap count back to 0.
 */
public final class DelayedTask implements Runnable {
    public final PeriodicTaskState state;

    public DelayedTask(PeriodicTaskState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.count = 0;
    }
}
