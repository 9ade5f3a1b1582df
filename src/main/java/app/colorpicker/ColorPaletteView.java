/*
 * Draws two rows of numbered, rounded preset swatches, an outlined "more colors" button with a
 * label, and an eleven-step alpha slider, and turns slider positions into two-digit hex alpha
 * codes. The constructor installs ColorPaletteTouchHandler, which reads cellSize, gap, dotRadius
 * and the touch fields and calls selectAt while dragging. onDraw recomputes dotMargin, dotRadius
 * and stepWidth from the current width and leaves bounds on the slider track. setPointerSelected
 * then reuses those bounds, so it relies on at least one draw having happened. A changed alpha in
 * setValue is pushed to the ThemeEditorPage behind the listener, and the view redraws.
 */
package app.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.n_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;

import h4.ActivityResultHandler;

public final class ColorPaletteView extends View {

    /**
     * Side of each swatch square, and the unit for the swatch rows and the button position.
     */
    public final float cellSize;
    /**
     * Spacing between swatches; also the top of the slider track and the base of the button's text
     * size.
     */
    public final float gap;
    public ColorSelectListener colorSelectListener;
    public final Paint paint;
    public final RectF bounds;
    /**
     * Current two-digit alpha; it starts at "FF", so the dot sits on the rightmost step until
     * changed.
     */
    public String selectedCode = "FF";
    /**
     * Last picked preset code, set by the touch handler or by setColorCode; onDraw does not read
     * it.
     */
    public String colorCode = "000000";
    /**
     * Half of dotMargin, set in onDraw, so it stays 0 until the first draw.
     */
    public float dotRadius;
    public final TextPaint textPaint;
    public String moreLabel;
    /**
     * Press position stored by the touch handler on ACTION_DOWN and hit-tested on ACTION_UP.
     */
    public float touchX;
    public float touchY;
    /**
     * Horizontal inset of the slider track: 5% of the width, truncated to an int.
     */
    public int dotMargin;
    /**
     * One tenth of the track width, so steps 0 to 10 span the whole track.
     */
    public float stepWidth;

    public static void selectAt(ColorPaletteView view, float x) {
        view.setPointerSelected(x);
    }

