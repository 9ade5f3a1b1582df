/*
 * Supplies fixed settings for one of ten home-screen variants, chosen by a single int at
 * construction: colors, text sizes, column counts, margins and spacing. Variant 0 measures along
 * the horizontal axis and every other value along the vertical one, so each geometry method picks
 * width, left/right insets and gapX or height, top/bottom insets and gapY. Those methods read
 * sizes from the PageHost held in host and measure child Views through their ItemLayoutParams,
 * with decoration insets written into a reused Rect. getHomeInsertSql and getWidgetInsertSql
 * return INSERT statements for the home and widget tables, built row by row through LauncherUtils.
 * The lifecycle, selection and scroll callbacks are empty overrides.
 */
package launcher.layout;

import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.common.internal.m_2;

import app.launcher.LayoutKind;
import app.launcher.LauncherUtils;

import java.util.List;

/**
 * Each getter switches on variant and falls back to its default branch for any value outside the
 * listed cases, negatives included, so an unknown variant behaves like the Music layout rather
 * than failing. variant is final, so every result stays the same for the life of the object.
 */
public final class HomeLayoutVariant extends HomeLayoutBase {

    // Orientation members: 0 is horizontal, any other value vertical.
    // Home layouts:
    // 0: Calendar Layout
    // 1: Date Weather Layout
    // 2: Date Google Layout
    // 3: Weather Custom Layout
    // 4: Digital Clock Layout
    // 5: Analog Clock Layout
    // 6: Google Layout
    // 7: Calendar Weather Layout
    // 8: Small Calendar Weather Layout
    // default: Music Layout
    public final int variant;

    /**
     * Builds a variant without a PageHost: host is filled from loadItems() instead, and rect and
     * lastTotalSpace are not assigned here.
     */
    public HomeLayoutVariant(int variant) {
        super();
        this.variant = variant;
        // getHomeItems hands back host cast to List, so host must hold what loadItems() returned
        // for that cast to succeed.
        host = loadItems();
    }

    /**
     * Builds a variant bound to a PageHost; the geometry methods cast host to PageHost and read
     * width, height, insets and gaps from it on each call.
     */
    public HomeLayoutVariant(PageHost host, int variant) {
        super(0);
        this.variant = variant;
        lastTotalSpace = Integer.MIN_VALUE;
        // rect is the one scratch Rect that getDecoratedStart and getDecoratedEnd pass to
        // getItemDecorInsets on every call, so it must exist before either of them runs; this
        // constructor creates it.
        rect = new Rect();
        this.host = host;
    }

    /**
     * Attach and detach need no work for these variants, so both hooks are empty.
     */
    @Override
    public void onAttached() { }
    @Override
    public void onDetach() { }

    @Override
    public int getStartOffset() {
        // Variant 0 measures along x, so its start offset is the host's left inset; every other
        // variant measures along y and uses the top inset. Example: with left inset 24 and top
        // inset 60, variant 0 returns 24 and variant 3 returns 60.
        switch (variant) {
            case 0: return ((PageHost)host).getLeftInset();
            default: return ((PageHost)host).getTopInset();
        }
    }

    /**
     * Returns a fixed id for each variant; any value outside 0–8 gets 142, the same id as the
     * Music layout default.
     */
    @Override
    public int getLayoutId() {
        switch (variant) {
            case  0: return 118;
            case  1: return 15;
            case  2: return 143;
            case  3: return 22;
            case  4: return 23;
            case  5: return 43;
            case  6: return 49;
            case  7: return 52;
            case  8: return 55;
            default: return 142;
        }
    }

    // Background color as hex, without '#'
    @Override
    public String getAccentColor() {
        // Variants 6 and 7 have no case and share the default 404040 with the Music layout. The
        // string is six hex digits with no leading '#', unlike the '#RRGGBB' colors passed to
        // LauncherUtils in the SQL builders.
        switch (variant) {
            case  0: return "1BA1E2";
            case  1: return "178240";
            case  2: return "415045";
            case  3: return "989898";
            case  4: return "444444";
            case  5: return "D3D3D3";
            case  8: return "4b6882";
            default: return "404040";
        }
    }

    // Text color as hex, without '#'
    @Override
    public String getTextColor() {
        // Only variant 2 returns black; every other value, unknown ones included, returns white.
        switch (variant) {
            case 2: return "000000";
            default: return "FFFFFF";
        }
    }
    
