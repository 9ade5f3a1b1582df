package widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.LauncherBaseView;

import app.launcher.WidgetConfig;
import app.launcher.actions.CellView;

/**
 * The base of every home-screen widget; it keeps the widget's item.
 */
public abstract class BaseWidget extends CellView implements View.OnTouchListener {
    public final WidgetConfig item;
    protected WidgetType widgetType;

    public BaseWidget(Context context, WidgetConfig item) {
        super(context);
        this.item = item;
        setTag(item);
    }

    /**
     * Sets widgetType; called on first use, after the subclass has set its fields.
     */
    public abstract void setWidgetType();

    public WidgetType getWidgetType() {
        if (widgetType == null) {
            setWidgetType();
        }
        return widgetType;
    }

    public WidgetConfig getItem() {
        return item;
    }

    /**
     * A widget's touch in edit mode (the widgets hand it here then): once the finger moves
     * further than a tap, the home screen drags the widget (LauncherBaseView.startDrag).
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LauncherBaseView base = Launcher.instance.getBaseView();
        if (base.getInEditMode() && !base.isDragging && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && base.movedPastTouchSlop()) {
            base.startDrag(this, item, 1, base.locationOf(this), false);
        }
        return true;
    }
}
