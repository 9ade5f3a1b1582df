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
 * An app's icon with its label on a page, in the dock or in a folder. The icon comes from the
 * package manager, once per app (LauncherUtils.cache); sizes are the launcher's iconSize,
 * iconTopPadding and labelHeight, and the label shows while isAppNameVisible.
 */
public final class AppIconView extends CellView {
    public WidgetConfig item;
    public Drawable icon;
    public final TextPaint labelPaint;

    /**
     * item may be null for a view that the app list binds later (setItem).
     */
    public AppIconView(Context context, WidgetConfig item) {
        super(context);
        setWillNotDraw(false);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        if (item != null) {
            setItem(item);
        }
    }

    public void setItem(WidgetConfig item) {
        this.item = item;
        setTag(item);
        Drawable cached = (Drawable) LauncherUtils.cache.get(item.getLaunchData());
        if (cached == null) {
            PackageManager packageManager = getContext().getPackageManager();
            try {
                cached = packageManager.getActivityIcon(ComponentName.unflattenFromString(item.getLaunchData()));
            } catch (PackageManager.NameNotFoundException e) {
                cached = packageManager.getDefaultActivityIcon();
            }
            LauncherUtils.cache.put(item.getLaunchData(), cached);
        }
        icon = cached;
        invalidate();
    }

    public WidgetConfig getItem() {
        return item;
    }

    /**
     * An icon of more than one cell grows by the extra cells; the icon padding (0 to 0.5 of the
     * icon) shrinks it about its centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Launcher launcher = Launcher.instance;
        int size = launcher.iconSize + (item.spanX - 1) * launcher.cellWidth;
        int inset = (int) (size * launcher.getIconPadding() / 2.0F);
        int left = (getWidth() - size) / 2;
        int top = launcher.iconTopPadding;
        icon.setBounds(left + inset, top + inset, left + size - inset, top + size - inset);
        icon.draw(canvas);
        if (launcher.isAppNameVisible) {
            labelPaint.setTextSize(launcher.labelHeight / 2.0F + LauncherUtils.dpToPixels(launcher.fontSize));
            labelPaint.setColor(Color.parseColor("#" + launcher.fontColor));
            labelPaint.setTypeface(launcher.typeface);
            CharSequence label = TextUtils.ellipsize(item.label, labelPaint, getWidth(), TextUtils.TruncateAt.END);
            canvas.drawText(label, 0, label.length(), getWidth() / 2.0F, top + size + launcher.labelHeight * 0.7F, labelPaint);
        }
    }
}
