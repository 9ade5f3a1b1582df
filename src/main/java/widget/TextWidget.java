package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

/**
 * The base of the widgets that draw their text with textPaint (white, bold, centred) and run onTap
 * on a tap (a down and an up within tap distance, out of edit mode). A preview takes no touch; a
 * live widget reads its data (onUpdate) once attached. The typeface listeners' reset and typeface
 * callbacks change nothing.
 */
public abstract class TextWidget extends BaseWidget {
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public float downX;
    public float downY;

    public TextWidget(Context context, WidgetConfig item, boolean preview) {
        super(context, item);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // A preview gets no touch listener, so onTap never runs on it.
        if (!preview) {
            setOnTouchListener(this);
        }
    }

    public abstract void onTap();

    public void onUpdate() {
    }

    public void onReset() {
    }

    public void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    protected void onAttachedToWindow() {
        // Super first: the widget is already in its event lists when it reads its data, so a later
        // event updates it too.
        super.onAttachedToWindow();
        if (live) {
            onUpdate();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (Launcher.instance.getBaseView().getInEditMode()) {
            // BaseWidget takes the touch, so the home screen can drag the widget.
            return super.onTouch(view, event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && LauncherUtils.isWithinTapDistance(downX, event.getX(), downY, event.getY(), false, false)) {
            onTap();
        }
        // False lets the clickable view take the down, so the rest of the gesture still reaches
        // this listener.
        return false;
    }
}
