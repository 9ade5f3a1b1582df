package com.elbelix.epicthemeslauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import e7.SwipePanel;
import w5.PartObserver;

import java.util.ArrayList;

/**
 * The root of the home screen (activity_main): it holds the pagers, panels and pages, and the
 * edit-mode, drag and popup-menu state. It sees every touch first: a long press on an empty
 * spot of a desktop page starts edit mode, and a vertical swipe on the home screen pulls the
 * swipe-up or swipe-down panel. It keeps the launcher's observers registered while it
 * is attached, and turns the writes of the settings they follow into notifications.
 */
public final class LauncherBaseView extends RelativeLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean isDragging;
    public boolean isMenuOpen;
    public final PointF actionDownLocation;
    public final ArrayList observers;
    public final GestureDetector gestureDetector;
    public final int touchSlop;
    /**
     * Hands the minute, date and battery broadcasts to the widgets while the home screen is up.
     */
    public final BroadcastReceiver widgetEvents = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LauncherUtils.notifyWidgets(intent.getAction());
        }
    };
    private boolean inEditMode;
    private SwipePanel swipingPanel;
    private VelocityTracker velocityTracker;

    public LauncherBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        actionDownLocation = new PointF();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        observers = new ArrayList();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                Launcher launcher = Launcher.instance;
                if (launcher.desktopPager.getPageViewList().contains(findViewAt(LauncherBaseView.this, event.getX(), event.getY()))) {
                    launcher.enableEditMode(null);
                }
            }
        });
    }

    /**
     * The deepest visible view under a point given in the group's coordinates.
     */
    public static View findViewAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getX();
                float childY = y + group.getScrollY() - child.getY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth()
                        && childY < child.getHeight()) {
                    return findViewAt(child, childX, childY);
                }
            }
        }
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            actionDownLocation.set(event.getX(), event.getY());
        }
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Takes over the touch once it turns into a vertical swipe on the bare home screen.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Launcher launcher = Launcher.instance;
        float dx = event.getX() - actionDownLocation.x;
        float dy = event.getY() - actionDownLocation.y;
        if (swipingPanel == null && event.getActionMasked() == MotionEvent.ACTION_MOVE && !inEditMode
                && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && launcher.fragmentHolder.getChildCount() == 0
                && launcher.overlayHolder.getVisibility() != VISIBLE && !launcher.homeOverlay.isOpen
                && !launcher.swipeUpView.opened && !launcher.swipeDownView.opened) {
            swipingPanel = dy < 0 ? launcher.swipeUpView : launcher.swipeDownView;
            velocityTracker = VelocityTracker.obtain();
        }
        return swipingPanel != null;
    }

    /**
     * Moves the panel of the swipe going on with the finger and lets it go when the finger lifts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipingPanel == null) {
            return super.onTouchEvent(event);
        }
        velocityTracker.addMovement(event);
        float towardsOpening = swipingPanel == Launcher.instance.swipeUpView ? -1.0F : 1.0F;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            swipingPanel.drag(Math.max(0.0F, towardsOpening * (event.getY() - actionDownLocation.y)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.computeCurrentVelocity(1000);
            swipingPanel.release(towardsOpening * velocityTracker.getYVelocity());
            velocityTracker.recycle();
            swipingPanel = null;
        }
        return true;
    }

    public boolean getInEditMode() {
        return inEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    /**
     * No placing animation exists yet.
     */
    public boolean getPlaceViewAnimationRunning() {
        return false;
    }

    public void closeMenu() {
        isMenuOpen = false;
    }

    /**
     * Registers the observer at its part's content URI; null stands for a part the home screen
     * does not have.
     */
    public void registerObserver(PartObserver observer) {
        if (observer != null) {
            observers.add(observer);
            getContext().getContentResolver().registerContentObserver(observer.uri, false, observer);
        }
    }

    /**
     * The grid settings and the notification colour notify their observers when written.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        Context context = getContext();
        if (context.getString(R.string.pref_key__notification_color).equals(key)) {
            LauncherUtils.notifyChange("notification");
        } else if (context.getString(R.string.pref_key__col_count).equals(key)
                || context.getString(R.string.pref_key__is_app_name_visible).equals(key)
                || context.getString(R.string.pref_key__icon_shape_size).equals(key)
                || context.getString(R.string.pref_key__manual_space_left_right).equals(key)) {
            LauncherUtils.notifyChange("settings");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppServices.get().prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        getContext().registerReceiver(widgetEvents, LauncherUtils.widgetEvents());
    }

    /**
     * A recreated launcher registers observers of its own.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppServices.get().prefs.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        getContext().unregisterReceiver(widgetEvents);
        for (int i = 0; i < observers.size(); i++) {
            getContext().getContentResolver().unregisterContentObserver((PartObserver) observers.get(i));
        }
        observers.clear();
    }
}
