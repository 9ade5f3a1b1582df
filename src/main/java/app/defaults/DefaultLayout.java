/*
 * Supplies a default home layout in two variants, chosen by the integer passed to the constructor:
 * 0, and any other value. The constructor reads the base item list once. It keeps every entry
 * except the first type-3 one in items, which getHomeInsertSql's sibling getHomeItems hands out.
 * The two SQL builders produce multi-row INSERT statements for the home and widget tables, made of
 * widget rows followed by a fixed grid of item rows. The remaining getters return per-variant
 * constants such as colours, margins, spacing and a five-column count.
 */
package app.defaults;

import com.google.android.gms.common.internal.m_2;

import enums.ItemType;
import app.launcher.LayoutKind;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import launcher.layout.HomeLayoutBase;

import java.util.ArrayList;
import java.util.List;

public final class DefaultLayout extends HomeLayoutBase
{
    /**
     * Selects the layout; only 0 is singled out, so 1, 7 or -3 all take the default branch of
     * every switch below.
     */
    public final int variant;

    /**
     * Sets variant before the switch, and both branches assign the final items field before
     * returning, which Java requires on every path out of a constructor.
     */
    public DefaultLayout(int variant)
    {
        this.variant = variant;
        ArrayList homeItems;
        // The first item of type 3 is held back; every other item becomes a home item.
        switch(variant)
        {
        case 0:

        homeItems = HomeLayoutBase.loadItems();
        items = new ArrayList();
        ArrayList dockItems = new ArrayList();
        for (int index = 0; index < homeItems.size(); index++)
        {
            // For loaded types 3, 0, 3: the first 3 finds dockItems empty and is held there; 0 is
            // not type 3 and goes to items; the second 3 finds dockItems non-empty and also goes
            // to items, leaving items with types 0 and 3.
            if (!ItemType.isEqual(((WidgetConfig)homeItems.get(index)).type, 3)||!dockItems.isEmpty())
            {
                items.add((WidgetConfig)homeItems.get(index));
            }else {
                dockItems.add((WidgetConfig)homeItems.get(index));
            }
        }

        return;
        default:
            // Any non-zero variant runs the same split over its own fresh load of the base items.
            ArrayList homeItems1 = HomeLayoutBase.loadItems();
            items = new ArrayList();
            ArrayList dockItems1 = new ArrayList();
            for (int index = 0; index < homeItems1.size(); index++)
            {
                if (!ItemType.isEqual(((WidgetConfig)homeItems1.get(index)).type, 3)||!dockItems1.isEmpty())
                {
                    items.add((WidgetConfig)homeItems1.get(index));
                }else {
                    dockItems1.add((WidgetConfig)homeItems1.get(index));
                }
            }
            return;
        }


    }
    public final ArrayList items;

