/*
 * Each draw reads the page count and current item from Launcher.instance.desktopPager. A released
 * tap is turned back into a page index and handed to the LauncherCallback set here, whose
 * onPageSelected moves that pager. The dots are placed by the width and height given at
 * construction, not by the measured size.
 */
package app.launcher.actions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The desktop's page dots above the dock: one dot per desktop page, the current one in the theme
 * colour. A tap goes to the page of the nearest dot.
 */
public final class PageIndicator extends View {
    public final int width;
    public final int height;
    public final int dotSize;
    public final Paint paint;
    public LauncherCallback listener;

    public PageIndicator(Context context, int width, int height, int dotSize) {
        super(context);
        this.width = width;
        this.height = height;
        this.dotSize = dotSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    public void setOnPageIndicatorListener(LauncherCallback listener) {
        this.listener = listener;
    }

    /**
     * Dots are four dot sizes apart, centred.
     */
    public float getDotX(int page, int pageCount) {
        // With width 200, dotSize 5 and 3 pages, the dots sit at x 80, 100 and 120.
        return width / 2.0F + (page - (pageCount - 1) / 2.0F) * dotSize * 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        WorkspaceView desktop = Launcher.instance.desktopPager;
        int pageCount = desktop.getPageViewList().size();
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == desktop.getCurrentItem() ? Color.parseColor("#" + Launcher.instance.getThemeColor()) : 0x80FFFFFF);
            canvas.drawCircle(getDotX(i, pageCount), height / 2.0F, dotSize, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            int pageCount = Launcher.instance.desktopPager.getPageViewList().size();
            // This inverts getDotX and clamps the result: in that case a release at x 117 gives
            // (117 − 80) / 20 = 1.85, which rounds to page 2.
            int page = Math.round((event.getX() - getDotX(0, pageCount)) / (dotSize * 4));
            listener.onPageSelected(Math.max(0, Math.min(pageCount - 1, page)));
        }
        // Every event is consumed, so the ACTION_DOWN is kept and the later ACTION_UP reaches this
        // view.
        return true;
    }
}
