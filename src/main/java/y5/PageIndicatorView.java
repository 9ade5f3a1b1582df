package y5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page dots of an open folder: lastPage + 1 dots in a centred row, the current page's dot
 * activeScale times as big as the others. It follows the pager it listens to.
 */
public final class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    public Paint inactivePaint;
    public Paint activePaint;
    public int currentPage;
    public int lastPage;
    public float dotScale;
    public float activeScale;
    public int dotSize;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dot centres are three dot sizes apart.
        float step = dotSize * 3;
        // Centres the row. Width 300, dotSize 10, lastPage 2 give step 30, left 120, and centres
        // at 120, 150 and 180.
        float left = (getWidth() - step * lastPage) / 2.0F;
        // A lastPage of -1 draws no dots.
        for (int i = 0; i <= lastPage; i++) {
            boolean active = i == currentPage;
            // Scales are relative to dotSize: dotSize 10 and activeScale 1.5 give the current dot
            // a radius of 7.5.
            float radius = dotSize / 2.0F * (active ? activeScale : dotScale);
            canvas.drawCircle(left + step * i, getHeight() / 2.0F, radius, active ? activePaint : inactivePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