    /**
     * Tries the eleven steps in order: step k is a band around bounds.left+stepWidth*k whose edges
     * come from the m_2 helpers, and the first step's lower edge is widened to
     * bounds.left-dotMargin. The first matching band wins. Any x past the last step position gives
     * "FF", and anything else unmatched gives "00".
     */
    private void setPointerSelected(float x) {
        // Recomputed from bounds, which onDraw last set to the slider track.
        stepWidth = 0.1F * bounds.width();

        if (x > bounds.left - (float) dotMargin && x < m_2.A(bounds, 0.05F, bounds.left)) {
            setValue("00");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 1.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 1.0F + bounds.left)) {
            setValue("1A");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 2.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 2.0F + bounds.left)) {
            setValue("33");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 3.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 3.0F + bounds.left)) {
            setValue("4D");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 4.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 4.0F + bounds.left)) {
            setValue("66");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 5.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 5.0F + bounds.left)) {
            setValue("80");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 6.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 6.0F + bounds.left)) {
            setValue("99");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 7.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 7.0F + bounds.left)) {
            setValue("B3");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 8.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 8.0F + bounds.left)) {
            setValue("CC");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 9.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 9.0F + bounds.left)) {
            setValue("E6");
        } else if (x > m_2.w(bounds, 0.05F, stepWidth * 10.0F + bounds.left) && x < m_2.A(bounds, 0.05F, stepWidth * 10.0F + bounds.left)) {
            setValue("FF");
        } else if (x > stepWidth * 10.0F + bounds.left) {
            setValue("FF");
        } else {
            setValue("00");
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float top;
        int index;
        super.onDraw(canvas);
        // Width 1000 gives dotMargin 50 and dotRadius 25.
        dotMargin = (int) (0.05F * (float) getWidth());
        dotRadius = (float) dotMargin * 0.5F;
        index = 0;

        // swatches are numbered row by row across both rows
        for (top = gap / 2.0F + cellSize; top < gap * 2.0F + cellSize * 2.0F; top = top + cellSize + gap) {
            for (float left = 0.0F; left < getWidth(); left = left + cellSize + gap) {
                // Each preset is parsed as "#"+code, so every entry in ColorPresets must be a hex
                // colour Color.parseColor accepts.
                paint.setColor(Color.parseColor("#" + (String) ColorPresets.colorCodes.get(index)));
                bounds.set(left, top, left + cellSize, top + cellSize);
                canvas.drawRoundRect(bounds, cellSize * 0.22F, 0.22F * cellSize, paint);
                paint.setColor(-16777216);
                paint.setTextSize(18.0F);
                // Prints the cell's index, the same number the touch handler counts when it maps a
                // tap to a preset.
                canvas.drawText("" + index, bounds.centerX(), bounds.centerY(), paint);
                ++index;
            }
        }

        // Same rectangle the touch handler tests for the "more colors" tap.
        bounds.set(cellSize * 2.0F, gap * 3.0F + cellSize * 3.0F, (float) getWidth() - cellSize * 2.0F, gap * 3.0F + cellSize * 4.0F);
        // The paint stays in stroke mode for the track line drawn below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        canvas.drawRoundRect(bounds, 5.0F, 5.0F, paint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Label size is three quarters of gap; with gap 50 that is 37.5.
        textPaint.setTextSize(gap * 3.0F / 4.0F);
        textPaint.setColor(-1);
        float textX = bounds.centerX();
        // ascent is negative, so subtracting half of descent+ascent moves the baseline down and
        // centres the text vertically in the button.
        float textY = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2.0F;
        canvas.drawText(moreLabel, textX, textY, textPaint);
        paint.setColor(-1);
        // Slider track: from dotMargin to width-dotMargin, with its top at gap and a height of
        // 3*dotRadius; the line runs along its vertical centre.
        bounds.set((float) dotMargin, gap, (float) getWidth() - (float) dotMargin, gap + 3.0F * dotRadius);
        canvas.drawLine(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), paint);
        // With width 1000 the track is 900 wide, stepWidth is 90, and an "80" dot is drawn at
        // 50+5*90=500.
        stepWidth = 0.1F * bounds.width();
        m_2.u(m_2.i(paint, Paint.Style.FILL, "#"), n_2.j, paint);

        // Each of the eleven codes has a fixed step; any other value in selectedCode draws no dot.
        switch (selectedCode) {
            case "00":
                canvas.drawCircle(bounds.left + stepWidth * 0.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "1A":
                canvas.drawCircle(bounds.left + stepWidth * 1.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "33":
                canvas.drawCircle(bounds.left + stepWidth * 2.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "4D":
                canvas.drawCircle(bounds.left + stepWidth * 3.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "66":
                canvas.drawCircle(bounds.left + stepWidth * 4.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "80":
                canvas.drawCircle(bounds.left + stepWidth * 5.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "99":
                canvas.drawCircle(bounds.left + stepWidth * 6.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "B3":
                canvas.drawCircle(bounds.left + stepWidth * 7.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "CC":
                canvas.drawCircle(bounds.left + stepWidth * 8.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "E6":
                canvas.drawCircle(bounds.left + stepWidth * 9.0F, bounds.centerY(), dotRadius, paint);
                break;
            case "FF":
                canvas.drawCircle(bounds.left + stepWidth * 10.0F, bounds.centerY(), dotRadius, paint);
                break;
            default:
                break;
        }

    }

    /**
     * Only stores the code; nothing is redrawn.
     */
    public void setColorCode(String code) {
        this.colorCode = code;
    }

    public void setOnColorSelectListener(ColorSelectListener listener) {
        this.colorSelectListener = listener;
    }

    /**
     * Acts only on a change, so dragging within one band vibrates and applies once. The listener
     * must be an ActivityResultHandler whose target is a ThemeEditorPage; a null listener or any
     * other type fails here.
     */
    public void setValue(String code) {
        if (!selectedCode.equals(code)) {
            LauncherUtils.vibrateView(this);
            selectedCode = code;
            ActivityResultHandler handler = (ActivityResultHandler) colorSelectListener;
            ThemeEditorPage page = (ThemeEditorPage) handler.target;
            page.alphaHex = code;
            // Builds "#" plus the two-digit alpha plus colorHex, so colorHex must be the
            // six-digit colour for a valid ARGB code.
            ThemeEditorPage.applyColorCode(page, new StringBuilder("#").append(((ThemeEditorPage) handler.target).alphaHex).append(((ThemeEditorPage) handler.target).colorHex).toString());
            // Redraws so the dot moves to the new step.
            invalidate();
        }
    }

    /**
     * cellSize and gap come from ThemeEditorPage.onTabChanged; gap is also passed as the touch
     * handler's topBound, which ties the drag band to the track's top.
     */
    public ColorPaletteView(Launcher launcher, float cellSize, float gap) {
        super(launcher);
        this.moreLabel = "";
        this.cellSize = cellSize;
        this.gap = gap;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.bounds = new RectF();
        this.textPaint = new TextPaint(1);
        this.moreLabel = launcher.getResources().getString(R.string.more_color);
        this.setOnTouchListener(new ColorPaletteTouchHandler(this, launcher, gap));
    }
}
