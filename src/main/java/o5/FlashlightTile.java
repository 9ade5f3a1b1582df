/*
 * A tap finds the first camera whose characteristics report a flash and sets its torch to the
 * opposite of torchOn. It then flips torchOn and redraws, so the tile shows white while on.
 */
package o5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elbelix.epicthemeslauncher.R;

/**
 * Turns the torch of the first camera with a flash on and off; white while on.
 */
public final class FlashlightTile extends TileView implements View.OnClickListener {
    public final Drawable icon;
    /**
     * Records only what this tile last set. It is not read back from the camera service.
     */
    public boolean torchOn;

    public FlashlightTile(Context context) {
        super(context);
        icon = ContextCompat.getDrawable(context, R.drawable.icon_flashlight);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTile(canvas, torchOn, icon);
    }

    @Override
    public void onClick(View view) {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first camera with a flash is switched. If there is none, the tap does
            // nothing.
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    // setTorchMode runs before the flag flips, so if it throws, torchOn and the
                    // drawing keep their old state.
                    manager.setTorchMode(id, !torchOn);
                    torchOn = !torchOn;
                    invalidate();
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
