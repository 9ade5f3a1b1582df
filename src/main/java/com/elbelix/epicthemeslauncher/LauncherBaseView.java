package com.elbelix.epicthemeslauncher;

import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.CellView;
import app.launcher.actions.PageLayout;
import app.popup.WidgetRegistry;
import e7.SwipePanel;
import w5.PartObserver;

import java.util.ArrayList;

/**
 * The root of the home screen (activity_main): it holds the pagers, panels and pages, and the
 * edit-mode, drag and popup-menu state. It sees every touch first: a long press on an item opens
 * its menu (out of edit mode), one on an empty spot of a desktop page starts edit mode, and a
 * vertical swipe on the home screen pulls the swipe-up or swipe-down panel. It keeps the launcher's observers registered while it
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
     * The long-pressed item and its view, and the menu open over it.
     */
    public WidgetConfig selectedItem;
    public View selectedView;
    public RelativeLayout popup;
    private boolean popupPress;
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
                View view = findViewAt(LauncherBaseView.this, event.getX(), event.getY());
                if (view instanceof CellView && view.getParent() instanceof PageLayout && !inEditMode && popup == null) {
                    showPopup(view);
                } else if (launcher.desktopPager.getPageViewList().contains(view)) {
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
            popupPress = false;
        }
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Takes over the touch once it turns into a vertical swipe on the bare home screen.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (popupPress) {
            // The press that opened the menu is not a tap on the item.
            return true;
        }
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
        if (popupPress) {
            return true;
        }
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
        closePopup();
    }

    /**
     * Opens the long-press menu of an item: its entries (WidgetRegistry) in a card under the
     * item, or over it when there is no room below. A tap beside the card closes it.
     */
    public void showPopup(View view) {
        Launcher launcher = Launcher.instance;
        selectedView = view;
        selectedItem = (WidgetConfig) view.getTag();
        WidgetRegistry.fill(selectedItem, view);
        popup = new RelativeLayout(getContext());
        popup.setLayoutParams(new LayoutParams(-1, -1));
        popup.setOnClickListener(v -> closePopup());
        RecyclerView list = new RecyclerView(getContext());
        int width = launcher.screenWidth * 55 / 100;
        int height = launcher.screenWidth / 8 * WidgetRegistry.entries.size();
        list.setLayoutParams(new LayoutParams(width, height));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new WidgetRegistry(this));
        LauncherUtils.setRoundedBackground(list, com.google.android.gms.common.internal.n_2.i,
                com.google.android.gms.common.internal.n_2.i, 0, launcher.screenWidth / 24);
        int[] item = new int[2];
        int[] base = new int[2];
        view.getLocationInWindow(item);
        getLocationInWindow(base);
        float x = item[0] - base[0] + view.getWidth() / 2.0F - width / 2.0F;
        list.setX(Math.max(0, Math.min(x, getWidth() - width)));
        float y = item[1] - base[1] + view.getHeight();
        list.setY(y + height > getHeight() ? Math.max(0, y - view.getHeight() - height) : y);
        popup.addView(list);
        addView(popup);
        isMenuOpen = true;
        popupPress = true;
    }

    public void closePopup() {
        if (popup != null) {
            removeView(popup);
            popup = null;
        }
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
    }

    /**
     * A recreated launcher registers observers of its own.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppServices.get().prefs.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        for (int i = 0; i < observers.size(); i++) {
            getContext().getContentResolver().unregisterContentObserver((PartObserver) observers.get(i));
        }
        observers.clear();
    }
}
