package app.launcher.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The outer pager's pages: the widget page when there is one, then the desktop.
 */
public final class WorkspaceAdapter extends PagerAdapter {
    public final PagerView pager;

    public WorkspaceAdapter(PagerView pager, PagerView owner, RelativeLayout desktop, RelativeLayout widgetScreen) {
        this.pager = pager;
        if (widgetScreen != null) {
            pager.pages.add(widgetScreen);
        }
        pager.pages.add(desktop);
    }

    @Override
    public int getCount() {
        return pager.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) pager.pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
