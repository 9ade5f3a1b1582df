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
        float size = Math.min(getWidth(), getHeight()) * 0.7F;
        box.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        FolderView.drawFolder(canvas, box, style, 0, null, paint);
        if (isSelected()) {
            float frame = size * 0.06F;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(frame);
            paint.setColor(Color.WHITE);
            box.inset(-frame * 1.5F, -frame * 1.5F);
            canvas.drawRoundRect(box, box.width() / 4, box.width() / 4, paint);
        }
    }
}
