package app.ui.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A preview of the dock or a folder on the dock and folder colour page: its panel in the page's
 * transparency and the colour given.
 */
public final class ColorPreviewView extends View {
    public final DockFolderColorFragment page;
    public final Paint paint;
    public final RectF bounds;
    public String colorHex;

    public ColorPreviewView(Context context, DockFolderColorFragment page) {
        super(context);
        this.page = page;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        // Starts with the page's colour. Later changes come only through setBgColor.
        colorHex = page.colorHex;
    }

    /**
     * Six hex digits without '#'; onDraw puts the page's alpha in front.
     */
    public void setBgColor(String hex) {
        colorHex = hex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Alpha is read from the page on each draw, so a transparency change shows at the next
        // invalidate. For example "CC" + "1C1C1E" gives "#CC1C1C1E".
        paint.setColor(Color.parseColor("#" + page.alphaHex + colorHex));
        // Corners are a quarter of the height, for example 20 px on an 80 px preview.
        canvas.drawRoundRect(bounds, getHeight() / 4.0F, getHeight() / 4.0F, paint);
    }
}