    /**
     * Builds one INSERT for the home table from three widget rows and then twenty-one item rows.
     * Rows are joined by a ", " appended between calls and none after the last. A row added
     * anywhere needs its own separator before it, or the VALUES list no longer parses.
     */
    @Override
    public final String getHomeInsertSql()
    {
        switch (variant)
        {
        case 0:
        StringBuilder insertStatementD = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        LauncherUtils.appendWidgetSql(insertStatementD, 0, 0, "Digital Clock", 2, 2, 190, LayoutKind.Desktop, "#000000");
        insertStatementD.append(", ");
        LauncherUtils.appendWidgetSql(insertStatementD, 0, 2, "Calendar", 2, 1, 490, LayoutKind.Desktop, "#000000");
        insertStatementD.append(", ");
        LauncherUtils.appendWidgetSql(insertStatementD, 0, 3, "Weather", 3, 1, 390, LayoutKind.Desktop, "#000000");
        insertStatementD.append(", ");
        // Ten 1x1 rows with last argument 0: the first argument steps 0 to 4 with second argument
        // -1, then again with -2, one row per column of getColumnCount's five.
        LauncherUtils.appendItemSql(insertStatementD, 0, -1, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 1, -1, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 2, -1, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 3, -1, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 4, -1, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 0, -2, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 1, -2, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 2, -2, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 3, -2, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 4, -2, 1, 1, nextShortcut(), 0);
        insertStatementD.append(", ");
        // Reading the first four arguments as x, y and the two spans, the rows with last argument
        // 1 tile a 5 by 3 area. The 2x2 at 0,0 covers four cells, columns 2 to 4 of rows 0 and 1
        // add six, and row 2 adds five, for 15 cells with no overlap.
        LauncherUtils.appendItemSql(insertStatementD, 0, 0, 2, 2, nextLargeShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 2, 0, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 3, 0, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 4, 0, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 2, 1, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 3, 1, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 4, 1, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 0, 2, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 1, 2, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 2, 2, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 3, 2, 1, 1, nextShortcut(), 1);
        insertStatementD.append(", ");
        LauncherUtils.appendItemSql(insertStatementD, 4, 2, 1, 1, nextShortcut(), 1);
        return insertStatementD.toString();
        // The default variant uses a different set of three widgets, the last at second argument
        // -3 with a span argument of 5, followed by the same twenty-one item rows as case 0.
        default:
        StringBuilder insertStatementN = m_2.j("INSERT INTO home (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        LauncherUtils.appendWidgetSql(insertStatementN, 1, 0, "Calender", 4, 2, 1423, LayoutKind.Desktop, "#000000");
        insertStatementN.append(", ");
        LauncherUtils.appendWidgetSql(insertStatementN, 1, 2, "Weather", 4, 1, 1323, LayoutKind.Desktop, "#000000");
        insertStatementN.append(", ");
        LauncherUtils.appendWidgetSql(insertStatementN, 0, -3, "Google", 5, 1, 1723, LayoutKind.Desktop, "#000000");
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 0, -1, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 1, -1, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 2, -1, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 3, -1, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 4, -1, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 0, -2, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 1, -2, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 2, -2, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 3, -2, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 4, -2, 1, 1, nextShortcut(), 0);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 0, 0, 2, 2, nextLargeShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 2, 0, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 3, 0, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 4, 0, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 2, 1, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 3, 1, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 4, 1, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 0, 2, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 1, 2, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 2, 2, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 3, 2, 1, 1, nextShortcut(), 1);
        insertStatementN.append(", ");
        LauncherUtils.appendItemSql(insertStatementN, 4, 2, 1, 1, nextShortcut(), 1);
        return insertStatementN.toString();
        }
    }

    /**
     * Returns bare hex digits with no leading "#", unlike the bg_color strings written into the
     * SQL rows.
     */
    @Override
    public final String getAccentColor()
    {
        switch (variant)
        {
            case 0:
                return "404040";
            default:
                return "e61a1d";
        }
    }

    @Override
    public final String getTextColor()
    {
        return "FFFFFF";
    }

    @Override
    public final void applyDockStyle()
    {

    }

    /**
     * Emits exactly one widget row, so no ", " separator is appended. "#" + "FF0000" is a constant
     * joined at compile time, so both branches produce the same statement.
     */
    @Override
    public final String getWidgetInsertSql()
    {
        switch (variant)
        {
        case 0:
        StringBuilder insertStatementD = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        LauncherUtils.appendWidgetSql(insertStatementD, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#"+"FF0000");

        return insertStatementD.toString();
        default:
        StringBuilder insertStatementN = m_2.j("INSERT INTO widget (id, type, label, x, y, xspan, yspan, data, page_index, location, state, bg_color) VALUES");
        LauncherUtils.appendWidgetSql(insertStatementN, 0, 0, "Weather", 2, 3, 1323, LayoutKind.Widget, "#" + "FF0000");

        return insertStatementN.toString();
        }
    }

    /**
     * Variant 0 reports 90 and every other variant reports 119.
     */
    @Override
    public final int getLayoutId()
    {
        switch (variant)
        {
        case 0:
            return 90;
        default:
            return 119;
        }
    }

    @Override
    public final int getDefaultPage()
    {
        return 1;
    }

    @Override
    public final float getCornerRadius()
    {
        return 0.0f;
    }

    /**
     * The top margin is 34 for variant 0 and 13 otherwise; getBottomMargin pairs with it as 39 and
     * 0.
     */
    @Override
    public final int getTopMargin()
    {
        switch (variant)
        {
        case 0:
            return 34;
        default:
            return 13;
        }

    }

    @Override
    public final int getBottomMargin()
    {
        switch (variant)
        {
        case 0:
            return 39;
        default:
            return 0;
        }

    }

    @Override
    public final int getLabelTextSize()
    {
        return 14;
    }

    /**
     * Float value of 0.02 for variant 0, and twice that, 0.04, for any other variant.
     */
    @Override
    public final float getIconSpacing()
    {
        switch (variant)
        {
        case 0:
            return 0.02f;
        default:
            return 0.04f;
        }
    }

    @Override
    public final int getTitleTextSize()
    {
        return 20;
    }

    /**
     * Five columns, matching the first-argument range 0 to 4 used by every item row in
     * getHomeInsertSql.
     */
    @Override
    public final int getColumnCount()
    {
        return 5;
    }

    @Override
    public final boolean hasCustomIcons()
    {
        return false;
    }

    /**
     * Returns the field itself rather than a copy, so a caller that adds or removes entries
     * changes what later callers of this instance see.
     */
    @Override
    public final List getHomeItems()
    {
        return items;
    }

    @Override
    public final void applyDrawerStyle() { }

    @Override
    public final void applySearchBar() { }

    @Override
    public final void applyWidgetStyle() { }

    @Override
    public final void applyLockScreen() { }

    @Override
    public final void applyGestures() { }

    @Override
    public final void applyFolderStyle() { }

    @Override
    public final void applySounds() { }

    @Override
    public final void applyFont() { }

    @Override
    public final void applyBadges() { }

    @Override
    public final void applyWallpaper() { }

    @Override
    public final void applyClockStyle() { }

    @Override
    public final void applyIconPack() { }

    @Override
    public final void applyAnimations() { }

}
