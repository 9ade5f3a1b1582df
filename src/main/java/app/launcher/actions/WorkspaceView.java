package app.launcher.actions;

import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop pager: one PageLayout per desktop page.
 */
public final class WorkspaceView extends ViewPager {
    public final Launcher launcher;
    public final ArrayList pages;

    public WorkspaceView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        pages = new ArrayList();
    }

    public List getPageViewList() {
        return pages;
    }

    public void setPagingEnabled(boolean enabled) {
    }
}
