package o5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;

/**
 * One of the two app shortcuts, by index: 0 the camera, 1 the calculator, shown with the icon
 * of the app that opens.
 */
public final class AppShortcutTile extends TileView implements View.OnClickListener {
    public final int index;
    public final Intent intent;
    public final Drawable icon;

    public AppShortcutTile(Context context, int index) {
        super(context);
        this.index = index;
        if (index == 0) {
            intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        } else {
            intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
        }
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo app = packageManager.resolveActivity(intent, 0);
        icon = app != null ? app.loadIcon(packageManager) : null;
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTile(canvas, false, icon);
    }

    @Override
    public void onClick(View view) {
        open(getContext(), intent);
    }
}
