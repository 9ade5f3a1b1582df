/*
 * Draws a horizontal slider whose knob sits on one of 21 evenly spaced stops, each tied to a
 * two-digit hex string, and lets the user drag the knob to pick a stop. onDraw lays out the track
 * from the current width and keeps margin, step and bounds in fields. setPointerSelected reads
 * those fields to map a touch x to a stop, so touches only map as drawn after at least one draw. A
 * change goes through setValue, which vibrates, stores the string, tells the listener and redraws.
 * setAlphaValue sets the string directly with none of these side effects.
 */
package app.ui.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.n_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;
import app.wallpaper.picker.DarknessChangeListener;
import h4.ActivityResultHandler;

public final class AlphaPickerView extends View {
    public final Context context;
    /**
     * Layout values are recomputed on every onDraw from the view width, and setPointerSelected
     * reuses margin and trackBounds from the last draw.
     */
    public int margin;
    public float trackTop;
    public float step, radius;

    public final Paint trackPaint;
    public final RectF trackBounds;
    public final TextPaint labelPaint;
    public final TextPaint valuePaint;
    /**
     * Must be one of the 21 codes matched in onDraw, or no knob is drawn. It starts at "00", the
     * leftmost stop.
     */
    public String selectedHex = "00";
    /**
     * Must be set through setOnDarknessChange before the first value change, and must be an
     * ActivityResultHandler, because setValue casts it to one.
     */
    public DarknessChangeListener darknessListener;

    /**
     * Sets the stop without vibrating, notifying the listener or invalidating, so the caller must
     * trigger a redraw to see the knob move.
     */
    public void setAlphaValue(String hex) {
        selectedHex = hex;
    }

