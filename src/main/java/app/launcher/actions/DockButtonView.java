package app.launcher.actions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * One of the two round buttons beside the page dots: kind 0 (right) opens the control center and
 * shows while showCcButton, kind 1 (left) opens the settings and shows while showSettingsButton.
 * Each draws a plain glyph: four tiles for the control center, three bars for the settings.
 */
public final class DockButtonView extends View {
    public final int width;
    public final int height;
    public final int padding;
    public final int kind;
    public final Paint paint;
    public final RectF bounds;

    public DockButtonView(Context context, int width, int height, int padding, int kind) {
        super(context);
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.kind = kind;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        setWillNotDraw(false);
        // Read once here, so changing the setting later does not show or hide an existing button.
        // INVISIBLE, not GONE, keeps its place beside the dots.
        setVisibility((kind == 0 ? Launcher.instance.showCcButton : Launcher.instance.showSettingsButton) ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor(com.google.android.gms.common.internal.n_2.m));
        canvas.drawCircle(width / 2.0F, height / 2.0F, width / 2.0F, paint);
        paint.setColor(Color.WHITE);
        float inner = width - padding * 2;
        if (kind == 0) {
            // Tiles are 0.4 of the inner width, leaving 0.2 between the columns. Inner 50 gives
            // tiles of 20 and a gap of 10.
            float tile = inner * 0.4F;
            for (int i = 0; i < 4; i++) {
                // i % 2 picks the column and i / 2 the row.
                float left = padding + (i % 2) * (inner - tile);
                float top = padding + (i / 2) * (inner - tile);
                bounds.set(left, top, left + tile, top + tile);
                canvas.drawRoundRect(bounds, tile / 4.0F, tile / 4.0F, paint);
            }
        } else {
            // Three bars and two gaps of bar height make five units. Inner 50 gives bars 10 high
            // at 0, 20 and 40 below the padding.
            float bar = inner / 5.0F;
            for (int i = 0; i < 3; i++) {
                float top = padding + i * bar * 2;
                bounds.set(padding, top, width - padding, top + bar);
                canvas.drawRoundRect(bounds, bar / 2.0F, bar / 2.0F, paint);
            }
        }
    }
}
