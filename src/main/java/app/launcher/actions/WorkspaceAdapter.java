package app.launcher.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Serves a pager's page views as they are: the outer pager's (the widget page when there is one,
 * then the desktop) and the desktop pager's.
 */
public final class WorkspaceAdapter extends PagerAdapter {
    public final List pages;

    public WorkspaceAdapter(PagerView pager, PagerView owner, RelativeLayout desktop, RelativeLayout widgetScreen) {
        // The adapter works on the pager's own list. The order fixes the positions: the widget
        // page first when there is one, the desktop last.
        this(pager.pages);
        if (widgetScreen != null) {
            pages.add(widgetScreen);
        }
        pages.add(desktop);
    }

    public WorkspaceAdapter(List pages) {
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
        // The page is added as it is, not created, so it must have no parent when the pager asks
        // for it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // A page that left the list is gone; the others keep their index.
    @Override
    public int getItemPosition(Object object) {
        int position = pages.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
