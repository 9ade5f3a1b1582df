package y5;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots of an open folder.
 */
public final class PageIndicatorView extends View {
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
}
