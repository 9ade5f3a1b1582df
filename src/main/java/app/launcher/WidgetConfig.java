package app.launcher;

import android.content.ComponentName;

import java.util.ArrayList;

/**
 * One item of the home screen, the dock, a folder or the widget page, as a row of the home or
 * widget table holds it. type is the item kind as its ordinal plus one (see
 * helpers.GeometryUtils.typeName).
 */
public final class WidgetConfig {
    public String id;
    public int type;
    public String label;
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;
    public int extraX;
    public int extraY;
    public int widgetId;
    public int pageIndex;
    public String bgColor;
    /**
     * A widget's colour (hex without '#') and font style, set in the widget
     * editor.
     */
    public String colorCode;
    public int fontStyle;
    /**
     * A folder's look, and its cover picture when the look is COVER.
     */
    public FolderStyle folderStyle;
    public int coverNumber;
    public String packageName;
    public LayoutKind location;
    public ArrayList children;
    private String launchData;

    public WidgetConfig() {
        spanX = 1;
        spanY = 1;
        children = new ArrayList();
        folderStyle = FolderStyle.DEFAULT_4X4;
    }

    /**
     * For an app, the flattened component name of the activity it starts.
     */
    public String getLaunchData() {
        return launchData;
    }

    public void setLaunchData(String data) {
        launchData = data;
        ComponentName component = data == null ? null : ComponentName.unflattenFromString(data);
        if (component != null) {
            packageName = component.getPackageName();
        }
    }
}
