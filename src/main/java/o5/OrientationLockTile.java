package o5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elbelix.epicthemeslauncher.R;

/**
 * Locks and unlocks the screen rotation; white while locked.
 */
public final class OrientationLockTile extends TileView implements View.OnClickListener {
    public final Drawable icon;

    public OrientationLockTile(Context context) {
        super(context);
        icon = ContextCompat.getDrawable(context, R.drawable.icon_rotation_lock);
        setOnClickListener(this);
    }

    public boolean isLocked() {
        // ACCELEROMETER_ROTATION 0 means auto-rotate is off, shown as locked; a missing value also
        // counts as locked.
        return Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTile(canvas, isLocked(), icon);
    }

    /**
     * Without the permission to change system settings, the tap asks for it, as the brightness
     * tile does.
     */
    @Override
    public void onClick(View view) {
        // putInt needs this permission and throws SecurityException without it.
        if (Settings.System.canWrite(getContext())) {
            // Writes the opposite state: 1 unlocks a locked screen, 0 locks it.
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, isLocked() ? 1 : 0);
            invalidate();
        } else {
            new e.SettingsClickListener(getContext(), 5).onClick(view);
        }
    }
}
