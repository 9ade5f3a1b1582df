/*
 * Manages the dock as a one-row cell grid. fillLayout rebuilds its child views from a list of item
 * configs, and onItemDetached removes a view taken out of it and records that view.
 * getAllViewsOnDockInsSt turns the current children back into SQL VALUES rows. previousView is the
 * state shared between detaching and getPreviousItemPoint, which reports where the last detached
 * view sits. The serializer walks the child views, not a stored list, so it reflects whatever
 * fillLayout and later detaches left in place.
 */
package app.dock;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import badges.GroupView;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellLayoutParams;
import app.launcher.actions.CellView;
import cells.ItemDetachListener;
import app.launcher.actions.PageLayout;
import enums.ItemType;
import helpers.ItemColumns;
import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import views.ItemViewFactory;
import widget.BaseWidget;

import java.util.List;
import java.util.UUID;

public final class DockLayout extends PageLayout implements ItemDetachListener
{

    /**
     * Last view handed to onItemDetached, kept even when it was not a child of this dock; null
     * until the first detach.
     */
    public View previousView;

    public DockLayout(Launcher activity)
    {
        super(activity);
        new Point(-1, -1);
        new Point(-1, -1);
        new Point(-1, -1);
        new Handler();
        // ViewGroups skip onDraw by default; clearing this flag lets onDraw run.
        setWillNotDraw(false);
        new RectF();
        new Paint();
        Launcher l = Launcher.instance;
        int halfPadding = l.sideMargin / 2;
    }

    public final void fillLayout(int cols, int offsetLeft, int offsetRight, int width, List dockItems)
    {
        layoutWidth = width;
        setPadding(offsetLeft, 0, offsetRight, 0);
        // The grid is cols wide and one row high, so only items in row 0 with a vertical span of 1
        // pass the check below.
        setGridSize(cols, 1);
        setShowGrid(true);
        // Clears old children first, so calling fillLayout again replaces the dock contents
        // instead of stacking duplicates.
        removeAllViews();
        for (int i = 0; i < dockItems.size(); i++)
        {
            WidgetConfig widgetConfig = (WidgetConfig)dockItems.get(i);
            // Items that overflow the grid are skipped, not clipped: with cols 5, a cellX of 4
            // plus a spanX of 2 gives 6, which is over 5, so that item gets no view.
            if (widgetConfig.cellX + widgetConfig.spanX <= cols && widgetConfig.cellY + widgetConfig.spanY <= 1)
            {
                // Writes the location onto the caller's config object itself, before the view is
                // built from it.
                widgetConfig.location = LayoutKind.IconSetting;
                CellView view = ItemViewFactory.createView(getContext(), this, 1, widgetConfig, Launcher.instance.getBaseView());
                if (view != null)
                {
                    addViewToCell(view, widgetConfig.cellX, widgetConfig.cellY, widgetConfig.spanX, widgetConfig.spanY);
                }
            }
        }

    }

    @Override
    public final void onItemDetached(WidgetConfig widgetConfig, View view)
    {
        previousView = view;
        // Only a view whose parent is this dock is removed. Its cells are marked free first, using
        // its layout params, so the grid can place other items there.
        if (equals(view.getParent()))
        {
            markCells(false, (CellLayoutParams)view.getLayoutParams());
            removeView(view);
        }
    }

