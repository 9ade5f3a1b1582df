package app.folder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.actions.FolderView;

/**
 * A cover tile of the folder editor: the cover's picture, framed in white while it is the one
 * chosen.
 */
public final class CoverItemView extends View {
    public final int coverNumber;
    public final Paint paint;
    public final RectF box;
    private boolean selectedCover;

    public CoverItemView(Launcher launcher, int coverNumber) {
        super(launcher);
        this.coverNumber = coverNumber;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        box = new RectF();
        setWillNotDraw(false);
    }

    public void setSelectedCover(boolean selected) {
        selectedCover = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.75F;
        box.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(FolderView.coverColor(coverNumber));
        canvas.drawRoundRect(box, size / 4, size / 4, paint);
        if (selectedCover) {
            float frame = size * 0.06F;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(frame);
            paint.setColor(Color.WHITE);
            box.inset(-frame * 1.5F, -frame * 1.5F);
            canvas.drawRoundRect(box, box.width() / 4, box.width() / 4, paint);
        }
    }
}
