/*
 * Draws four round switches in a 2×2 grid over the plain tile background. Each switch takes its on
 * colour or baseColor from its flag, and its icon sits inside. The flags and icons are set from
 * outside, and the tile only draws them.
 */
package o5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * The wifi, bluetooth, mobile data and airplane-mode switches in one tile, one per quarter: a
 * round switch, coloured while on and in baseColor while off, around its icon.
 */
public final class ConnectivityTile extends TileView {
    /**
     * A hex colour without the leading '#', which drawSwitch adds before parsing.
     */
    public String baseColor;
    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable cellularIcon;
    public Drawable flightIcon;
    public boolean bluetoothOn;
    public boolean airplaneOn;
    public boolean wifiOn;
    public boolean mobileDataOn;
    public final Paint switchPaint;

    public ConnectivityTile(Context context) {
        super(context);
        switchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas, false);
        drawSwitch(canvas, 0, 0, wifiOn, "007AFF", wifiIcon);
        drawSwitch(canvas, 1, 0, bluetoothOn, "007AFF", bluetoothIcon);
        drawSwitch(canvas, 0, 1, mobileDataOn, "34C759", cellularIcon);
        drawSwitch(canvas, 1, 1, airplaneOn, "FF9500", flightIcon);
    }

    private void drawSwitch(Canvas canvas, int column, int row, boolean on, String onColor, Drawable icon) {
        // Column and row 0 or 1 pick a quadrant centre at 1/4 or 3/4 of each side. The circle's
        // diameter is a third of the shorter side, and the icon is half that diameter. For
        // example, a 300×300 tile has centres at 75 and 225, circles of radius 50 and icons of
        // 50px.
        float centerX = getWidth() * (column * 2 + 1) / 4.0F;
        float centerY = getHeight() * (row * 2 + 1) / 4.0F;
        float size = Math.min(getWidth(), getHeight()) / 3.0F;
        // The chosen colour is a hex string without '#'. An unparsable value makes
        // Color.parseColor throw.
        switchPaint.setColor(Color.parseColor("#" + (on ? onColor : baseColor)));
        canvas.drawCircle(centerX, centerY, size / 2.0F, switchPaint);
        placeIcon(iconRect, centerX, centerY, size / 2.0F);
        drawIcon(canvas, icon, iconRect);
    }
}
