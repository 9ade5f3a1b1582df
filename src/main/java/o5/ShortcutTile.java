/*
 * Builds a fixed intent and icon for a shortcut index at construction, and opens that intent on
 * tap. Indices 0 to 4 take the matching ACTIONS and ICONS entries. Indices 5 and above ask the
 * package manager which app would handle the intent and use that app's icon.
 */
package o5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elbelix.epicthemeslauncher.R;

/**
 * A shortcut, by index: the settings of 0 wifi, 1 bluetooth, 2 display, 3 sound and 4 all
 * settings; the app shortcuts 5 the camera and 6 the calculator, shown with the icon of the app
 * that opens.
 */
public final class ShortcutTile extends TileView implements View.OnClickListener {
    /**
     * ACTIONS and ICONS are parallel: entry i of one goes with entry i of the other, for indices 0
     * to 4.
     */
    public static final String[] ACTIONS = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS,
            Settings.ACTION_DISPLAY_SETTINGS, Settings.ACTION_SOUND_SETTINGS, Settings.ACTION_SETTINGS};
    public static final int[] ICONS = {R.drawable.icon_wifi, R.drawable.icon_bluetooth, R.drawable.icon_brightness_high,
            R.drawable.icon_volume_high, R.drawable.icon_settings};

    public final Intent intent;
    public final Drawable icon;

    public ShortcutTile(Context context, int index) {
        super(context);
        // A negative index reaches the arrays and throws. An index of 5 gives the camera intent,
        // and any index above 5 gives the calculator selector.
        if (index < 5) {
            intent = new Intent(ACTIONS[index]);
            icon = ContextCompat.getDrawable(context, ICONS[index]);
        } else {
            intent = index == 5 ? new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                    : Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
            PackageManager packageManager = context.getPackageManager();
            // If no app resolves, icon stays null. drawIcon then skips it, and the tile shows only
            // its background.
            ResolveInfo app = packageManager.resolveActivity(intent, 0);
            icon = app != null ? app.loadIcon(packageManager) : null;
        }
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shortcut tiles are never drawn in the white "on" state.
        drawTile(canvas, false, icon);
    }

    @Override
    public void onClick(View view) {
        open(getContext(), intent);
    }
}
