package app.launcher.actions;

import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer pager: the widget page (when shown) and the desktop.
 */
public final class PagerView extends ViewPager {
    public final Launcher launcher;
    public final ArrayList pages;

    public PagerView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        pages = new ArrayList();
    }

    public List getPagesViewList() {
        return pages;
    }

    public void setPagingEnabled(boolean enabled) {
    }
}
