package y5;

import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.actions.WorkspaceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of an open folder, one PageLayout of nine cells each.
 */
public final class FolderPager extends ViewPager {
    public final ArrayList pages;

    public FolderPager(Launcher launcher) {
        super(launcher);
        pages = new ArrayList();
        // The adapter is given this list; setPages refills it in place rather than replacing it.
        setAdapter(new WorkspaceAdapter(pages));
    }

    public List getPageViewList() {
        return pages;
    }

    /**
     * Shows these pages in place of the ones shown, from the first.
     */
    public void setPages(List list) {
        pages.clear();
        pages.addAll(list);
        getAdapter().notifyDataSetChanged();
        // False jumps straight to the first page without scrolling past the others.
        setCurrentItem(0, false);
    }
}
