package constraints;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): tells its callback each new value of the device state its work waits
 * for.
 */
public final class ConstraintController {
    public final Callback callback;
    public Object currentValue;

    public ConstraintController(Callback callback) {
        this.callback = callback;
    }

    public void updateCallback(Callback callback, Object currentValue) {
        if (callback != null) {
            callback.onConstraintChanged(currentValue);
        }
    }

    public interface Callback {
        void onConstraintChanged(Object value);
    }
}
