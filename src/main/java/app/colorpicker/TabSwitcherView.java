/*
 * Draws a pill-shaped two-tab switch: a rounded background, a highlight behind the selected tab,
 * and both labels. onDraw recomputes padding and the tab rectangles from the current size on every
 * draw. leftRect, rightRect, paint, the labels and selectedColor must be assigned before drawing,
 * because the constructor leaves them unset. setSelectedTab moves the highlight and redraws; the
 * change listener is only stored here.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.common.internal.n_2;

import app.graphics.PathBuilder;

public final class TabSwitcherView extends View {

    public RectF leftRect;
    public String leftLabel;
    public RectF rightRect;
    public String rightLabel;
    public int selectedTab;
    public String selectedColor;
    public TabChangeListener tabChangeListener;
    public float unusedOffset;
    public float cornerScale;
    public Paint paint;
    public float padding;
    public float tabWidth;

    public TabSwitcherView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // For a 400x100 view the padding is 10 and tabWidth is 195, giving a left tab of 10..195
        // and a right tab of 205..390, both from y 10 to y 90.
        padding = 0.1F * (float) this.getHeight();
        tabWidth = ((float) this.getWidth() - padding) / 2.0F;
        leftRect.set(padding, padding, tabWidth, (float) this.getHeight() - padding);
        rightRect.set(padding + tabWidth, padding, tabWidth * 2.0F, (float) this.getHeight() - padding);
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(new StringBuilder("#").append(n_2.h).toString()));
        // A corner radius of half the height rounds both ends fully.
        canvas.drawRoundRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), 0.5F * (float) this.getHeight(), 0.5F * (float) this.getHeight(), paint);
        // A selectedTab other than 0 or 1 draws no highlight.
        if (selectedTab == 0) {
            // selectedColor goes through Color.parseColor, so it must be a '#' colour string that
            // method accepts.
            paint.setColor(Color.parseColor(selectedColor));
            canvas.drawRoundRect(leftRect, leftRect.width() * 0.5F, leftRect.width() * 0.5F, paint);
        } else if (selectedTab == 1) {
            paint.setColor(Color.parseColor(selectedColor));
            canvas.drawRoundRect(rightRect, rightRect.width() * 0.5F, rightRect.width() * 0.5F, paint);
        }
        float title1X = PathBuilder.textStartX(new StringBuilder("#"), n_2.j, paint, leftRect);
        // Centres the label vertically in the tab; ascent is negative, so the baseline moves down.
        float title1Y = leftRect.centerY() - (paint.descent() + paint.ascent()) / 2.0F;

        canvas.drawText(leftLabel, title1X, title1Y, paint);

        float title2X = PathBuilder.textStartX(new StringBuilder("#"), n_2.j, paint, rightRect);
        float title2Y = rightRect.centerY() - (paint.descent() + paint.ascent()) / 2.0F;

        canvas.drawText(rightLabel, title2X, title2Y, paint);


    }

    public void setOnTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public void setSelectedTab(int tab) {
        selectedTab = tab;
        invalidate();
    }
}
