package com.elbelix.epicthemeslauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellLayoutParams;
import app.launcher.actions.CellView;
import app.launcher.actions.FolderView;
import app.launcher.actions.PageLayout;
import app.launcher.actions.WorkspaceView;
import app.popup.ItemMenuAdapter;
import app.work.tasks.WrappedTaskRunnable;
import e7.SwipePanel;
import enums.ItemType;
import views.ItemViewFactory;
import w5.PartObserver;
import widget.BaseWidget;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The root of the home screen (activity_main): it holds the pagers, panels and pages, and the
 * edit-mode, drag and popup-menu state. It sees every touch first: a long press on an item opens
 * its menu (out of edit mode), one on an empty spot of a desktop page starts edit mode, and a
 * vertical swipe on the home screen pulls the swipe-up or swipe-down panel. In edit mode, an
 * item of a home page that the finger moves is dragged, and a long press in the app list drags an
 * app home: see startDrag. It keeps the launcher's observers registered while it is attached,
 * and turns the writes of the settings they follow into notifications, and of the theme colour
 * into the widgets' theme change.
 */
public final class LauncherBaseView extends RelativeLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean isDragging;
    public boolean isMenuOpen;
    public final PointF actionDownLocation;
    /**
     * Where the finger is, and where the top left of the dragged image is.
     */
    public final PointF touchLocation;
    public final PointF dragPosition;
    public View dragView;
    public WidgetConfig dragItem;
    public int dragMode;
    public boolean dragNewItem;
    public PageLayout dragSource;
    /**
     * A copy of the cells the item had when lifted; a drop that finds no place puts the view back
     * here.
     */
    public CellLayoutParams dragOrigin;
    /**
     * The finger minus the image's top left at the start, so the image keeps its spot under the
     * finger.
     */
    private final PointF grabOffset;
    private View touchedView;
    /**
     * -1 for the left edge, 1 for the right, 0 for neither: the way the pending turnPage will
     * turn.
     */
    private int edgeDirection;
    private final Runnable edgeTask;
    /**
     * Kept so onDetachedFromWindow can unregister each observer.
     */
    public final ArrayList observers;
    public final GestureDetector gestureDetector;
    public final int touchSlop;
    /**
     * The long-pressed item and its view, and the menu open over it.
     */
    public WidgetConfig selectedItem;
    public View selectedView;
    public RelativeLayout popup;
    /**
     * Set when a long press opens a menu and cleared on the next down; the rest of that gesture is
     * kept from the children.
     */
    private boolean popupPress;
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
        touchLocation = new PointF();
        dragPosition = new PointF();
        grabOffset = new PointF();
        edgeTask = this::turnPage;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        observers = new ArrayList();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                Launcher launcher = Launcher.instance;
                View view = findViewAt(LauncherBaseView.this, event.getX(), event.getY());
                // The menu is only for views whose parent is a page, out of edit mode, and only
                // one menu at a time.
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
            // The last child first: it is drawn on top, so it wins where children overlap.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Into the child's coordinates: the group's scroll is added back and the child's x
                // and y, which include its translation, are taken off.
                float childX = x + group.getScrollX() - child.getX();
                float childY = y + group.getScrollY() - child.getY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth()
                        && childY < child.getHeight()) {
                    return findViewAt(child, childX, childY);
                }
            }
        }
        // A group with no visible child under the point is itself the result.
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Taken before dispatch, so the children and the interception code see this gesture's
        // start.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            actionDownLocation.set(event.getX(), event.getY());
            popupPress = false;
            touchedView = findViewAt(this, event.getX(), event.getY());
        }
        touchLocation.set(event.getX(), event.getY());
        // The detector sees every event, even those a child consumes, so a long press anywhere is
        // caught.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public PointF getActionDownLocation() {
        return actionDownLocation;
    }

    /**
     * Whether the finger has gone further than a tap from where it came down.
     */
    private boolean movedPastTouchSlop() {
        // A move of 3 px across and 4 px down is 5 px, past the slop only if touchSlop is under 5.
        return Math.hypot(touchLocation.x - actionDownLocation.x, touchLocation.y - actionDownLocation.y) > touchSlop;
    }

    /**
     * A view's top left in this view's coordinates.
     */
    public int[] locationOf(View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(origin);
        // Both in window coordinates, so the difference holds whatever scrolls or translations lie
        // between the two views.
        return new int[] {at[0] - origin[0], at[1] - origin[1]};
    }

    /**
     * Starts dragging an item; the rest of the touch moves it, and lifting the finger drops it
     * (drop). position is the top left of its image in this view's coordinates; the image is
     * app.collections.SharedStatics.dragImage, which is drawn from the view when it sits on a page. The view of
     * a page stays hidden in its cells until the drop takes it elsewhere. A new item (from the
     * app list) gets its view from ItemViewFactory in the given mode where it is dropped. Edit
     * mode starts, the pagers stop paging and the swipe panels close.
     */
    public void startDrag(View view, WidgetConfig item, int mode, int[] position, boolean newItem) {
        Launcher launcher = Launcher.instance;
        dragView = view;
        dragItem = item;
        dragMode = mode;
        dragNewItem = newItem;
        dragPosition.set(position[0], position[1]);
        grabOffset.set(touchLocation.x - position[0], touchLocation.y - position[1]);
        if (!newItem) {
            dragSource = (PageLayout) view.getParent();
            CellLayoutParams params = (CellLayoutParams) view.getLayoutParams();
            dragOrigin = new CellLayoutParams(params.cellX, params.cellY, params.spanX, params.spanY);
            view.clearAnimation();
            // At least 1 by 1: createBitmap throws on a zero width or height, as for a view not
            // laid out yet.
            Bitmap image = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(image));
            app.collections.SharedStatics.dragImage = image;
            // Frees the item's cells, so it can be dropped back on or across its own place.
            dragSource.markCells(false, params);
            // INVISIBLE keeps the view in its page's layout; only its image follows the finger.
            view.setVisibility(INVISIBLE);
        }
        isDragging = true;
        launcher.closeSwipeViews();
        launcher.enableEditMode(view);
        // The pagers would otherwise take the horizontal drag as a page swipe.
        launcher.desktopPager.setPagingEnabled(false);
        launcher.pagerView.setPagingEnabled(false);
        invalidate();
    }

    /**
     * Puts the dragged item in the cell under its image: on the dock when the finger is over it,
     * on the widget page while it shows (widgets only), else on the desktop page shown. The dock
     * takes single-cell items. An app dropped on an app's icon goes with it into a new folder
     * named "Folder" in that cell, and one dropped on a folder joins it. Elsewhere, where the cells
     * are taken or out of the grid, an item from a page goes back to its cells and a new one is
     * dropped. The layout is saved.
     */
    private void drop(boolean cancelled) {
        Launcher launcher = Launcher.instance;
        // No page turn may run after the drop.
        removeCallbacks(edgeTask);
        edgeDirection = 0;
        View view = dragView;
        int spanX = dragNewItem ? dragItem.spanX : dragOrigin.spanX;
        int spanY = dragNewItem ? dragItem.spanY : dragOrigin.spanY;
        // A cancelled touch has no target: a page item goes back, and a new one is not placed.
        PageLayout target = cancelled ? null : dropTarget(spanX * spanY == 1);
        int[] origin = target == null ? null : locationOf(target);
        // The cell nearest the image's top left: a left of 130 with padding 10 and 100 px cells
        // gives round(1.2) = 1.
        int cellX = target == null ? 0 : Math.round((dragPosition.x - origin[0] - target.getPaddingLeft()) / target.cellWidth);
        // The dock has one row, so its y is always 0.
        int cellY = target == null || target == launcher.dockView ? 0
                : Math.round((dragPosition.y - origin[1] - target.getPaddingTop()) / target.cellHeight);
        View under = target == null ? null : target.findViewAt(cellX, cellY);
        // Only an item of type 2 goes into a folder, and never onto its own view.
        boolean toFolder = under != view && (under instanceof AppIconView || under instanceof FolderView) && ItemType.isEqual(dragItem.type, 2);
        // Taken or out-of-grid cells void the target, unless the drop makes or joins a folder.
        if (target != null && target.isOccupied(cellX, cellY, spanX, spanY) && !toFolder) {
            target = null;
        }
        if (toFolder) {
            WidgetConfig group = (WidgetConfig) under.getTag();
            if (under instanceof AppIconView) {
                group = new WidgetConfig();
                group.type = 3;
                group.label = "Folder";
                // The icon's item comes first in the new folder, the dropped one after it.
                group.children.add(under.getTag());
                // A view taken off while it wobbles would stay drawn until its animation ends.
                under.clearAnimation();
                target.removeView(under);
                // The folder takes the icon's single cell.
                target.addViewToCell(ItemViewFactory.createView(getContext(), target, dragMode, group, this), cellX, cellY, 1, 1);
            }
            // A folder's row finds its children's rows by their ids.
            dragItem.id = UUID.randomUUID().toString();
            group.children.add(dragItem);
            // Redrawn so the folder shows its new child.
            target.findViewAt(cellX, cellY).invalidate();
            // The folder holds only the item; the dragged view leaves its page.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else if (target != null && dragNewItem) {
            // A new item has no view yet; when the factory gives none, nothing is added.
            view = ItemViewFactory.createView(getContext(), target, dragMode, dragItem, this);
            if (view != null) {
                target.addViewToCell(view, cellX, cellY, spanX, spanY);
            }
        } else if (target != null && view.getParent() == target) {
            // The view stays on its page: its cells are set and marked taken, and x and y place it
            // at once, without waiting for a layout pass.
            CellLayoutParams params = (CellLayoutParams) view.getLayoutParams();
            PageLayout.setCellPosition(view, cellX, cellY);
            target.markCells(true, params);
            view.setX(target.getPaddingLeft() + cellX * target.cellWidth);
            view.setY(target.getPaddingTop() + cellY * target.cellHeight);
        } else if (target != null) {
            // The page the view sits on gives it up at once (a page turn has taken it off its
            // desktop page already): this is no longer the view's own touch.
            if (view.getParent() != null && view.getParent() == launcher.dockView) {
                new WrappedTaskRunnable(27, launcher.dockView, view).run();
            } else if (view.getParent() != null) {
                new WrappedTaskRunnable(23, launcher.desktopPager, view).run();
            }
            target.addViewToCell(view, cellX, cellY, spanX, spanY);
        } else if (!dragNewItem && view.getParent() == null) {
            dragSource.addViewToCell(view, dragOrigin.cellX, dragOrigin.cellY, spanX, spanY);
        } else if (!dragNewItem) {
            dragSource.markCells(true, (CellLayoutParams) view.getLayoutParams());
        }
        // Only a placed item gets a new location; one that went back keeps its own.
        if (target != null) {
            dragItem.location = target == launcher.dockView ? LayoutKind.Dock : target == launcher.widgetLayout ? LayoutKind.Widget : LayoutKind.Desktop;
        }
        if (!dragNewItem) {
            // Shown again wherever it ended up; it was hidden for the drag.
            view.setVisibility(VISIBLE);
        }
        isDragging = false;
        dragView = null;
        dragSource = null;
        // Cleared so dispatchDraw stops drawing the image.
        app.collections.SharedStatics.dragImage = null;
        invalidate();
        // Still in edit mode: the items wobble again, and the pagers page.
        launcher.enableEditMode(null);
        launcher.desktopPager.setPagingEnabled(true);
        launcher.pagerView.setPagingEnabled(true);
        // Saved on every drop, cancelled or not.
        LauncherUtils.saveDesktopLayout(launcher.desktopPager, launcher.dockView);
        if (launcher.widgetLayout != null) {
            LauncherUtils.saveWidgetLayout(launcher.widgetLayout);
        }
    }

    private PageLayout dropTarget(boolean oneCell) {
        Launcher launcher = Launcher.instance;
        // Page 0 of pagerView is the widget page when there is one, and only widgets drop there.
        if (launcher.widgetLayout != null && launcher.pagerView.getCurrentItem() == 0) {
            return dragView instanceof BaseWidget ? launcher.widgetLayout : null;
        }
        if (launcher.dockView != null && launcher.dockView.getVisibility() == VISIBLE) {
            // The finger, not the image, decides whether the drop is on the dock.
            int top = locationOf(launcher.dockView)[1];
            if (touchLocation.y >= top && touchLocation.y < top + launcher.dockView.getHeight()) {
                return oneCell ? launcher.dockView : null;
            }
        }
        return launcher.desktopPager.getCurrentPageView();
    }

    /**
     * Held at a side edge of the desktop, a drag turns to the page beyond it, if there is one. An
     * item still on the page it leaves is taken off it first.
     */
    private void turnPage() {
        WorkspaceView pager = Launcher.instance.desktopPager;
        int next = pager.getCurrentItem() + edgeDirection;
        edgeDirection = 0;
        // The drag may have ended during the 600 ms wait, and there may be no page that way.
        if (next < 0 || next >= pager.getPageViewList().size() || !isDragging) {
            return;
        }
        // Only while the view is still on the page shown; after a first turn it is not.
        if (!dragNewItem && dragView.getParent() == pager.getCurrentPageView()) {
            new WrappedTaskRunnable(26, pager, dragView).run();
        }
        // false: the page changes without scrolling.
        pager.setCurrentItem(next, false);
    }

    private void moveDrag(MotionEvent event) {
        Launcher launcher = Launcher.instance;
        int direction = 0;
        // Pages do not turn from the widget page.
        if (launcher.widgetLayout == null || launcher.pagerView.getCurrentItem() != 0) {
            if (event.getX() < launcher.leftEdgeView.getLayoutParams().width) {
                direction = -1;
            } else if (event.getX() > launcher.screenWidth - launcher.rightEdgeView.getLayoutParams().width) {
                direction = 1;
            }
        }
        // The wait restarts only when the edge changes; a turn sets edgeDirection to 0, so the
        // next move still at the edge starts another 600 ms wait.
        if (direction != edgeDirection) {
            removeCallbacks(edgeTask);
            edgeDirection = direction;
            if (direction != 0) {
                postDelayed(edgeTask, 600L);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the image lies over every page.
        if (isDragging && app.collections.SharedStatics.dragImage != null) {
            canvas.drawBitmap(app.collections.SharedStatics.dragImage, dragPosition.x, dragPosition.y, null);
        }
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
        // In edit mode, a move past the slop that began on an item of a page starts its drag and
        // takes the touch from the children.
        if (inEditMode && !isDragging && event.getActionMasked() == MotionEvent.ACTION_MOVE && movedPastTouchSlop()
                && touchedView instanceof CellView && touchedView.getParent() instanceof PageLayout && !launcher.homeOverlay.isOpen) {
            startDrag(touchedView, (WidgetConfig) touchedView.getTag(), 1, locationOf(touchedView), false);
        }
        if (isDragging) {
            return true;
        }
        float dx = event.getX() - actionDownLocation.x;
        float dy = event.getY() - actionDownLocation.y;
        // Only a mostly vertical move past the slop, out of edit mode, with no fragment, overlay
        // or panel open.
        if (swipingPanel == null && event.getActionMasked() == MotionEvent.ACTION_MOVE && !inEditMode
                && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && launcher.fragmentHolder.getChildCount() == 0
                && launcher.overlayHolder.getVisibility() != VISIBLE && !launcher.homeOverlay.isOpen
                && !launcher.swipeUpView.opened && !launcher.swipeDownView.opened) {
            // Up pulls the swipe-up panel, down the swipe-down one.
            swipingPanel = dy < 0 ? launcher.swipeUpView : launcher.swipeDownView;
            // Recycled when the finger lifts, in onTouchEvent.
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
        if (isDragging) {
            int action = event.getActionMasked();
            // The image follows the finger with the grab offset kept.
            dragPosition.set(event.getX() - grabOffset.x, event.getY() - grabOffset.y);
            if (action == MotionEvent.ACTION_MOVE) {
                moveDrag(event);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                drop(action == MotionEvent.ACTION_CANCEL);
            }
            return true;
        }
        if (swipingPanel == null) {
            return super.onTouchEvent(event);
        }
        velocityTracker.addMovement(event);
        // The move as a distance toward opening: for the swipe-up panel, a finger 200 px above the
        // down point gives 200.
        float towardsOpening = swipingPanel == Launcher.instance.swipeUpView ? -1.0F : 1.0F;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Held at 0, so moving back past the start does not push the panel the other way.
            swipingPanel.drag(Math.max(0.0F, towardsOpening * (event.getY() - actionDownLocation.y)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 1000 gives pixels per second.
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
     * A drop places its item at once: no placing animation runs.
     */
    public boolean getPlaceViewAnimationRunning() {
        return false;
    }

    public void closeMenu() {
        closePopup();
    }

    /**
     * Opens the long-press menu of an item: its entries (ItemMenuAdapter) in a card under the
     * item, or over it when there is no room below. A tap beside the card closes it.
     */
    public void showPopup(View view) {
        Launcher launcher = Launcher.instance;
        selectedView = view;
        selectedItem = (WidgetConfig) view.getTag();
        ItemMenuAdapter.fill(selectedItem, view);
        popup = new RelativeLayout(getContext());
        popup.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popup.setOnClickListener(v -> closePopup());
        RecyclerView list = new RecyclerView(getContext());
        // 55% of the screen width, and an eighth of it per entry: on a 1080 px screen, 594 wide
        // and 135 per entry.
        int width = launcher.screenWidth * 55 / 100;
        int height = launcher.screenWidth / 8 * ItemMenuAdapter.entries.size();
        list.setLayoutParams(new LayoutParams(width, height));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ItemMenuAdapter(this));
        LauncherUtils.setRoundedBackground(list, com.google.android.gms.common.internal.n_2.i,
                com.google.android.gms.common.internal.n_2.i, 0, launcher.screenWidth / 24);
        int[] at = locationOf(view);
        float x = at[0] + view.getWidth() / 2.0F - width / 2.0F;
        // Centred on the item, kept inside this view's width.
        list.setX(Math.max(0, Math.min(x, getWidth() - width)));
        float y = at[1] + view.getHeight();
        // Below the item; if that runs past the bottom, above it, but not above the top.
        list.setY(y + height > getHeight() ? Math.max(0, y - view.getHeight() - height) : y);
        popup.addView(list);
        addView(popup);
        isMenuOpen = true;
        // The rest of the long-press gesture stays with this view, not the item under it.
        popupPress = true;
    }

    public void closePopup() {
        // With no menu open, only the flag is cleared.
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
            // false: only changes at the URI itself are reported, not at URIs below it.
            getContext().getContentResolver().registerContentObserver(observer.uri, false, observer);
        }
    }

    /**
     * The grid settings and the notification colour notify their observers when written.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        Context context = getContext();
        // The key may be null when the settings are cleared; equals on the resource string then
        // gives false.
        if (context.getString(R.string.pref_key__notification_color).equals(key)) {
            LauncherUtils.notifyChange("notification");
        } else if (context.getString(R.string.pref_key__col_count).equals(key)
                || context.getString(R.string.pref_key__is_app_name_visible).equals(key)
                || context.getString(R.string.pref_key__icon_shape_size).equals(key)
                || context.getString(R.string.pref_key__manual_space_left_right).equals(key)) {
            LauncherUtils.notifyChange("settings");
        } else if (context.getString(R.string.pref_key__theme_color).equals(key)) {
            LauncherUtils.notifyThemeChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppServices.get().prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // Paired with the unregistering in onDetachedFromWindow.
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
