package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.colorpicker.FontStyleView;
import app.colorpicker.TabSwitcherView;
import app.dock.IconSizeSlider;
import app.gridsettings.GridColumnSlider;

/**
 * The touch listener of the pages' sliders, tab bar and font styles; the selector tells which view.
 */
public final class ControlTouchListener implements View.OnTouchListener {
    public final Context context;
    public final View view;
    public final int selector;

    public ControlTouchListener(Context context, View view, int selector) {
        this.context = context;
        this.view = view;
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        // Any selector not listed returns false, so the touch is not consumed.
        switch (selector) {
            // The grid page's column slider (6) and the icon settings page's padding slider (12)
            // follow the finger down and along.
            case 6:
                // The touch is consumed even on other actions: a listener that returns false on
                // ACTION_DOWN gets no MOVE events after it.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    GridColumnSlider.selectFromTouch((GridColumnSlider) view, event.getX());
                }
                return true;
            case 12:
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    IconSizeSlider.handleTouch((IconSizeSlider) view, event.getX());
                }
                return true;
            case 19: {
                // The widget editor's tab bar: a tap picks the tab under the finger.
                TabSwitcherView tabs = (TabSwitcherView) view;
                // The tab is chosen only when the finger lifts. A lift outside both halves gives
                // -1 and changes nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // leftRect is tested first, so a point inside both rects picks tab 0.
                    int tab = tabs.leftRect.contains(event.getX(), event.getY()) ? 0
                            : tabs.rightRect.contains(event.getX(), event.getY()) ? 1 : -1;
                    if (tab >= 0) {
                        // The bar is marked before the listener hears, so the listener sees the
                        // new tab already selected.
                        tabs.setSelectedTab(tab);
                        tabs.tabChangeListener.onTabChanged(tab);
                    }
                }
                return true;
            }
            case 20: {
                // The widget editor's font styles: the upper row is dark fonts (1), the lower one
                // light fonts (0).
                FontStyleView fonts = (FontStyleView) view;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // firstRect is tested first, so a point inside both rects gives style 1. A
                    // lift outside both gives -1 and is ignored.
                    int style = fonts.firstRect.contains(event.getX(), event.getY()) ? 1
                            : fonts.secondRect.contains(event.getX(), event.getY()) ? 0 : -1;
                    if (style >= 0) {
                        fonts.setFontStyle(style);
                        fonts.fontColorListener.onFontStyleChanged(style);
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
