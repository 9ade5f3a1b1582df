package app.weather;

import app.launcher.TapCounter;

/**
 * Sets a tap count back to 0.
 */
public final class DelayedTask implements Runnable {
    public final TapCounter state;

    public DelayedTask(TapCounter state) {
        this.state = state;
    }

    @Override
    public void run() {
        // The next tap counts from 0 again.
        state.count = 0;
    }
}
