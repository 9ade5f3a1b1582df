package app.launcher.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

/**
 * An app's icon with its label on a page, in the dock or in a folder, on its background colour in
 * the launcher's icon shape when it has one. The icon comes from the package manager, once per app
 * (LauncherUtils.cache); sizes are the launcher's iconSize, iconTopPadding and labelHeight, and
 * the label shows while isAppNameVisible.
 */
public final class AppIconView extends CellView {
    public WidgetConfig item;
    public Drawable icon;
    public final TextPaint labelPaint;
    public final Paint backgroundPaint;

    /**
     * item may be null for a view that the app list binds later (setItem).
     */
    public AppIconView(Context context, WidgetConfig item) {
        super(context);
        setWillNotDraw(false);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (item != null) {
            setItem(item);
        }
    }

    public void setItem(WidgetConfig item) {
        this.item = item;
        setTag(item);
        icon = loadIcon(getContext(), item);
        invalidate();
    }

    public static Drawable loadIcon(Context context, WidgetConfig item) {
        // Keyed by launch data, so every view of one app shares one Drawable. Its bounds must be
        // set right before each draw.
        Drawable cached = (Drawable) LauncherUtils.cache.get(item.getLaunchData());
        if (cached == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                cached = packageManager.getActivityIcon(ComponentName.unflattenFromString(item.getLaunchData()));
            } catch (PackageManager.NameNotFoundException e) {
                // An app that is gone gets the system default icon, which is then cached under its
                // launch data like any other.
                cached = packageManager.getDefaultActivityIcon();
            }
            LauncherUtils.cache.put(item.getLaunchData(), cached);
        }
        return cached;
    }

    public WidgetConfig getItem() {
        return item;
    }

    /**
     * An icon background of size at left, top in a shape of the icon shape choice: 0 a circle, 1 a
     * rounded square, 2 a square.
     */
    public static void drawShape(Canvas canvas, float left, float top, float size, int shape, Paint paint) {
        // Size 100: shape 0 gives radius 50 (a circle), 1 gives 25, and 2 gives 0 (square
        // corners).
        float radius = size * (2 - shape) / 4.0F;
        canvas.drawRoundRect(left, top, left + size, top + size, radius, radius, paint);
    }

    /**
     * An icon of more than one cell grows by the extra cells; the icon padding (0 to 0.5 of the
     * icon) shrinks it about its centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Launcher launcher = Launcher.instance;
        // With iconSize 120, cellWidth 160 and spanX 2, size is 280.
        int size = launcher.iconSize + (item.spanX - 1) * launcher.cellWidth;
        // Icon padding 0.2 on size 280 gives an inset of 28 per side, so the icon is drawn 224
        // wide.
        int inset = (int) (size * launcher.getIconPadding() / 2.0F);
        int left = (getWidth() - size) / 2;
        int top = launcher.iconTopPadding;
        String background = item.bgColor;
        // Only the last six hex digits are used, so the alpha of "#AARRGGBB" is dropped and the
        // shape is opaque. Null or shorter values draw no background.
        if (background != null && background.length() >= 6) {
            backgroundPaint.setColor(Color.parseColor("#" + background.substring(background.length() - 6)));
            drawShape(canvas, left, top, size, launcher.getIconShapeNumber(), backgroundPaint);
        }
        icon.setBounds(left + inset, top + inset, left + size - inset, top + size - inset);
        icon.draw(canvas);
        if (launcher.isAppNameVisible) {
            labelPaint.setTextSize(launcher.labelHeight / 2.0F + LauncherUtils.dpToPixels(launcher.fontSize));
            // fontColor holds hex digits without '#'. parseColor throws IllegalArgumentException
            // on anything else.
            labelPaint.setColor(Color.parseColor("#" + launcher.fontColor));
            labelPaint.setTypeface(launcher.typeface);
            CharSequence label = TextUtils.ellipsize(item.label, labelPaint, getWidth(), TextUtils.TruncateAt.END);
            // The baseline sits 0.7 of the label band below the icon.
            canvas.drawText(label, 0, label.length(), getWidth() / 2.0F, top + size + launcher.labelHeight * 0.7F, labelPaint);
        }
    }
}
