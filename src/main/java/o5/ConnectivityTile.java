package o5;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The wifi, bluetooth, mobile data and airplane-mode switches in one tile.
 */
public final class ConnectivityTile extends View {
    public String baseColor;
    public RectF bounds;
    public Paint paint;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable cellularIcon;
    public Drawable flightIcon;
    public boolean bluetoothOn;
    public boolean airplaneOn;
    public boolean wifiOn;
    public boolean mobileDataOn;

    public ConnectivityTile(Context context) {
        super(context);
    }
}
