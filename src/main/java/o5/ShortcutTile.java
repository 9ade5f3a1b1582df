package o5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elbelix.epicthemeslauncher.R;

/**
 * One of the five settings shortcuts, by index: wifi, bluetooth, display, sound and all
 * settings.
 */
public final class ShortcutTile extends TileView implements View.OnClickListener {
    public static final String[] ACTIONS = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS,
            Settings.ACTION_DISPLAY_SETTINGS, Settings.ACTION_SOUND_SETTINGS, Settings.ACTION_SETTINGS};
    public static final int[] ICONS = {R.drawable.icon_wifi, R.drawable.icon_bluetooth, R.drawable.icon_brightness_high,
            R.drawable.icon_volume_high, R.drawable.icon_settings};

    public final int index;
    public final Drawable icon;

    public ShortcutTile(Context context, int index) {
        super(context);
        this.index = index;
        icon = ContextCompat.getDrawable(context, ICONS[index]);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTile(canvas, false, icon);
    }

    @Override
    public void onClick(View view) {
        open(getContext(), new Intent(ACTIONS[index]));
    }
}