    /**
     * Start, stop, resume and pause are no-ops; nothing in this class reacts to these transitions.
     */
    @Override
    public void onStart() { }
    @Override
    public void onStop() { }
    @Override
    public void onResume() { }
    @Override
    public void onPause() { }

    /**
     * Selection changes need no handling here; both callbacks are empty.
     */
    @Override
    public void onDeselected() { }
    @Override
    public void onSelected() { }
    @Override
    public void onLayoutCompleted() { }
    @Override
    public void onViewRecycled() { }
    
    /**
     * Scroll settling triggers nothing; the hook is an empty override.
     */
    @Override
    public void onScrollIdle() { }

    @Override
    public int getColumnCount() {
        // Column count of the grid for each variant; variant 6 has no case and gets the default 5,
        // the same as the Music layout. The SQL builders fit their widgets to these widths:
        // variant 1's Date widget spans 7 columns and variant 4's Digital Clock spans 4.
        switch (variant) {
            case  0: return 4;
            case  1: return 7;
            case  2: return 6;
            case  3: return 7;
            case  4: return 4;
            case  5: return 6;
            case  7: return 6;
            case  8: return 4;
            default: return 5;
        }
    }

    @Override
    public int getDefaultPage() {
        // Returns 2 for variant 2 and 1 for any other value, unknown variants included.
        switch (variant) {
            case 2: return 2;
            default: return 1;
        }
    }

    @Override
    public int getTitleTextSize() {
        // Most variants use 20. Variant 2 drops to 15, variant 5 to 5 and variant 8 rises to 30,
        // while unknown variants share the Music layout's 25.
        switch (variant) {
            case  0: return 20;
            case  1: return 20;
            case  2: return 15;
            case  3: return 20;
            case  4: return 20;
            case  5: return 5;
            case  6: return 20;
            case  7: return 20;
            case  8: return 30;
            default: return 25;
        }
    }

    @Override
    public int getLabelTextSize() {
        // Only variants 1 and 2 differ from the default 14, at 27 and 4.
        switch (variant) {
            case  1: return 27;
            case  2: return 4;
            default: return 14;
        }
    }
    
    @Override
    public int getGap() {
        // Picks the gap along the measuring axis, gapX for variant 0 and gapY otherwise. It is
        // read from host on every call, so it follows any change to the host's fields.
        switch (variant) {
            case 0: return ((PageHost)host).gapX; // horizontal
            default: return ((PageHost)host).gapY; // vertical
        }
    }

    @Override
    public int getAvailableWidth() {
        // Space left between the two insets on the measuring axis. Example: host width 1080 with
        // left and right insets of 40 gives 1000 for variant 0; other variants do the same with
        // height and the top and bottom insets. Nothing here clamps the result, so it goes
        // negative when the insets exceed the size.
        switch (variant) {
            case 0: return ((PageHost)host).width - ((PageHost)host).getLeftInset() - ((PageHost)host).getRightInset();
            default: return ((PageHost)host).height - ((PageHost)host).getTopInset() - ((PageHost)host).getBottomInset();
        }
    }

    @Override
    public int getAvailableLength() {
        // Unlike getAvailableWidth, only the end inset is removed, so this is the coordinate where
        // usable space ends rather than its size. Example: width 1080 with right inset 40 gives
        // 1040 for variant 0, whatever the left inset is.
        switch (variant) {
            case 0: return ((PageHost)host).width - ((PageHost)host).getRightInset();
            default: return ((PageHost)host).height - ((PageHost)host).getBottomInset();
        }
    }

    @Override
    public int getContentLength() {
        // Full size on the measuring axis with no insets removed: host width for variant 0, host
        // height otherwise.
        switch (variant) {
            case 0: return ((PageHost)host).width;
            default: return ((PageHost)host).height;
        }
    }

    // ------------- DECORATIONS
    @Override
    public int getDecoratedStart(View view) {
        // Asks host for the view's decoration insets, written into the shared rect, and returns
        // the leading one: left for variant 0, top otherwise. Both decoration methods reuse rect,
        // so a caller must read the value before the next call overwrites it.
        switch (variant) {
            case 0:
                ((PageHost)host).getItemDecorInsets(view, (Rect) rect);
                return ((Rect) rect).left;
            default:
                ((PageHost)host).getItemDecorInsets(view, (Rect) rect);
                return ((Rect) rect).top;
        }
    }
    
