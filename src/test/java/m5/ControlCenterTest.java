package m5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import o5.BrightnessTile;
import o5.VolumeTile;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest {
    /**
     * Opened as the dock button opens it, the control center lays out its tiles; dragging the
     * brightness tile to the top sets full brightness, touching the volume tile halfway sets half
     * the music volume, and back closes it.
     */
    @Test
    public void tilesTakeDragsAndBackCloses() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("is_term_condition_dialog_open", false).commit();
        Launcher launcher = Gates.start(true).get();
        launcher.overlayHolder.addView(launcher.createControlCenter());
        launcher.overlayHolder.setVisibility(View.VISIBLE);
        ShadowLooper.idleMainLooper();
        ControlCenterGrid grid = launcher.controlCenterGrid;
        assertEquals(15, grid.getChildCount());
        BrightnessTile brightness = null;
        VolumeTile volume = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            assertTrue(tile.getWidth() >= grid.cellSize && tile.getHeight() >= grid.cellSize);
            if (tile instanceof BrightnessTile) {
                brightness = (BrightnessTile) tile;
            } else if (tile instanceof VolumeTile) {
                volume = (VolumeTile) tile;
            }
        }
        assertEquals(2 * grid.cellSize + grid.gap, brightness.getHeight());
        touch(brightness, MotionEvent.ACTION_DOWN, brightness.getHeight());
        touch(brightness, MotionEvent.ACTION_MOVE, 0);
        assertEquals(255, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        touch(volume, MotionEvent.ACTION_DOWN, volume.getHeight() / 2);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(Math.round(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2.0F), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        launcher.onBackPressed();
        assertEquals(View.GONE, launcher.overlayHolder.getVisibility());
        assertEquals(0, launcher.overlayHolder.getChildCount());
    }

    private static void touch(View tile, int action, float y) {
        long now = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now, action, tile.getWidth() / 2.0F, y, 0));
    }
}
