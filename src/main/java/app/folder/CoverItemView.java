package app.folder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.FolderStyle;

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

    /**
     * Selection is kept in this field rather than in View.isSelected; invalidate redraws with or
     * without the frame.
     */
    public void setSelectedCover(boolean selected) {
        selectedCover = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A cover tile draws its sample at 0.75 of the tile, a style tile at 0.7. Here the style
        // is always COVER with this tile's number.
        FolderStyleOption.drawTile(canvas, this, box, paint, 0.75F, FolderStyle.COVER, coverNumber, selectedCover);
    }
}
