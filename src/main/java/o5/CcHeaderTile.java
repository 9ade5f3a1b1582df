/*
 * Draws the date left-aligned at the left edge and the time right-aligned at the right edge, on
 * one shared baseline, in bold white text.
 */
package o5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.View;

import java.util.Date;

/**
 * The control center's top row: today's date on the left and the time on the right.
 */
public final class CcHeaderTile extends View {
    public final Paint textPaint;

    public CcHeaderTile(Context context) {
        super(context);
        (textPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both texts are formatted from this one instant, so the date and the time cannot disagree
        // across midnight.
        Date now = new Date();
        textPaint.setTextSize(getHeight() / 4.0F);
        // Text is a quarter of the height and the baseline sits half a text size below the middle,
        // so the text is roughly centred. For example, height 80 gives 20px text on baseline 50.
        float baseline = (getHeight() + textPaint.getTextSize()) / 2.0F;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(DateFormat.format("EEEE, d MMMM", now).toString(), 0.0F, baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(DateFormat.getTimeFormat(getContext()).format(now), getWidth(), baseline, textPaint);
    }
}
