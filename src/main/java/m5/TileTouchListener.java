package m5;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import o5.ConnectivityTile;
import o5.TileView;

/**
 * Selector 7: a tap on a quarter of the connectivity tile. Wifi is switched where the platform
 * still lets an app do it; otherwise, and for bluetooth, mobile data and airplane mode, the
 * matching settings page opens.
 */
public final class TileTouchListener implements View.OnTouchListener {
    public final ConnectivityTile tile;
    public final ConnectivityTile owner;
    public final boolean flag;
    public final int selector;

    public TileTouchListener(ConnectivityTile tile, ConnectivityTile owner, boolean flag, int selector) {
        this.tile = tile;
        this.owner = owner;
        this.flag = flag;
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The tile acts only on UP, so a tap acts once; DOWN and MOVE are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Context context = view.getContext();
            // The quarters are wifi at top left, bluetooth at top right, mobile data at bottom
            // left and airplane mode at bottom right. The exact middle counts as left or top.
            boolean right = event.getX() > view.getWidth() / 2.0F;
            boolean bottom = event.getY() > view.getHeight() / 2.0F;
            if (!right && !bottom) {
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Apps that target Android 10 or later may not switch wifi: the call returns false.
                if (manager.setWifiEnabled(!tile.wifiOn)) {
                    // The state flips only when the switch succeeded, so the tile shows the real
                    // wifi state.
                    tile.wifiOn = !tile.wifiOn;
                    tile.invalidate();
                } else {
                    TileView.open(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            } else if (!bottom) {
                TileView.open(context, new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            } else if (!right) {
                TileView.open(context, new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            } else {
                TileView.open(context, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
            }
        }
        return true;
    }
}
