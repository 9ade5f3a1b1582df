package androidx.fragment.app;

import androidx.core.os.CancellationSignal;

/**
 * A special effect of a fragment operation, started with its signal; c() marks it complete.
 */
public final class d1_2 {
    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public d1_2(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    public void c() {
        operation.completeSpecialEffect(signal);
    }
}