    public AlphaPickerView(Launcher context) {
        super(context);
        // Makes sure the framework calls onDraw for this view.
        setWillNotDraw(false);
        this.context = context;

        // Track setup
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.WHITE);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3f);
        trackBounds = new RectF();

        // Label text
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 14dp converted to pixels and truncated, e.g. 28px at density 2.0.
        int textSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f,
                getResources().getDisplayMetrics());
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(textSizePx);
        labelPaint.setTextAlign(Paint.Align.LEFT);

        // Value text
        valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 10dp converted to pixels and truncated, e.g. 20px at density 2.0.
        int valueTextSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f,
                getResources().getDisplayMetrics());
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(valueTextSizePx);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        selectedHex = "00";
    }

    public void setOnDarknessChange(DarknessChangeListener listener) {
        this.darknessListener = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything scales with width. With a width of 400 the margin is 20, trackTop is 34 and
        // radius is 10. The track then spans x 20 to 380, its bottom is 34 + 30 = 64, and centerY
        // is 49.
        margin = (int) (getWidth() * 0.05f);
        trackTop = margin * 1.7f;
        radius = margin * .5f;
        // Calculate track bounds
        trackBounds.set(
                margin,
                trackTop,
                getWidth() - margin,
                trackTop + (radius * 3));

        trackPaint.setColor(Color.parseColor("#" + n_2.j));
        trackPaint.setStyle(Paint.Style.STROKE);

        // Draw the horizontal line
        float centerY = trackBounds.centerY();
        canvas.drawLine(trackBounds.left, centerY, trackBounds.right, centerY, trackPaint);

        trackPaint.setColor(Color.parseColor("#" + n_2.j));
        // Stops are 5% of the track width apart, so stop 20 lands exactly on the right end of the
        // track. With the 360px track above, step is 18.
        step = trackBounds.width() * 0.05f;

        // Draw the slider based on the hex value
        trackPaint.setColor(Color.parseColor("#" + n_2.j));
        trackPaint.setStyle(Paint.Style.FILL);

        // The knob's x is trackBounds.left plus step times the code's index in this list. For
        // example, "33" is index 4, which gives 20 + 4 × 18 = 92 in the example above. A string
        // not listed here draws no knob.
        switch (selectedHex) {
            case "00":
                canvas.drawCircle(trackBounds.left + (step * 0) , centerY, radius, trackPaint);
                break;
            case "0D":
                canvas.drawCircle(trackBounds.left + (step * 1), centerY, radius, trackPaint);
                break;
            case "1A":
                canvas.drawCircle(trackBounds.left + (step * 2), centerY, radius, trackPaint);
                break;
            case "26":
                canvas.drawCircle(trackBounds.left + (step * 3), centerY, radius, trackPaint);
                break;
            case "33":
                canvas.drawCircle(trackBounds.left + (step * 4), centerY, radius, trackPaint);
                break;
            case "40":
                canvas.drawCircle(trackBounds.left + (step * 5), centerY, radius, trackPaint);
                break;
            case "4D":
                canvas.drawCircle(trackBounds.left + (step * 6), centerY, radius, trackPaint);
                break;
            case "59":
                canvas.drawCircle(trackBounds.left + (step * 7), centerY, radius, trackPaint);
                break;
            case "66":
                canvas.drawCircle(trackBounds.left + (step * 8), centerY, radius, trackPaint);
                break;
            case "73":
                canvas.drawCircle(trackBounds.left + (step * 9), centerY, radius, trackPaint);
                break;
            case "80":
                canvas.drawCircle(trackBounds.left + (step * 10), centerY, radius, trackPaint);
                break;
            case "8C":
                canvas.drawCircle(trackBounds.left + (step * 11), centerY, radius, trackPaint);
                break;
            case "99":
                canvas.drawCircle(trackBounds.left + (step * 12), centerY, radius, trackPaint);
                break;
            case "A6":
                canvas.drawCircle(trackBounds.left + (step * 13), centerY, radius, trackPaint);
                break;
            case "B3":
                canvas.drawCircle(trackBounds.left + (step * 14), centerY, radius, trackPaint);
                break;
            case "BF":
                canvas.drawCircle(trackBounds.left + (step * 15), centerY, radius, trackPaint);
                break;
            case "CC":
                canvas.drawCircle(trackBounds.left + (step * 16), centerY, radius, trackPaint);
                break;
            case "D9":
                canvas.drawCircle(trackBounds.left + (step * 17), centerY, radius, trackPaint);
                break;
            case "E6":
                canvas.drawCircle(trackBounds.left + (step * 18), centerY, radius, trackPaint);
                break;
            case "F2":
                canvas.drawCircle(trackBounds.left + (step * 19), centerY, radius, trackPaint);
                break;
            case "FF":
                canvas.drawCircle(trackBounds.left + (step * 20), centerY, radius, trackPaint);
                break;

        }

        // Draw label above the slider
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setColor(Color.parseColor("#" + n_2.j));
        // The label starts at x 0, and its baseline sits 3.2 radii above the track center, e.g. 49
        // − 32 = 17 in the example above.
        canvas.drawText(
                context.getResources().getString(R.string.color_tranparency),
                0,
                trackBounds.centerY() - (radius * 3.2f),
                labelPaint);

        // Value text color
        valuePaint.setColor(Color.parseColor("#" + n_2.j));
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only drag moves change the value, so a tap with no movement selects nothing. Returning
        // true for every event, including ACTION_DOWN, keeps the rest of the gesture's events
        // coming to this view.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setPointerSelected(event.getX());
        }
        return true;
    }

    /**
     * Maps a touch x to a stop by testing bands left to right, and the first match wins. An x that
     * falls in no band gives "FF" if it lies past the last stop's x, and "00" otherwise.
     */
    private void setPointerSelected(float x) {
        // Recomputed from the bounds of the last draw so it matches the spacing onDraw used for
        // the knob.
        step = trackBounds.width() * 0.05f;

        // The first band runs from one margin left of the track start to 2.5% of the track width
        // past it. Each later band's limits come from m_2.w and m_2.A, given trackBounds, 0.025f
        // and that stop's x.
        if (x > trackBounds.left - margin && x < trackBounds.left + (trackBounds.width() * 0.025f))
            setValue("00");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 1) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 1) + trackBounds.left))
            setValue("0D");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 2) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 2) + trackBounds.left))
            setValue("1A");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 3) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 3) + trackBounds.left))
            setValue("26");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 4) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 4) + trackBounds.left))
            setValue("33");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 5) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 5) + trackBounds.left))
            setValue("40");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 6) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 6) + trackBounds.left))
            setValue("4D");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 7) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 7) + trackBounds.left))
            setValue("59");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 8) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 8) + trackBounds.left))
            setValue("66");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 9) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 9) + trackBounds.left))
            setValue("73");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 10) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 10) + trackBounds.left))
            setValue("80");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 11) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 11) + trackBounds.left))
            setValue("8C");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 12) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 12) + trackBounds.left))
            setValue("99");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 13) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 13) + trackBounds.left))
            setValue("A6");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 14) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 14) + trackBounds.left))
            setValue("B3");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 15) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 15) + trackBounds.left))
            setValue("BF");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 16) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 16) + trackBounds.left))
            setValue("CC");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 17) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 17) + trackBounds.left))
            setValue("D9");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 18) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 18) + trackBounds.left))
            setValue("E6");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 19) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 19) + trackBounds.left))
            setValue("F2");
        else if(x > m_2.w(trackBounds, 0.025f, (step * 20) + trackBounds.left) && x < m_2.A(trackBounds, 0.025f, (step * 20) + trackBounds.left))
            setValue("FF");
        else if(x > trackBounds.left + (step * 20)) setValue("FF");
        else setValue("00");
    }

    public void setValue(String newHex) {
        // Repeated values during a drag are ignored, so the vibration, the stored string and the
        // listener call change only when the touch crosses to a new stop.
        if (!selectedHex.equals(newHex)) {
            LauncherUtils.vibrateView(this);
            selectedHex = newHex;
            ((ActivityResultHandler) darknessListener).onDarknessChanged(newHex);
            // Triggers onDraw so the knob moves to the new stop.
            invalidate();
        }
    }
}
