package y5;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Launcher;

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
        setAdapter(new PageAdapter(pages));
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
        setCurrentItem(0, false);
    }

    /**
     * Serves the pager's page views as they are.
     */
    public static final class PageAdapter extends PagerAdapter {
        public final List pages;

        public PageAdapter(List pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = (View) pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Every refill brings new page views, so none of the old ones keeps its place.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
