/*
 * Draws a filled pill-shaped badge with a white 15 dp label centred in it. When the check drawable
 * loads, a check icon is placed to the left of the label.
 */
package slider;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import androidx.core.content.res.ResourcesCompat;

public final class CheckBadgeView extends View {

    public final int width;
    public final int height;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Drawable icon;
    public final String label;
    public final Rect textBounds;

    public CheckBadgeView(Launcher launcher, int width, int height, int labelId) {
        super(launcher);
        this.width = width;
        this.height = height;

        fillPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 15 dp in pixels, truncated to an int; e.g. 37.5 at density 2.5 becomes 37.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#2a6fde"));
        setWillNotDraw(false);
        textBounds = new Rect();
        Resources resources = launcher.getResources();
        icon = ResourcesCompat.getDrawable(resources,R.drawable.icons_check,null);
        label = launcher.getResources().getString(labelId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A corner radius of half the height rounds the ends fully.
        canvas.drawRoundRect((float)0 -0, (float)0- 0,(float) width - 0,(float)height - 0,(float)height * 0.5f, (float)height * 0.5f, fillPaint);

        int textPositionX = width / 2;
        int textPositionY = height / 2;

        Paint paint = textPaint;
        int centreWidth = textPositionX * 2  / 2;
        int centreHeight = textPositionY * 2 / 2;
        String s = label;
        Rect rect = textBounds;
        paint.getTextBounds(s, 0, s.length(), rect);

        // Puts the centre of the label's bounds at the view centre. Width 300, height 60 and
        // bounds left 1, right 101, top -11, bottom 0 give x = 150 - 51 = 99 and y = 30 + 5.5 =
        // 35.5.
        float x = centreWidth - rect.exactCenterX();
        float y = centreHeight - rect.exactCenterY();
        canvas.drawText(label, x, y, textPaint);

        if (icon != null) {
            canvas.save();
            // Shifts one height left of the label's left edge, and the icon then spans a quarter
            // to three quarters of the height, leaving a quarter-height gap before the text. For
            // width 300, height 60 and text width 100: shift 40, icon x 55 to 85, text from 100.
            canvas.translate((textPositionX * 2  / 2) - (rect.width() / 2)  - height, (height - height) / 2);

            icon.setBounds((int) (height * 0.25f), (int) (height * 0.25f), (int) (height * 0.75f), (int) (height * 0.75f)); // Resize your drawable here
            icon.draw(canvas);

            // Undoes the translation so later drawing on this canvas is unaffected.
            canvas.restore();
        }
    }
}
