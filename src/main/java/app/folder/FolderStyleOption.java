package app.folder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.FolderStyle;
import app.launcher.actions.FolderView;

/**
 * A style tile of the folder editor: a sample folder in its style, framed in white while it is
 * the one chosen.
 */
public final class FolderStyleOption extends View {
    public final FolderStyle style;
    public final Paint paint;
    public final RectF box;

    public FolderStyleOption(Launcher launcher, FolderStyle style) {
        super(launcher);
        this.style = style;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        box = new RectF();
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Style tiles draw cover 0 and take their frame from View.isSelected.
        drawTile(canvas, this, box, paint, 0.7F, style, 0, isSelected());
    }

    /**
     * Draws a tile's sample folder, share of the tile wide, in the middle of the tile, framed in
     * white while it is the one chosen; the cover tiles draw theirs with it too.
     */
    static void drawTile(Canvas canvas, View tile, RectF box, Paint paint, float share, FolderStyle style, int cover,
            boolean chosen) {
        // The sample is square, a share of the shorter side, and centred. A 200 by 100 tile with
        // share 0.7 gives a 70 px sample.
        float size = Math.min(tile.getWidth(), tile.getHeight()) * share;
        box.set((tile.getWidth() - size) / 2, (tile.getHeight() - size) / 2, (tile.getWidth() + size) / 2,
                (tile.getHeight() + size) / 2);
        FolderView.drawFolder(canvas, box, style, cover, null, paint);
        if (chosen) {
            // The frame is 6% of the sample, and the box grows by 1.5 frames per side so the
            // stroke clears the folder. With size 70 the frame is 4.2 and each side grows by 6.3.
            float frame = size * 0.06F;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(frame);
            paint.setColor(Color.WHITE);
            box.inset(-frame * 1.5F, -frame * 1.5F);
            // The corners round by a quarter of the grown box's width.
            canvas.drawRoundRect(box, box.width() / 4, box.width() / 4, paint);
        }
    }
}
