package androidx.fragment.app;

import androidx.core.os.CancellationSignal;

/**
 * A special effect of a fragment operation, started with its signal; complete() ends it.
 */
public final class FragmentSpecialEffect {
    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public FragmentSpecialEffect(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    /**
     * Ends the effect by giving the operation back the same signal the effect was started with.
     */
    public void complete() {
        operation.completeSpecialEffect(signal);
    }
}
