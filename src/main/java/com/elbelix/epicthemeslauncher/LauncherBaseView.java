package com.elbelix.epicthemeslauncher;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.launcher.WidgetConfig;

/**
 * The root of the home screen (activity_main): it holds the pagers, panels and pages, and the
 * edit-mode, drag and popup-menu state.
 */
public final class LauncherBaseView extends RelativeLayout {
    public boolean isDragging;
    public boolean isMenuOpen;
    public WidgetConfig selectedItem;
    public View selectedView;
    private boolean inEditMode;

    public LauncherBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getInEditMode() {
        return inEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    public boolean getPlaceViewAnimationRunning() {
        return false;
    }

    public void closeMenu() {
        isMenuOpen = false;
    }

    public void registerObserver(ContentObserver observer) {
    }

    public PointF getActionDownLocation() {
        return new PointF();
    }
}