    @Override
    public int getDecoratedEnd(View view) {
        // Same call as getDecoratedStart but returns the trailing inset, right for variant 0 and
        // bottom otherwise; each call refills rect and overwrites the values from the previous
        // call.
        switch (variant) {
            case 0:
                ((PageHost)host).getItemDecorInsets(view, (Rect) rect);
                return ((Rect) rect).right;
            default:
                ((PageHost)host).getItemDecorInsets(view, (Rect) rect);
                return ((Rect) rect).bottom;
        }
    }

    // ------------- LOGIC
    @Override
    public int getStartWithMargin(View view) {
        // Outer start edge of a child: its laid-out position minus its decoration inset and its
        // margin. Example for variant 0: getLeft() 100, insets.left 8 and leftMargin 4 give 88.
        // The view's layout params must be ItemLayoutParams or the cast throws ClassCastException.
        switch (variant) {
            case 0: return view.getLeft() - ((ItemLayoutParams)view.getLayoutParams()).insets.left - ((ItemLayoutParams)view.getLayoutParams()).leftMargin;
            default: return view.getTop() - ((ItemLayoutParams)view.getLayoutParams()).insets.top - ((ItemLayoutParams)view.getLayoutParams()).topMargin;
        }
    }

    @Override
    public int getEndWithMargin(View view) {
        // Mirror of getStartWithMargin on the trailing side, adding the inset and margin instead.
        // Example for variant 0: getRight() 300, insets.right 8 and rightMargin 4 give 312.
        switch (variant) {
            case 0: return view.getRight() + ((ItemLayoutParams)view.getLayoutParams()).insets.right + ((ItemLayoutParams)view.getLayoutParams()).rightMargin;
            default: return view.getBottom() + ((ItemLayoutParams)view.getLayoutParams()).insets.bottom + ((ItemLayoutParams)view.getLayoutParams()).bottomMargin;
        }
    }

    @Override
    public int getSizeWithMargins(View view) {
        // Measured size plus both margins along the measuring axis. It leaves out the decoration
        // insets that getStartWithMargin and getEndWithMargin include. Example for variant 0:
        // measured width 200 with margins 4 and 6 gives 210.
        switch (variant) {
            case 0: return PageHost.getMeasuredWidth(view) + ((ItemLayoutParams)view.getLayoutParams()).leftMargin + ((ItemLayoutParams)view.getLayoutParams()).rightMargin;
            default: return PageHost.getMeasuredHeight(view) + ((ItemLayoutParams)view.getLayoutParams()).topMargin + ((ItemLayoutParams)view.getLayoutParams()).bottomMargin;
        }
    }

    // Size with margins along the other axis
    public int getTotalMarginSize(View view) {
        // Counterpart of getSizeWithMargins on the cross axis: variant 0 uses height and vertical
        // margins, the others width and horizontal margins. Example for variant 2: measured width
        // 150 with left and right margins of 5 gives 160.
        switch (variant) {
            case 0: return PageHost.getMeasuredHeight(view) + ((ItemLayoutParams)view.getLayoutParams()).topMargin + ((ItemLayoutParams)view.getLayoutParams()).bottomMargin;
            default: return PageHost.getMeasuredWidth(view) + ((ItemLayoutParams)view.getLayoutParams()).leftMargin + ((ItemLayoutParams)view.getLayoutParams()).rightMargin;
        }
    }

    @Override
    public void setScrollOffset(int offset) {
        // Forwards the offset unchanged to the host's scroll method for the measuring axis,
        // horizontal for variant 0 and vertical otherwise.
        switch (variant) {
            case 0: ((PageHost)host).scrollHorizontal(offset); break;
            default: ((PageHost)host).scrollVertical(offset); break;
        }
    }

    @Override
    public boolean hasCustomIcons() {
        // Only variants 1, 2 and 3 return true; the others, unknown values included, return false.
        switch (variant) {
            case 1: return true;
            case 2: return true;
            case 3: return true;
            default: return false;
        }
    }

    /**
     * Release, prepare and destroy need no work here and are left empty.
     */
    @Override
    public void onRelease() { }
    @Override
    public void onPrepare() { }
    @Override
    public void onDestroy() { }

