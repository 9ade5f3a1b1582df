/*
 * Draws the edit button: the same filled rounded rectangle as the done button, with the edit
 * string shortened to fit and placed right of centre and lower down.
 */
package buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.elbelix.epicthemeslauncher.R;

public final class EditButtonView extends View {

    public final RectF bounds;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final int width;
    public final int height;

    public final Context context;
    public final Rect clipRect;

    public EditButtonView(Context context, int width, int height) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        int centreX = width / 2;
        int centreY = height / 2;

        clipRect = new Rect();
        setWillNotDraw(false);
        clipRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.set(0f, 0f, (float) width, (float) height);
        fillPaint.setColor(Color.parseColor("#F2EEDD"));
        canvas.drawRoundRect(bounds, width*0.25f, width*0.25f, fillPaint);

        textPaint.setTextSize((float) height * 0.6f);
        textPaint.setColor(Color.parseColor("#79797A"));
        String string = context.getString(R.string.edit);
        canvas.getClipBounds(clipRect);
        // cHeight is half the clip height and cWidth is 110% of its width. For a 200x100 clip that
        // gives cWidth 220 and cHeight 50, so the text centre lands at x 110 and y 25 before the
        // later shift.
        int cHeight = clipRect.height() / 2;
        int cWidth = clipRect.width() * 110/100;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(string, 0, string.length(), clipRect);
        float x = cWidth / 2f - clipRect.width() / 2f - clipRect.left;
        float y = cHeight / 2f + clipRect.height() / 2f - clipRect.bottom;

        // Ellipsizes at the end to 80% of cWidth, 176 px for a 200 px clip. x still comes from the
        // full string's bounds.
        String eString = (String) TextUtils.ellipsize(string, textPaint, cWidth * 0.8f, TextUtils.TruncateAt.END);

        // Moves the baseline down by 23% of the height, 23 px for height 100, so the text centre
        // goes from 25 to about 48.
        canvas.drawText(eString, x, y + (height * 0.23f), textPaint);
    }
}
