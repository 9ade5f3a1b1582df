package y5;

import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of an open folder.
 */
public final class FolderPager extends ViewPager {
    public final ArrayList pages;

    public FolderPager(Launcher launcher) {
        super(launcher);
        pages = new ArrayList();
    }

    public List getPageViewList() {
        return pages;
    }
}
