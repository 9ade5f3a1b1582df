/*
 * Draws a square icon area of 70% of the view's smaller side, centred at the top. The shape filled
 * with the colour goes first, then the icon inset inside it, then the label centred in the space
 * below. Every field is public and set from outside. onDraw reads iconRect, iconPaint, labelPaint,
 * labelRect and item without null checks, so they must be assigned before the first draw.
 */
package app.iconsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import launcher.layout.HomeLayoutBase;

/**
 * The icon preview of the background colour page: the app's icon on its icon shape in the
 * colour being tried (hex without '#'), its label under it.
 */
public final class IconPreviewView extends View {
    public Drawable icon;
    public Launcher context;
    public WidgetConfig item;
    public String colorData;
    public HomeLayoutBase iconConfig;
    public int shapeNumber;
    public RectF iconRect;
    public Paint iconPaint;
    public TextPaint labelPaint;
    public RectF labelRect;

    public IconPreviewView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 by 300 view, size is 140 and iconRect spans x 30 to 170 and y 0 to 140.
        float size = Math.min(getWidth(), getHeight()) * 0.7F;
        iconRect.set((getWidth() - size) / 2, 0, (getWidth() + size) / 2, size);
        // A null or shorter value skips the shape. Taking the last six characters drops a leading
        // alpha pair, so "FF336699" paints 336699.
        if (colorData != null && colorData.length() >= 6) {
            iconPaint.setColor(Color.parseColor("#" + colorData.substring(colorData.length() - 6)));
            AppIconView.drawShape(canvas, iconRect.left, iconRect.top, size, shapeNumber, iconPaint);
        }
        if (icon != null) {
            // With size 140 the inset is 21, leaving the icon 98 px square inside the shape.
            int inset = (int) (size * 0.15F);
            icon.setBounds((int) iconRect.left + inset, (int) iconRect.top + inset, (int) iconRect.right - inset,
                    (int) iconRect.bottom - inset);
            icon.draw(canvas);
        }
        if (item.label != null) {
            labelRect.set(0, size, getWidth(), getHeight());
            // Cut to the full view width with an ellipsis at the end, so a long label never runs
            // past the edges.
            CharSequence label = TextUtils.ellipsize(item.label, labelPaint, getWidth(), TextUtils.TruncateAt.END);
            // Adding a third of the text size lowers the baseline so the text sits roughly centred
            // in labelRect.
            canvas.drawText(label, 0, label.length(), labelRect.centerX(), labelRect.centerY() + labelPaint.getTextSize() / 3,
                    labelPaint);
        }
    }
}