    @Override
    public float getIconSpacing() {
        // Values run from 0.01 to 0.08, with variant 0 the widest at 0.08 and unknown variants at
        // 0.04. They are returned as plain floats with no scaling by any size.
        switch (variant) {
            case 0: return 0.08f;
            case 1: return 0.01f;
            case 2: return 0.01f;
            case 3: return 0.01f;
            case 4: return 0.06f;
            case 5: return 0.01f;
            case 6: return 0.02f;
            case 7: return 0.02f;
            case 8: return 0.02f;
            default: return 0.04f;
        }
    }

    @Override
    public float getCornerRadius() {
        // Only variants 2 and 7 return a nonzero radius, 0.01 and 0.02; every other value gives
        // 0.0.
        switch (variant) {
            case 2: return 0.01f;
            case 7: return 0.02f;
            default: return 0.0f;
        }
    }

    @Override
    public int getBottomMargin() {
        // Nonzero only for variants 1, 3, 4, 5 and 7. Variants 4 and 5 both use 43, and unknown
        // variants get 0.
        switch (variant) {
            case 1: return 42;
            case 3: return 1;
            case 4: return 43;
            case 5: return 43;
            case 7: return 1;
            default: return 0;
        }
    }

    @Override
    public List getHomeItems() {
        // Every branch, default included, returns host cast to List, so the result does not depend
        // on the variant.
        switch (variant) {
            case 0: return (List) host;
            case 1: return (List) host;
            case 2: return (List) host;
            case 3: return (List) host;
            case 4: return (List) host;
            case 5: return (List) host;
            case 6: return (List) host;
            case 7: return (List) host;
            case 8: return (List) host;
            default: return (List) host;
        }
    }

