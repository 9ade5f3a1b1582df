/*
 * Draws the cast icon in a left-hand square with a label to its right. A tap opens the system cast
 * settings through open, which logs the error if no app handles them.
 */
package o5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elbelix.epicthemeslauncher.R;

/**
 * Opens the cast settings.
 */
public final class ScreenMirrorTile extends TileView implements View.OnClickListener {
    public final Drawable icon;
    public final Paint textPaint;

    public ScreenMirrorTile(Context context) {
        super(context);
        icon = ContextCompat.getDrawable(context, R.drawable.icon_screen_mirror);
        (textPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas, false);
        // The icon is half the height, centred at (h/2, h/2), so it fills the middle of a
        // height-wide square at the left. The text starts at x = h, just past that square.
        float size = getHeight() / 2.0F;
        placeIcon(iconRect, getHeight() / 2.0F, getHeight() / 2.0F, size);
        drawIcon(canvas, icon, iconRect);
        // For example, with height 140 the icon spans 35 to 105, and 20px text starts at x 140 on
        // baseline 80.
        textPaint.setTextSize(getHeight() / 7.0F);
        canvas.drawText(getResources().getString(R.string.cc_screen_mirroring), getHeight(),
                (getHeight() + textPaint.getTextSize()) / 2.0F, textPaint);
    }

    @Override
    public void onClick(View view) {
        open(getContext(), new Intent(Settings.ACTION_CAST_SETTINGS));
    }
}
