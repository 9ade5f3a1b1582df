/*
 * Drives the launcher's control center as a user would. It mounts the panel in the overlay holder
 * and inspects the grid's tiles. It then sends synthetic touches and clicks, and checks the screen
 * brightness, music volume and started activities they change. The order matters: the terms flag
 * is cleared before the launcher starts, and the main looper is idled before tile sizes or touch
 * positions are read.
 */
package m5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.MediaStore;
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

import java.util.ArrayList;
import java.util.Arrays;

import o5.BrightnessTile;
import o5.ShortcutTile;
import o5.VolumeTile;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest {
    /**
     * Opened as the dock button opens it, the control center lays out its tiles; dragging the
     * brightness tile to the top sets full brightness, touching the volume tile halfway sets half
     * the music volume, a tap on a shortcut tile opens its settings page or app, and back closes it.
     */
    @Test
    public void tilesTakeDragsAndBackCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // The terms-dialog flag is committed to the default preferences file before the launcher
        // starts, so startup continues past that dialog.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("is_term_condition_dialog_open", false).commit();
        Launcher launcher = Gates.start(true).get();
        launcher.overlayHolder.addView(launcher.createControlCenter());
        launcher.overlayHolder.setVisibility(View.VISIBLE);
        // Idling runs the pending layout pass so every tile has its size before the size check
        // below.
        ShadowLooper.idleMainLooper();
        ControlCenterGrid grid = launcher.controlCenterGrid;
        assertEquals(15, grid.getChildCount());
        BrightnessTile brightness = null;
        VolumeTile volume = null;
        ArrayList<String> opened = new ArrayList<>();
        // Each shortcut tile is clicked as it is met, so the collected actions follow the grid's
        // child order; the brightness and volume tiles are only kept for the touch checks later.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            assertTrue(tile.getWidth() >= grid.cellSize && tile.getHeight() >= grid.cellSize);
            if (tile instanceof BrightnessTile) {
                brightness = (BrightnessTile) tile;
            } else if (tile instanceof VolumeTile) {
                volume = (VolumeTile) tile;
            } else if (tile instanceof ShortcutTile) {
                tile.performClick();
                opened.add(shadowOf(launcher).getNextStartedActivity().getAction());
            }
        }
        assertEquals(Arrays.asList(Settings.ACTION_SOUND_SETTINGS, Settings.ACTION_DISPLAY_SETTINGS, Settings.ACTION_WIFI_SETTINGS,
                Settings.ACTION_BLUETOOTH_SETTINGS, Intent.ACTION_MAIN, MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
                Settings.ACTION_SETTINGS), opened);
        // The brightness tile spans two cells plus the gap between them; for example, a cellSize
        // of 100 and a gap of 10 give a height of 210.
        assertEquals(2 * grid.cellSize + grid.gap, brightness.getHeight());
        // A press at the bottom edge followed by a move to y 0 drags across the whole tile, which
        // gives the top brightness value of 255.
        touch(brightness, MotionEvent.ACTION_DOWN, brightness.getHeight());
        touch(brightness, MotionEvent.ACTION_MOVE, 0);
        assertEquals(255, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        touch(volume, MotionEvent.ACTION_DOWN, volume.getHeight() / 2);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A touch at half the height sets half the maximum, rounded; for example, a maximum of 15
        // gives round(7.5) = 8.
        assertEquals(Math.round(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2.0F), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        launcher.onBackPressed();
        assertEquals(View.GONE, launcher.overlayHolder.getVisibility());
        // Back both hides the overlay and removes the control center from it.
        assertEquals(0, launcher.overlayHolder.getChildCount());
    }

    /**
     * Sends one touch at the tile's horizontal centre and the given y, with both event times set
     * to the current uptime.
     */
    private static void touch(View tile, int action, float y) {
        long now = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now, action, tile.getWidth() / 2.0F, y, 0));
    }
}