    /**
     * Builds the VALUES rows for every item in the dock; the children of a group follow the group's own row.
     */
    public String getAllViewsOnDockInsSt()
    {
        StringBuilder sb = new StringBuilder();
        refreshChildren();
        // j counts emitted top-level rows from 1, so ", " goes only before the second and later
        // rows. Group child rows bring their own leading separator.
        int j = 1;
        for (int i = 0; i < getChildCount(); i++)
        {
            if ((getChildAt(i) instanceof AppIconView) || (getChildAt(i) instanceof BaseWidget) || (getChildAt(i) instanceof GroupView ))
            {

                WidgetConfig widgetConfig = (WidgetConfig)getChildAt(i).getTag();
                if (j > 1)
                {
                    sb.append(", ");
                }
                // Each call draws a fresh random UUID per row, so ids differ every time the
                // statement is built. The row then gets the type name, the escaped label and the
                // cell position.
                sb.append(("(\"" + UUID.randomUUID().toString() + "\", \"" + ItemColumns.typeName(widgetConfig.type) + "\", \"" + sqlText(widgetConfig.label) +
                        "\", " + widgetConfig.cellX + ", " + widgetConfig.cellY + ","));
                boolean isGroup = false;
                switch (ItemType.ordinal(widgetConfig.type))
                {
                case 0:
                    sb.append("\"" + sqlText(widgetConfig.getLaunchData()) + "\", ");
                    break;
                case 6:
                    sb.append("\"" + sqlText(widgetConfig.getLaunchData()) + "\", ");
                    break;
                case 1:
                    sb.append("\"" + sqlText(widgetConfig.getLaunchData()) + "\", ");
                    break;
                case 2:
                    isGroup = true;
                    String ids = "";
                    // Each child gets a new UUID written onto its config, and the ids are passed
                    // with "#" into the group's data value. The child rows below reuse these same
                    // ids, so this step must come first.
                    for (int k = 0; k < widgetConfig.children.size(); k++)
                    {
                        if (widgetConfig.children.get(k) != null)
                        {
                            ((WidgetConfig)widgetConfig.children.get(k)).id = UUID.randomUUID().toString();
                            ids = ItemColumns.concat(m_2.j(ids), ((WidgetConfig)widgetConfig.children.get(k)).id, "#");
                        }
                    }

                    sb.append("\"" + ids + "\", ");
                    break;
                case 3:
                    sb.append("\"\", ");
                    break;
                case 4:
                    // For widgetId 12 spanning 2 by 1 this gives "12#2#1".
                    String spans = widgetConfig.widgetId + "#" + widgetConfig.spanX + "#" + widgetConfig.spanY;
                    sb.append("\"" + spans + "\", ");
                    break;
                case 5:
                    String spans2 = widgetConfig.spanX + "#" + widgetConfig.spanY + "#" + widgetConfig.extraX + "#" + widgetConfig.extraY;
                    sb.append("\"" + spans2 + "\", ");
                    break;
                }
                // Closes the row with page 0, the Dock location, state name 2 and the escaped
                // background colour.
                sb.append("0, \"" + LayoutKind.Dock + "\", \"" + ItemColumns.stateName(2) + "\",\"" + sqlText(widgetConfig.bgColor) +"\")");
                if (isGroup)
                {
                    // Child rows follow right after their group's row, with location Group and
                    // state name 1 instead of the dock values.
                    for (int k = 0; k < widgetConfig.children.size(); k++)
                    {
                        sb.append(", (\"");
                        sb.append(((WidgetConfig)widgetConfig.children.get(k)).id);
                        sb.append("\", \"");
                        sb.append(ItemColumns.typeName(((WidgetConfig)widgetConfig.children.get(k)).type));
                        sb.append("\", \"");
                        sb.append(sqlText(((WidgetConfig)widgetConfig.children.get(k)).label));
                        sb.append("\", ");
                        sb.append(((WidgetConfig)widgetConfig.children.get(k)).cellX);
                        sb.append(", ");
                        sb.append(((WidgetConfig)widgetConfig.children.get(k)).cellY);
                        sb.append(", \"");
                        sb.append(sqlText(((WidgetConfig)widgetConfig.children.get(k)).getLaunchData()));
                        sb.append("\", 0, \"");
                        sb.append(LayoutKind.Group);
                        sb.append("\", \"");
                        sb.append(ItemColumns.stateName(1));
                        sb.append("\",\""+sqlText(((WidgetConfig)widgetConfig.children.get(k)).bgColor)+"\")");

                    }

                }
                j++;
            }
        }

        return sb.toString();
    }

    /**
     * String.valueOf turns null into the text "null". Doubling each double quote keeps it inside
     * the quoted value, so a label Say "hi" is written as Say ""hi"".
     */
    private static String sqlText(Object value)
    {
        return String.valueOf(value).replace("\"", "\"\"");
    }

    /**
     * Returns -1, -1 when nothing has been detached yet; otherwise the view's current x and y,
     * read at call time rather than at detach.
     */
    public PointF getPreviousItemPoint()
    {
        PointF pointF = new PointF(-1, -1);
        View view = previousView;
        if (view != null)
        {
            pointF.set(view.getX(), previousView.getY());
        }
        return pointF;
    }

    /**
     * Adds nothing to the base drawing; it is reached because the constructor cleared the
     * will-not-draw flag.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
}
