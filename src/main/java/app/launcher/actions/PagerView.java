package app.launcher.actions;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer pager: the widget page (when shown) and the desktop. Paging can be switched off,
 * e.g. while an item is dragged.
 */
public class PagerView extends ViewPager {
    public final Launcher launcher;
    /**
     * WorkspaceAdapter serves this list as it is, so a change to it needs notifyDataSetChanged.
     */
    public final ArrayList pages;
    public boolean pagingEnabled;

    public PagerView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        pages = new ArrayList();
        pagingEnabled = true;
    }

    public List getPagesViewList() {
        return pages;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, neither method hands the touch to ViewPager, so no swipe starts and the
        // children keep their touches.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
