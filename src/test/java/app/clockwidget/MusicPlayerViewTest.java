/*
 * A Robolectric run of the music widget from end to end. A stub provider under the "media"
 * authority serves three songs. The shadow media player gives songs 1 and 2 a length of 100000 ms
 * and makes song 3 throw IOException. A saved theme preference puts the widget on the first page.
 * The test then taps the widget's drawn bounds to walk through the permission request, the song
 * list, play and pause, seeking, skipping to an unreadable song and edit mode. Last, it checks
 * that detaching and reattaching the widget removes and restores its controller listener.
 */
package app.clockwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import app.launcher.AppServices;
import app.launcher.actions.PageLayout;
import d6.MusicController;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerViewTest {
    /**
     * The device's media store with three songs.
     */
    public static final class Songs extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Builds the cursor from the caller's projection, and each row gives three values (id,
            // title, artist) in that order. The query must therefore ask for exactly three columns
            // in that order, or addRow throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{1L, "Alpha", "Ann"});
            cursor.addRow(new Object[]{2L, "Beta", "Bob"});
            cursor.addRow(new Object[]{3L, "Gamma", "Gil"});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void tap(MusicPlayerView view, RectF target) {
        // Taps the centre of the target rectangle.
        Pages.tap(view, target.centerX(), target.centerY());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void theWidgetAsksForTheSongsThenPlaysPausesAndSkipsThem() {
        // "media" is the MediaStore authority, so the widget's song query reaches this stub.
        Robolectric.buildContentProvider(Songs.class).create("media");
        for (long id = 1; id <= 3; id++) {
            DataSource song = DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));
            if (id < 3) {
                // A duration of 100000 ms and no preparation delay.
                ShadowMediaPlayer.addMediaInfo(song, new ShadowMediaPlayer.MediaInfo(100000, 0));
            } else {
                ShadowMediaPlayer.addException(song, new IOException("unreadable"));
            }
        }
        // The Music layout's first run puts the music widget on the first page (a tall screen has
        // room for it).
        RuntimeEnvironment.getApplication().getSharedPreferences("com.elbelix.epicthemeslauncher_preferences", 0).edit()
                .putString("selected_theme", "11").commit();
        Launcher launcher = Home.start(true, true).get();
        // The first home page's widget at cell (1, 4), where the Music layout's first run puts it.
        MusicPlayerView view = (MusicPlayerView) ((PageLayout) launcher.desktopPager.getPageViewList().get(0)).findViewAt(1, 4);
        // The buttons take their places as the widget draws.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        MusicController music = AppServices.get().musicPlayer;
        // The theme colour page redraws it.
        assertTrue(launcher.getListCache().themeRefreshListeners.contains(view));

        tap(view, view.songListButtonBounds);
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // The first tap only asks for the permission, with request code 23, and loads no songs.
        assertEquals(23, request.requestCode);
        assertEquals(0, music.songs.size());
        shadowOf(launcher.getApplication()).grantPermissions(request.requestedPermissions);
        // A result of 0 is PackageManager.PERMISSION_GRANTED. It is passed back as the system
        // would pass it, before the second tap opens the list.
        launcher.onRequestPermissionsResult(23, request.requestedPermissions, new int[]{0});
        tap(view, view.songListButtonBounds);
        assertEquals("SONG_LIST", Launcher.navigationStack.peek());
        // The song list's rows sit in the first child of the second child of the page shown in
        // fragmentHolder.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(1)).getChildAt(0);
        assertEquals(3, rows.getChildCount());
        // Picks the second row, Beta. This pops the page from the navigation stack and starts the
        // song.
        rows.getChildAt(1).performClick();
        assertTrue(Launcher.navigationStack.isEmpty());
        assertEquals("Beta", view.songTitle);
        assertTrue(view.playing);

        tap(view, view.playButtonBounds);
        assertFalse(view.playing);
        assertFalse(music.mediaPlayer.isPlaying());
        // The bar seeks only while the song plays.
        tap(view, view.progressBounds);
        // The song is paused, so the tap leaves progress at 0.
        assertEquals(0, view.progress);
        tap(view, view.playButtonBounds);
        assertTrue(music.mediaPlayer.isPlaying());
        // The bar's centre is half of the 100000 ms song. Idling the main looper lets the posted
        // progress update run before the check.
        tap(view, view.progressBounds);
        ShadowLooper.idleMainLooper();
        // The bar shows where the seek took the song.
        assertEquals(50, view.progress);
        // Gamma can't be read: nothing plays.
        tap(view, view.nextButtonBounds);
        // Next moves to Gamma, and its IOException leaves the widget not playing.
        assertFalse(view.playing);
        // Previous goes back to Beta, which plays again.
        tap(view, view.previousButtonBounds);
        assertEquals("Beta Bob", view.songTitle + " " + view.artistName);
        assertTrue(view.playing);
        // In edit mode the widget's taps go to the home screen.
        launcher.getBaseView().setInEditMode(true);
        // In edit mode the play button's tap does not pause, so the player is still playing.
        tap(view, view.playButtonBounds);
        assertTrue(music.mediaPlayer.isPlaying());
        // Taken off its page, the widget no longer hears the controller; put back, it does.
        PageLayout page = (PageLayout) view.getParent();
        // Removing the view detaches it, which drops it from the controller's listeners; addView
        // attaches it again.
        page.removeView(view);
        assertFalse(music.listeners.contains(view));
        page.addView(view);
        assertTrue(music.listeners.contains(view));

        // With the permission held, the songs are there from the start.
        Gates.start(true);
        // A fresh start with the permission already granted loads the three songs without a tap on
        // the list button.
        assertEquals(3, AppServices.get().musicPlayer.songs.size());
    }
}
