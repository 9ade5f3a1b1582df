package widget;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.WidgetConfig;
import app.launcher.actions.CellView;

/**
 * The base of every home-screen widget: it keeps the widget's item and takes the touches of
 * edit mode.
 */
public abstract class BaseWidget extends CellView implements View.OnTouchListener {
    protected Context context;
    protected final RectF bounds = new RectF();
    public final WidgetConfig item;

    public BaseWidget(Context context, WidgetConfig item) {
        super(context);
        this.context = context;
        this.item = item;
        setTag(item);
    }

    public WidgetConfig getItem() {
        return item;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
