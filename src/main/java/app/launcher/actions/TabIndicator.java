/*
 * Titles and the underline are drawn from the adapter and current item of the ViewPager, and a
 * released tap maps to a slot index. setViewPager registers this view as the pager's page-change
 * listener so each selection redraws it. The pager and textPaint must be set before the first draw
 * or touch.
 */
package app.launcher.actions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip under a pager: each page's title in a slot of equal width, the current one
 * underlined. A tap shows the page of its slot.
 */
public final class TabIndicator extends View implements ViewPager.OnPageChangeListener {
    public Paint textPaint;
    public ViewPager pager;

    public TabIndicator(Context context) {
        super(context);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager.getAdapter().getCount();
        float slot = getWidth() / (float) Math.max(1, count);
        float baseline = getHeight() / 2.0F - (textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawText(String.valueOf(pager.getAdapter().getPageTitle(i)), slot * i + slot / 2, baseline, textPaint);
        }
        float line = getHeight() / 16.0F;
        int current = pager.getCurrentItem();
        // The bar is one sixteenth of the height tall and covers the middle half of the slot:
        // width 300 with 3 pages gives slot 100, so page 1's bar runs from x 125 to 175.
        canvas.drawRect(slot * current + slot / 4, getHeight() - line, slot * current + slot * 3 / 4, getHeight(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = pager.getAdapter().getCount();
        if (event.getAction() == MotionEvent.ACTION_UP && count > 0) {
            // With 3 pages, x 299 on width 300 gives slot 2; Math.min keeps a tap at x equal to
            // the width from giving 3.
            pager.setCurrentItem(Math.min(count - 1, (int) (event.getX() * count / getWidth())));
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