    @Override
    public String getWidgetInsertSql() {
        // All ten branches produce the same statement: one row in the widget table labelled
        // Weather, with LayoutKind.Widget and background '#FF0000'. The variant has no effect on
        // the result.
        switch (variant) {
            case 0:
                // The header string names twelve columns, from id to bg_color, and the single
                // appendWidgetSql call that follows adds the values row.
                StringBuilder widgetlocationSql0 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                // Only one row is appended, so the statement needs no ', ' separator before
                // toString().
                LauncherUtils.appendWidgetSql(widgetlocationSql0, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql0.toString();
            case 1:
                StringBuilder widgetlocationSql1 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql1, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql1.toString();
            case 2:
                StringBuilder widgetlocationSql2 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql2, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql2.toString();
            case 3:
                StringBuilder widgetlocationSql3 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql3, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql3.toString();
            case 4:
                StringBuilder widgetlocationSql4 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql4, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql4.toString();
            case 5:
                StringBuilder widgetlocationSql5 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql5, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql5.toString();
            case 6:
                StringBuilder widgetlocationSql6 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql6, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql6.toString();
            case 7:
                StringBuilder widgetlocationSql7 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql7, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql7.toString();
            case 8:
                StringBuilder widgetlocationSql8 = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql8, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql8.toString();
            default:
                StringBuilder widgetlocationSql = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(widgetlocationSql, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#FF0000");
                return widgetlocationSql.toString();
        }
    }

    /**
     * Builds the home rows for variant 1 (Date Weather): three widgets, then 1x1 and 2x2 item rows
     * in two groups told apart by a final argument of 0 or 1. A ', ' goes between calls and none
     * after the last, so the text ends as a complete multi-row VALUES list.
     */
    private String buildDateWeatherLayout() {
        StringBuilder s = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        // The two ints before the label fit x and y and the two after it fit the spans. Date sits
        // at 0,0 spanning 7 by 5, and Weather starts at y 5, just where Date's 5 rows end. Both
        // are 7 wide, filling variant 1's 7 columns.
        LauncherUtils.appendWidgetSql(s, 0,0,"Date", 7, 5, 415, LayoutKind.Desktop, "#000000");
        s.append(", ");
        LauncherUtils.appendWidgetSql(s, 0,5,"Weather", 7, 2, 315, LayoutKind.Desktop, "#000000");
        s.append(", ");
        // Google is placed with a negative y of -3; coordinates go to LauncherUtils exactly as
        // written here.
        LauncherUtils.appendWidgetSql(s, 1,-3,"Google", 5, 1, 715, LayoutKind.Desktop, "#000000");
        s.append(", ");
        // First group: ten 1x1 items at x 1 to 5 on y -1 and -2, each with final argument 0.
        LauncherUtils.appendItemSql(s, 1,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,-2,1,1,smallItem(),0);
        s.append(", ");
        // Second group, final argument 1: five items across y 0, then a 2x2 largeItem with 1x1
        // items beside it.
        LauncherUtils.appendItemSql(s, 1,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,0,1,1,smallItem(),1);
        s.append(", ");
        // The largeItem at 1,1 covers x 1–2 and y 1–2, so the 1x1 items that follow on y 1 and 2
        // start at x 3 to stay clear of it.
        LauncherUtils.appendItemSql(s, 1,1,2,2,largeItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,2,1,1,smallItem(),1);
        return s.toString();
    }

    /**
     * Builds variant 0 (Calendar): a 3x2 Calendar widget and a 2x1 Digital clock, then twelve 1x1
     * items with final argument 0 and a second group with final argument 1. Every x stays within
     * 0–3, matching the 4 columns getColumnCount gives variant 0.
     */
    private String buildCalendarLayout() {
        StringBuilder s = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        // Calendar occupies y 0–1, so the Digital clock placed at y 2 begins directly beneath it.
        LauncherUtils.appendWidgetSql(s, 0,0,"Calendar", 3, 2, 1422, LayoutKind.Desktop, "#000000");
        s.append(", ");
        LauncherUtils.appendWidgetSql(s, 0,2,"Digital clock", 2, 1, 1122, LayoutKind.Desktop, "#000000");
        s.append(", ");
        // First group fills a 4 by 3 block at x 0–3 and y -1 to -3.
        LauncherUtils.appendItemSql(s, 0,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-1,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 0,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 0,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 0,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,0,1,1,smallItem(),1);
        s.append(", ");
        // In the second group the 2x2 largeItem starts at 0,-3 and covers x 0–1 on y -3 and -2.
        // The 1x1 items that follow on those rows sit at x 2 and 3, and the row at y -1 then spans
        // all four columns.
        LauncherUtils.appendItemSql(s, 0,-3,2,2,largeItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-3,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-3,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 0,-1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-1,1,1,smallItem(),1);
        return s.toString();
    }

    /**
     * Builds variant 2 (Date Google) with four widgets and the two item groups. The x values reach
     * 5 in the second group, within the 6 columns getColumnCount returns for variant 2.
     */
    private String buildDateGoogleLayout() {
        StringBuilder s = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        // Date at 1,0 spans 4 by 2 and covers y 0–1, so Weather at y 2 starts right below it and
        // spans all 6 columns.
        LauncherUtils.appendWidgetSql(s, 1,0,"Date", 4, 2, 420, LayoutKind.Desktop, "#000000");
        s.append(", ");
        LauncherUtils.appendWidgetSql(s, 1,-1,"Google", 4, 1, 720, LayoutKind.Desktop, "#000000");
        s.append(", ");
        LauncherUtils.appendWidgetSql(s, 0,2,"Weather", 6, 2, 320, LayoutKind.Desktop, "#000000");
        s.append(", ");
        // Analog Clock sits at y -7, below the first group's item rows at y -2 to -4.
        LauncherUtils.appendWidgetSql(s, 0,-7,"Analog Clock", 4, 2, 220, LayoutKind.Desktop, "#000000");
        s.append(", ");
        // First group: a 4 by 3 block of 1x1 items at x 1–4 and y -2 to -4, final argument 0.
        LauncherUtils.appendItemSql(s, 1,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-2,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-3,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-4,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-4,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-4,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-4,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 0,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,0,1,1,smallItem(),1);
        s.append(", ");
        // The largeItem at 0,1 covers x 0–1 and y 1–2, so the 1x1 items after it on those rows
        // start at x 2.
        LauncherUtils.appendItemSql(s, 0,1,2,2,largeItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,2,1,1,smallItem(),1);
        return s.toString();
    }

    /**
     * Builds variant 3 (Weather Custom): four widgets, fifteen 1x1 items with final argument 0 on
     * y -5, -7 and -8, then the second group.
     */
    private String buildWeatherCustomLayout() {
        StringBuilder s = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        // Weather spans 7 columns from x 0, the full width getColumnCount gives variant 3.
        LauncherUtils.appendWidgetSql(s, 0,2,"Weather", 7, 2, 322, LayoutKind.Desktop, "#000000");
        s.append(", ");
        LauncherUtils.appendWidgetSql(s, 0,-3,"CustomView", 4, 2, 622, LayoutKind.Desktop, "#000000");
        s.append(", ");
        // CustomView covers x 0–3, and Digital Clock at x 5 with span 2 covers x 5–6, ending at
        // the last of the 7 columns.
        LauncherUtils.appendWidgetSql(s, 5,-3,"Digital Clock", 2, 2, 122, LayoutKind.Desktop, "#000000");
        s.append(", ");
        LauncherUtils.appendWidgetSql(s, 1,-6,"Google", 5, 1, 722, LayoutKind.Desktop, "#000000");
        s.append(", ");
        // The y values skip -6, where the 5-wide Google widget sits, so these item rows stay off
        // that row.
        LauncherUtils.appendItemSql(s, 1,-5,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-5,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-5,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-5,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,-5,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-7,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-7,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-7,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-7,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,-7,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,-8,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,-8,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,-8,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,-8,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,-8,1,1,smallItem(),0);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 1,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 2,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,0,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,0,1,1,smallItem(),1);
        s.append(", ");
        // The largeItem at 1,1 covers x 1–2 and y 1–2; the 1x1 items after it on those rows begin
        // at x 3.
        LauncherUtils.appendItemSql(s, 1,1,2,2,largeItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,1,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 3,2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 4,2,1,1,smallItem(),1);
        s.append(", ");
        LauncherUtils.appendItemSql(s, 5,2,1,1,smallItem(),1);
        return s.toString();
    }

    @Override
    public String getHomeInsertSql() {
        // Variants 0 to 3 delegate to the private builders; 4 to 8 and every other value build
        // their statement inline. Each path returns one INSERT INTO home statement with ', '
        // between rows and none after the last.
        switch (variant)
        {
            case  0:
                return buildCalendarLayout();
            case  1:
                return buildDateWeatherLayout();
            case  2:
                return buildDateGoogleLayout();
            case  3:
                return buildWeatherCustomLayout();
            case  4:
                // Variant 4 (Digital Clock): a 4x3 clock at 0,0 fills the 4 columns getColumnCount
                // gives this variant.
                StringBuilder s4 = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(s4, 0,0,"Digital Clock", 4, 3, 123, LayoutKind.Desktop, "#000000");
                s4.append(", ");
                // First group: twelve 1x1 items in a 4 by 3 block at x 0–3 and y -1 to -3, final
                // argument 0.
                LauncherUtils.appendItemSql(s4, 0,-1,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 1,-1,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 2,-1,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 3,-1,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 0,-2,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 1,-2,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 2,-2,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 3,-2,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 0,-3,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 1,-3,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 2,-3,1,1,smallItem(),0); 
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 3,-3,1,1,smallItem(),0); 
                s4.append(", ");
                // The second group fills y -1 first, then places a 2x2 largeItem at 0,-3 with 1x1
                // items at x 2–3 beside it on y -3 and -2.
                LauncherUtils.appendItemSql(s4, 0,-1,1,1,smallItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 1,-1,1,1,smallItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 2,-1,1,1,smallItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 3,-1,1,1,smallItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 0,-3,2,2,largeItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 2,-3,1,1,smallItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 3,-3,1,1,smallItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 2,-2,1,1,smallItem(),1);
                s4.append(", ");
                LauncherUtils.appendItemSql(s4, 3,-2,1,1,smallItem(),1);
                return s4.toString();
            case  5:
                // Variant 5 (Analog Clock): the Digital Clock at 1,0 spans 4 by 3 and covers y
                // 0–2, so the 2x2 Analog Clock at y 3 starts right below it.
                StringBuilder s5 = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(s5, 2,3,"Analog Clock", 2, 2, 243, LayoutKind.Desktop, "#000000");
                s5.append(", ");
                // Google takes the single row at y -1, four wide from x 1.
                LauncherUtils.appendWidgetSql(s5, 1,-1,"Google", 4, 1, 743, LayoutKind.Desktop, "#000000");
                s5.append(", ");
                LauncherUtils.appendWidgetSql(s5, 1,0,"Digital Clock",4, 3, 343, LayoutKind.Desktop, "#000000");
                s5.append(", ");
                // First group: 1x1 items at x 1–4 on y -2 to -4, below the Google row.
                LauncherUtils.appendItemSql(s5, 1,-2,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 2,-2,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 3,-2,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 4,-2,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 1,-3,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 2,-3,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 3,-3,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 4,-3,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 1,-4,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 2,-4,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 3,-4,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 4,-4,1,1,smallItem(),0);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 1,0,1,1,smallItem(),1);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 2,0,1,1,smallItem(),1);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 3,0,1,1,smallItem(),1);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 4,0,1,1,smallItem(),1);
                s5.append(", ");
                // The largeItem at 1,1 covers x 1–2 and y 1–2, so the 1x1 items on those rows sit
                // at x 3 and 4. Every x in this variant stays within 1–4.
                LauncherUtils.appendItemSql(s5, 1,1,2,2,largeItem(),1);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 3,1,1,1,smallItem(),1);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 4,1,1,1,smallItem(),1);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 3,2,1,1,smallItem(),1);
                s5.append(", ");
                LauncherUtils.appendItemSql(s5, 4,2,1,1,smallItem(),1);
                return s5.toString();
            case  6:
                // Variant 6 (Google): four widgets stacked on y 0 to 3, with Google at x 1
                // spanning 3 and the other three 4 wide from x 0.
                StringBuilder s6 = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(s6, 1,0,"Google", 3, 1, 749, LayoutKind.Desktop, "#000000");
                s6.append(", ");
                LauncherUtils.appendWidgetSql(s6, 0,1,"Digital Clock", 4, 1, 149, LayoutKind.Desktop, "#000000");
                s6.append(", ");
                LauncherUtils.appendWidgetSql(s6, 0,2,"Weather", 4, 1, 349, LayoutKind.Desktop, "#000000");
                s6.append(", ");
                // Battery at y 3 is the last row of the widget stack.
                LauncherUtils.appendWidgetSql(s6, 0,3,"Battery", 4, 1, 49, LayoutKind.Desktop, "#000000");
                s6.append(", ");
                // First group: ten 1x1 items at x 0–4 on y -1 and -2, final argument 0. x reaches
                // 4, within the 5 columns variant 6 gets by default.
                LauncherUtils.appendItemSql(s6, 0,-1,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 1,-1,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 2,-1,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 3,-1,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 4,-1,1,1,smallItem(),0);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 0,-2,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 1,-2,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 2,-2,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 3,-2,1,1,smallItem(),0); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 4,-2,1,1,smallItem(),0);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 0,0,1,1,smallItem(),1); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 1,0,1,1,smallItem(),1); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 2,0,1,1,smallItem(),1); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 3,0,1,1,smallItem(),1); 
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 4,0,1,1,smallItem(),1);
                s6.append(", ");
                // The largeItem at 0,1 covers x 0–1 and y 1–2, so the remaining 1x1 items on those
                // rows use x 2 to 4.
                LauncherUtils.appendItemSql(s6, 0,1,2,2,largeItem(),1);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 2,1,1,1,smallItem(),1);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 3,1,1,1,smallItem(),1);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 4,1,1,1,smallItem(),1);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 2,2,1,1,smallItem(),1);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 3,2,1,1,smallItem(),1);
                s6.append(", ");
                LauncherUtils.appendItemSql(s6, 4,2,1,1,smallItem(),1);
                return s6.toString();
            case  7:
                // Variant 7 (Calendar Weather): Calendar at 1,0 spans 4 by 3, and Weather sits
                // right below it at y 3.
                StringBuilder s7 = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(s7, 1,0,"Calendar", 4, 3, 452, LayoutKind.Desktop, "#000000");
                s7.append(", ");
                LauncherUtils.appendWidgetSql(s7, 1,3,"Weather", 4, 1, 352, LayoutKind.Desktop, "#000000");
                s7.append(", ");
                // Unlike the other layouts, this first group uses positive y values 5 to 7 at x
                // 1–4, still with final argument 0.
                LauncherUtils.appendItemSql(s7, 1,5,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 2,5,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 3,5,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 4,5,1,1,smallItem(),0);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 1,6,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 2,6,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 3,6,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 4,6,1,1,smallItem(),0);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 1,7,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 2,7,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 3,7,1,1,smallItem(),0); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 4,7,1,1,smallItem(),0);
                s7.append(", ");
                // The second group uses x 0 to 5, matching variant 7's 6 columns.
                LauncherUtils.appendItemSql(s7, 0,0,1,1,smallItem(),1); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 1,0,1,1,smallItem(),1); 
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 2,0,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 3,0,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 4,0,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 5,0,1,1,smallItem(),1);
                s7.append(", ");
                // The largeItem at 0,1 covers x 0–1 and y 1–2, so the 1x1 items after it on those
                // rows start at x 2.
                LauncherUtils.appendItemSql(s7, 0,1,2,2,largeItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 2,1,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 3,1,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 4,1,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 5,1,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 2,2,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 3,2,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 4,2,1,1,smallItem(),1);
                s7.append(", ");
                LauncherUtils.appendItemSql(s7, 5,2,1,1,smallItem(),1);
                return s7.toString();
            case  8:
                // Variant 8 (Small Calendar Weather): Calendar at 0,0 spans 4 by 1 and fills all 4
                // columns, and Weather at 0,1 is 2 wide.
                StringBuilder s8 = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(s8, 0,0,"Calendar", 4, 1, 455, LayoutKind.Desktop, "#000000");
                s8.append(", ");
                LauncherUtils.appendWidgetSql(s8, 0,1,"Weather", 2, 1, 355, LayoutKind.Desktop, "#000000");
                s8.append(", ");
                // First group: a 4 by 3 block at x 0–3 and y -1 to -3, final argument 0.
                LauncherUtils.appendItemSql(s8, 0,-1,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 1,-1,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 2,-1,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 3,-1,1,1,smallItem(),0);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 0,-2,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 1,-2,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 2,-2,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 3,-2,1,1,smallItem(),0);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 0,-3,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 1,-3,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 2,-3,1,1,smallItem(),0); 
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 3,-3,1,1,smallItem(),0);
                s8.append(", ");
                // This second group opens with the 2x2 largeItem at 0,0, so the 1x1 items on y 0
                // and 1 start at x 2 and the row at y 2 spans x 0–3.
                LauncherUtils.appendItemSql(s8, 0,0,2,2,largeItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 2,0,1,1,smallItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 3,0,1,1,smallItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 2,1,1,1,smallItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 3,1,1,1,smallItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 0,2,1,1,smallItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 1,2,1,1,smallItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 2,2,1,1,smallItem(),1);
                s8.append(", ");
                LauncherUtils.appendItemSql(s8, 3,2,1,1,smallItem(),1);
                return s8.toString();
            default:
                // Any variant outside 0–8 builds the Music layout: a 2x1 Digital Clock at 0,0 and
                // a 3x2 Music widget at 1,4.
                StringBuilder s1 = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
                LauncherUtils.appendWidgetSql(s1, 0, 0, "Digital Clock", 2, 1, 175, LayoutKind.Desktop, "#000000");
                s1.append(", ");
                LauncherUtils.appendWidgetSql(s1, 1,4,"Music", 3, 2, 975, LayoutKind.Desktop, "#000000");
                s1.append(", ");
                // First group: fifteen 1x1 items at x 0–4 on y -1 to -3, final argument 0, within
                // the default 5 columns.
                LauncherUtils.appendItemSql(s1, 0,-1,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 1,-1,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 2,-1,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 3,-1,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 4,-1,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 0,-2,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 1,-2,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 2,-2,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 3,-2,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 4,-2,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 0,-3,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 1,-3,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 2,-3,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 3,-3,1,1,smallItem(),0);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 4,-3,1,1,smallItem(),0);
                s1.append(", ");
                // The second group fills the y -1 row first, then places a 2x2 largeItem at 0,-3
                // with 1x1 items at x 2–4 beside it on y -3 and -2.
                LauncherUtils.appendItemSql(s1, 0,-1,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 1,-1,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 2,-1,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 3,-1,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 4,-1,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 0,-3,2,2,largeItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 2,-3,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 3,-3,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 4,-3,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 2,-2,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 3,-2,1,1,smallItem(),1);
                s1.append(", ");
                LauncherUtils.appendItemSql(s1, 4,-2,1,1,smallItem(),1);
                return s1.toString();
        }
    }

    @Override
    public int getTopMargin() {
        // These counts do not follow the number of rows built in getHomeInsertSql. Variant 1 returns 0
        // even though its builder emits many rows.
        switch (variant) {
            // Values run from 0 for variant 1 up to 35 for variants 4 and 5, and unknown variants
            // get 18.
            case 0: return 3;
            case 1: return 0;
            case 2: return 7;
            case 3: return 20;
            case 4: return 35;
            case 5: return 35;
            case 6: return 12;
            case 7: return 11;
            case 8: return 7;
            default: return 18;
        }
    }
}
