package app.launcher;

import android.content.ComponentName;

import java.util.ArrayList;

/**
 * One item of the home screen, the dock, a folder or the widget page, as a row of the home or
 * widget table holds it. type is the item kind as its ordinal plus one (see
 * helpers.ItemColumns.typeName).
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
     * A widget's colour ("#AARRGGBB", null for none) and font style (1 dark, 0 light, -1 as
     * designed), set in the widget editor and kept in its row's data column.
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
        // A new item takes one cell. fontStyle -1 keeps the widget's designed font.
        spanX = 1;
        spanY = 1;
        fontStyle = -1;
        children = new ArrayList();
        folderStyle = FolderStyle.DEFAULT_4X4;
    }

    /**
     * A new item of the given type that starts launchData, on the given background colour; its
     * label is the app list's for that app, empty for an app the list lacks.
     */
    public static WidgetConfig create(String launchData, int type, String bgColor) {
        WidgetConfig item = new WidgetConfig();
        item.type = type;
        item.bgColor = bgColor;
        item.label = "";
        item.setLaunchData(launchData);
        ArrayList apps = AppServices.get().appRepository.apps;
        // There is no break, so when several apps match, the label of the last one wins.
        for (int i = 0; i < apps.size(); i++) {
            // launchData must not be null here.
            if (launchData.equals(((WidgetConfig) apps.get(i)).getLaunchData())) {
                item.label = ((WidgetConfig) apps.get(i)).label;
            }
        }
        return item;
    }

    /**
     * For an app, the flattened component name of the activity it starts.
     */
    public String getLaunchData() {
        return launchData;
    }

    public void setLaunchData(String data) {
        // launchData is kept even when it is not a component name.
        launchData = data;
        // unflattenFromString gives null for text without a '/'. In that case, as for null data,
        // packageName keeps its old value.
        ComponentName component = data == null ? null : ComponentName.unflattenFromString(data);
        if (component != null) {
            packageName = component.getPackageName();
        }
    }
}
