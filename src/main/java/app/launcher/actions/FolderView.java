package app.launcher.actions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.FolderStyle;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import badges.GroupView;

/**
 * A folder on a page: on the dock and folder colour, the icons of its first four apps in a square
 * (DEFAULT_4X4) or a circle (CIRCLE), of its first nine (GRID_9X9), or its cover picture (COVER),
 * with the folder's name under it. A 2×2 folder draws over the extra cells.
 */
public final class FolderView extends GroupView {
    public final WidgetConfig item;
    public final Paint paint;
    public final TextPaint labelPaint;
    public final RectF box;
    private FolderStyle folderStyle;
    private int coverNumber;

    public FolderView(Context context, WidgetConfig item) {
        super(context);
        this.item = item;
        setTag(item);
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        box = new RectF();
        // Style and cover are copied. setFolderStyle and setGroupCoverNumber change this view
        // only, not the item.
        folderStyle = item.folderStyle;
        coverNumber = item.coverNumber;
    }

    /**
     * The placeholder picture of cover n (0 to 35): one solid colour each, round the colour wheel
     * and then lighter.
     */
    public static int coverColor(int number) {
        // Number 13 gives hue 30 and saturation 0.55. Numbers 0 to 11 use 0.75 and 24 to 35 use
        // 0.35, and each further twelve lowers it by another 0.2.
        return Color.HSVToColor(new float[] {number % 12 * 30.0F, 0.75F - number / 12 * 0.2F, 0.9F});
    }

    public void setFolderStyle(FolderStyle style) {
        // Does not redraw; call refresh afterwards.
        folderStyle = style;
    }

    public FolderStyle getFolderStyle() {
        return folderStyle;
    }

    public void setGroupCoverNumber(int number) {
        coverNumber = number;
        invalidate();
    }

    public int getGroupCoverNumber() {
        return coverNumber;
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Puts the folder on another cell and span of its page, in its layout params and its item.
     */
    public void setCell(int cellX, int cellY, int spanX, int spanY) {
        // The folder must already be on a PageLayout with CellLayoutParams, or these casts throw.
        CellLayoutParams params = (CellLayoutParams) getLayoutParams();
        params.cellX = item.cellX = cellX;
        params.cellY = item.cellY = cellY;
        params.spanX = item.spanX = spanX;
        params.spanY = item.spanY = spanY;
        PageLayout page = (PageLayout) getParent();
        // Padding 10, cellWidth 160 and cellX 2 put it at x 330. setX and setY move it at once,
        // before the requested layout runs.
        setX(page.getPaddingLeft() + cellX * page.cellWidth);
        setY(page.getPaddingTop() + cellY * page.cellHeight);
        requestLayout();
    }

    /**
     * Takes the size at once; the page's next layout keeps it when it matches the span.
     */
    public void setIconSize(int width, int height) {
        // Lays the view out directly instead of waiting for a layout pass.
        layout(getLeft(), getTop(), getLeft() + width, getTop() + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Launcher launcher = Launcher.instance;
        // The span comes from the drawn width, so width 330 with cellWidth 160 gives 2. The max
        // guards stop a zero cell width from dividing by zero.
        int spanX = Math.max(1, Math.round(getWidth() / (float) Math.max(1, launcher.cellWidth)));
        // Capped at the view width so the icon never spills past the view.
        int size = Math.min(launcher.iconSize + (spanX - 1) * launcher.cellWidth, getWidth());
        float left = (getWidth() - size) / 2.0F;
        // When the view is too short for the icon plus the padding, the top gap shrinks, down to
        // 0.
        float top = Math.min(launcher.iconTopPadding, Math.max(0, getHeight() - size));
        box.set(left, top, left + size, top + size);
        drawFolder(canvas, box, folderStyle, coverNumber, item, paint);
        // The label is skipped unless half a label band fits below the icon.
        if (launcher.isAppNameVisible && item.label != null && getHeight() >= top + size + launcher.labelHeight / 2) {
            labelPaint.setTextSize(launcher.labelHeight / 2.0F + LauncherUtils.dpToPixels(launcher.fontSize));
            labelPaint.setColor(Color.parseColor("#" + launcher.fontColor));
            labelPaint.setTypeface(launcher.typeface);
            CharSequence label = TextUtils.ellipsize(item.label, labelPaint, getWidth(), TextUtils.TruncateAt.END);
            canvas.drawText(label, 0, label.length(), getWidth() / 2.0F, top + size + launcher.labelHeight * 0.7F, labelPaint);
        }
    }

    /**
     * Draws a folder of the given style in the box; the style tiles of the folder editor draw
     * their sample with it too (group null: grey squares for the apps).
     */
    public static void drawFolder(Canvas canvas, RectF box, FolderStyle style, int cover, WidgetConfig group, Paint paint) {
        // Corner radius is a quarter of the width, the same as the rounded-square icon shape.
        float radius = box.width() / 4.0F;
        paint.setStyle(Paint.Style.FILL);
        if (style == FolderStyle.COVER) {
            paint.setColor(coverColor(cover));
            canvas.drawRoundRect(box, radius, radius, paint);
            return;
        }
        paint.setColor(Color.parseColor(com.google.android.gms.common.internal.n_2.m));
        if (style == FolderStyle.CIRCLE) {
            canvas.drawOval(box, paint);
        } else {
            canvas.drawRoundRect(box, radius, radius, paint);
        }
        int columns = style == FolderStyle.GRID_9X9 ? 3 : 2;
        // A circle's inner square is its width over the square root of 2.
        float inner = style == FolderStyle.CIRCLE ? box.width() * 0.7071F : box.width();
        // Each icon is four gaps wide: two columns split the width into 11 gaps and three into 16.
        // Width 110 with two columns gives gaps of 10 and icons of 40.
        float gap = inner / (columns * 5 + 1);
        float cell = (inner - gap * (columns + 1)) / columns;
        float startX = box.centerX() - inner / 2 + gap;
        float startY = box.centerY() - inner / 2 + gap;
        // Folders with fewer apps leave the other slots empty. Apps past the fourth or ninth are
        // not drawn.
        int count = group == null ? columns * columns : Math.min(columns * columns, group.children.size());
        for (int i = 0; i < count; i++) {
            // Positions are truncated to whole pixels.
            int x = (int) (startX + i % columns * (cell + gap));
            int y = (int) (startY + i / columns * (cell + gap));
            if (group == null) {
                paint.setColor(Color.GRAY);
                canvas.drawRoundRect(x, y, x + cell, y + cell, cell / 4, cell / 4, paint);
            } else {
                // Icons come from the shared cache, so bounds are set right before each draw.
                Drawable icon = AppIconView.loadIcon(Launcher.instance, (WidgetConfig) group.children.get(i));
                icon.setBounds(x, y, (int) (x + cell), (int) (y + cell));
                icon.draw(canvas);
            }
        }
    }
}
