package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.font.callback.Refreshable;
import app.font.callback.ThemeListener;
import app.font.callback.TypefaceListener;
import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceReloadListener;
import app.font.callback.TypefaceUpdateListener;
import app.launcher.ListCache;
import app.launcher.WidgetConfig;
import app.launcher.actions.CellView;

import java.util.ArrayList;

/**
 * The base of every home-screen widget; it keeps the widget's item. Each widget draws its design
 * in onDraw between super.onDraw and drawOverlay, into bounds (its frame, set on every draw).
 * The item's colorCode ("#AARRGGBB", or null) is drawn behind the design as a rounded card, and
 * its fontStyle (1 dark, 0 light, -1 as designed) recolours the whole design black or white.
 * While attached, a live widget is in the ListCache list of each event it listens for.
 */
public abstract class BaseWidget extends CellView implements View.OnTouchListener {
    public final WidgetConfig item;
    protected WidgetType widgetType;
    protected Context context;
    protected final RectF bounds = new RectF();
    /**
     * A scratch length that a widget sets from its size while it draws.
     */
    protected float unit;
    /**
     * False for a preview (the add-widget page, the widget editor), which hears no events.
     */
    public boolean live = true;
    private final Paint stylePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean backgroundDrawn;
    private boolean layerOpen;

    public BaseWidget(Context context, WidgetConfig item) {
        super(context);
        this.item = item;
        this.context = context;
        setTag(item);
        // A clickable view takes the down of a tap (onTouchEvent), so the rest of it reaches the
        // widget's touch listener; a pager still takes a swipe once it passes the touch slop.
        setClickable(true);
    }

    /**
     * Sets widgetType; called on first use, after the subclass has set its fields.
     */
    public abstract void setWidgetType();

    public WidgetType getWidgetType() {
        // Null until first asked. A widget whose setWidgetType leaves it null runs setWidgetType
        // again on every call.
        if (widgetType == null) {
            setWidgetType();
        }
        return widgetType;
    }

    public WidgetConfig getItem() {
        return item;
    }

    /**
     * A widget's touch in edit mode (the widgets hand it here then) is taken, so that the home
     * screen sees the whole of it and drags the widget once the finger moves (LauncherBaseView).
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared here and set by the call below, so any later drawBackground in the same frame
        // draws nothing.
        backgroundDrawn = false;
        drawBackground(canvas);
        // A negative fontStyle opens no layer, so drawOverlay then restores nothing.
        layerOpen = item.fontStyle >= 0;
        if (layerOpen) {
            // A fontStyle of 1 makes every pixel black (0). Any other non-negative value makes it
            // white (255).
            int color = item.fontStyle == 1 ? 0 : 255;
            // R, G and B each become the constant whatever the source; alpha passes through, so
            // edges and antialiasing stay. A red pixel at alpha 128 becomes (255, 255, 255, 128)
            // in light style.
            stylePaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {0, 0, 0, 0, color, 0, 0, 0, 0, color,
                    0, 0, 0, 0, color, 0, 0, 0, 1, 0})));
            // Design drawn from here goes into an offscreen layer that takes the filter when
            // restored. The background above stays outside it, so it keeps its own colour.
            canvas.saveLayer(null, stylePaint);
        }
    }

    /**
     * The item's colour behind the design, once a frame.
     */
    public void drawBackground(Canvas canvas) {
        if (!backgroundDrawn && item.colorCode != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Color.parseColor throws IllegalArgumentException on a malformed code.
            paint.setColor(Color.parseColor(item.colorCode));
            // An eighth of the shorter side: a 400×200 widget gets a radius of 25.
            float radius = Math.min(getWidth(), getHeight()) / 8.0F;
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        }
        // Marked even with no colour, so later calls in this frame skip at once.
        backgroundDrawn = true;
    }

    /**
     * Ends a widget's drawing: the design drawn since onDraw takes the font colour.
     */
    public void drawOverlay(Canvas canvas) {
        if (layerOpen) {
            // Pops the layer saved in onDraw, compositing it through the filter. Clearing the flag
            // makes a second call this frame do nothing.
            canvas.restore();
            layerOpen = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Previews never join the lists, so they hear no events.
        if (live) {
            ArrayList[] lists = listsOf(Launcher.instance.getListCache());
            for (int i = 0; i < lists.length; i++) {
                // Attaching twice must not add the widget twice, or it would be called twice per
                // event.
                if (lists[i] != null && !lists[i].contains(this)) {
                    lists[i].add(this);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No live check: removing a widget that was never added leaves the list unchanged.
        ArrayList[] lists = listsOf(Launcher.instance.getListCache());
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] != null) {
                lists[i].remove(this);
            }
        }
    }

    /**
     * The ListCache lists of the events this widget listens for: the minute (minuteListeners), the
     * theme (themeListeners), the date (dateListeners), the battery (batteryListeners), the weather
     * (weatherListeners) and the theme page's colour (themeRefreshListeners).
     */
    private ArrayList[] listsOf(ListCache cache) {
        // A slot is null when the widget does not implement that listener, and both loops skip
        // nulls.
        return new ArrayList[] {this instanceof TypefaceRefreshListener ? cache.minuteListeners : null,
                this instanceof ThemeListener ? cache.themeListeners : null, this instanceof TypefaceUpdateListener ? cache.dateListeners : null,
                this instanceof TypefaceListener ? cache.batteryListeners : null, this instanceof TypefaceReloadListener ? cache.weatherListeners : null,
                this instanceof Refreshable ? cache.themeRefreshListeners : null};
    }
}
