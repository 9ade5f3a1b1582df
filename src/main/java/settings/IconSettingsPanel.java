/*
 * createView builds the panel once, top to bottom, and keeps the preview, slider, badge and
 * current adapter in fields that onClick later reuses. The order is title, preview, slider, then
 * rows of five tiles. The adapter field is the one effect the preview shows: it starts at effect 0
 * with 10 % padding, and each tile tap replaces it with a fresh adapter that inherits the padding.
 * Launcher.instance must already be set when the panel is constructed, since every view is created
 * on it and sized from its screen width.
 */
package settings;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.connection.ResourceUtils;
import app.effects.IconAdapterBase;
import app.launcher.LauncherUtils;
import h4.ActivityResultHandler;
import slider.EffectPreviewView;
import slider.CheckBadgeView;
import slider.PercentSliderView;

/**
 * The icon settings page's effects section: a preview of the custom icons in the chosen effect
 * (EffectPreviewView), their padding (PercentSliderView, 10 to 50 %) and a tile for each effect of
 * ResourceUtils.createTaskByType; a tap on a tile chooses it and the "Applied" badge moves under it.
 */
public final class IconSettingsPanel implements View.OnClickListener {
    /**
     * The effect ids createTaskByType knows.
     */
    public static final int EFFECTS = 37;
    public final Launcher launcher;
    public IconAdapterBase adapter;
    public EffectPreviewView preview;
    public PercentSliderView slider;
    public CheckBadgeView badge;

    public IconSettingsPanel() {
        launcher = Launcher.instance;
    }

    public View createView() {
        int width = launcher.screenWidth;
        LinearLayout column = new LinearLayout(launcher);
        column.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // Dark like the icon settings page's preview strip, under the slider's white lines.
        column.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(launcher);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 7));
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.icon_effects);
        LauncherUtils.styleText(title, 16, launcher.fontSize, "FFFFFF", launcher.typeface, Typeface.BOLD);
        column.addView(title);

        // Effect 0 matches the first tile, under which the badge is placed at the end, and 0.1 is
        // the slider's 10 % floor.
        adapter = ResourceUtils.createTaskByType(0);
        adapter.iconPadding = 0.1F;
        // refresh sizes its squares from getLayoutParams().height and draws from the adapter, so
        // both must be set before it runs.
        preview = new EffectPreviewView(launcher);
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width / 5));
        preview.adapter = adapter;
        preview.refresh();
        column.addView(preview);

        slider = new PercentSliderView(launcher);
        slider.setLayoutParams(new LinearLayout.LayoutParams(width * 9 / 10, width / 5));
        slider.trackBounds = new RectF();
        slider.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        slider.trackPaint.setStrokeWidth(3.0F);
        slider.titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        slider.percentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        slider.percentPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, launcher.getResources().getDisplayMetrics()));
        slider.percentPaint.setTextAlign(Paint.Align.CENTER);
        slider.setIconPaddingValue(adapter.iconPadding);
        slider.setOnIconPaddingChange(new ActivityResultHandler(this, 12));
        // Returning true claims the gesture from ACTION_DOWN on, which is what keeps ACTION_MOVE
        // events coming so the padding follows the finger.
        slider.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                PercentSliderView.selectAt(slider, event.getX());
            }
            return true;
        });
        column.addView(slider);

        // With a 1080-pixel width a cell is 216 pixels, a tile 151 (7/10, truncated) and the badge
        // 194 by 54, so five cells fill a row.
        int cellSize = width / 5;
        int tileSize = cellSize * 7 / 10;
        badge = new CheckBadgeView(launcher, cellSize * 9 / 10, cellSize / 4, R.string.applied);
        badge.setLayoutParams(new LinearLayout.LayoutParams(cellSize * 9 / 10, cellSize / 4));
        LinearLayout row = null;
        // 37 effects in rows of five give eight rows, the last holding ids 35 and 36. The row is
        // created on id 0, before the first cell needs it.
        for (int id = 0; id < EFFECTS; id++) {
            if (id % 5 == 0) {
                row = new LinearLayout(launcher);
                row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                column.addView(row);
            }
            LinearLayout cell = new LinearLayout(launcher);
            cell.setLayoutParams(new LinearLayout.LayoutParams(cellSize, LinearLayout.LayoutParams.WRAP_CONTENT));
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, cellSize / 10, 0, cellSize / 10);
            cell.setTag(id);
            cell.setOnClickListener(this);
            // Each tile gets its own adapter only to draw its look. The panel's adapter field is
            // not changed here.
            IconAdapterBase effect = ResourceUtils.createTaskByType(id);
            cell.addView(effect.createView(effect.selectedStyle, tileSize));
            row.addView(cell);
        }
        ((LinearLayout) ((LinearLayout) column.getChildAt(3)).getChildAt(0)).addView(badge);
        return column;
    }

    /**
     * A tile: its effect, with the padding set, is shown in the preview and marked.
     */
    @Override
    public void onClick(View cell) {
        // The tag is the boxed effect id set in createView. The current padding is copied onto the
        // new adapter so the slider's setting survives the switch.
        IconAdapterBase chosen = ResourceUtils.createTaskByType((Integer) cell.getTag());
        chosen.iconPadding = adapter.iconPadding;
        adapter = chosen;
        preview.adapter = chosen;
        preview.refresh();
        ((LinearLayout) badge.getParent()).removeView(badge);
        ((LinearLayout) cell).addView(badge);
    }
}
