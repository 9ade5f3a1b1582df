package u5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.launcher.FolderStyle;
import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import enums.ItemType;
import helpers.ItemColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The launcher's database: the items of the desktop, dock and folders (home; a folder keeps its
 * style and cover), the widget page (widget), the photo widget's pictures (gallery) and the
 * hidden apps (hidden_app).
 */
public final class LauncherDatabase extends SQLiteOpenHelper {
    /**
     * Shared by home and widget, so readItem and values serve both tables. Spans default to 1.
     */
    private static final String ITEM_COLUMNS = "(id TEXT, type TEXT, label TEXT, x INTEGER, y INTEGER, xspan INTEGER DEFAULT 1, "
            + "yspan INTEGER DEFAULT 1, data TEXT, page_index INTEGER, location TEXT, state TEXT, bg_color TEXT, folder_style TEXT, "
            + "cover INTEGER DEFAULT 0)";

    public final SQLiteDatabase db;

    public LauncherDatabase(Context context) {
        // Version 1; onUpgrade leaves existing tables as they are.
        super(context, "launcher.db", null, 1);
        // Opened at construction; on first run this calls onCreate to make the tables.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE home " + ITEM_COLUMNS);
        database.execSQL("CREATE TABLE widget " + ITEM_COLUMNS);
        database.execSQL("CREATE TABLE gallery (uri TEXT)");
        database.execSQL("CREATE TABLE hidden_app (data TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * The visible desktop items, or null while the home table is still empty, that is before a
     * theme preset has seeded it.
     */
    public ArrayList getDesktopItems() {
        // Null, not an empty list, so callers must tell "not seeded yet" apart from "no items".
        if (DatabaseUtils.queryNumEntries(db, "home") == 0) {
            return null;
        }
        return readItems(LayoutKind.Desktop);
    }

    public ArrayList getDockItems() {
        return readItems(LayoutKind.Dock);
    }

    public ArrayList getGalleryImages() {
        ArrayList images = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT uri FROM gallery", null);
        while (cursor.moveToNext()) {
            images.add(cursor.getString(0));
        }
        cursor.close();
        return images;
    }

    /**
     * The launch data of every app the user hid from the app list.
     */
    public HashSet getHiddenApps() {
        HashSet hidden = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT data FROM hidden_app", null);
        while (cursor.moveToNext()) {
            hidden.add(cursor.getString(0));
        }
        cursor.close();
        return hidden;
    }

    /**
     * Reads the row under the cursor. The data column holds, by item type: the launch data of an
     * app, the ids of a group's children joined by '#', "widgetId#spanX#spanY" for a widget (then
     * its colour without '#' and its font style, once saved), and "spanX#spanY#extraX#extraY" for
     * a custom item.
     */
    public WidgetConfig readItem(Cursor cursor) {
        WidgetConfig item = new WidgetConfig();
        item.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        item.type = ItemColumns.typeOf(cursor.getString(cursor.getColumnIndexOrThrow("type")));
        item.label = cursor.getString(cursor.getColumnIndexOrThrow("label"));
        item.cellX = cursor.getInt(cursor.getColumnIndexOrThrow("x"));
        item.cellY = cursor.getInt(cursor.getColumnIndexOrThrow("y"));
        item.spanX = cursor.getInt(cursor.getColumnIndexOrThrow("xspan"));
        item.spanY = cursor.getInt(cursor.getColumnIndexOrThrow("yspan"));
        item.pageIndex = cursor.getInt(cursor.getColumnIndexOrThrow("page_index"));
        // valueOf throws for a name LayoutKind lacks.
        item.location = LayoutKind.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("location")));
        item.bgColor = cursor.getString(cursor.getColumnIndexOrThrow("bg_color"));
        String folderStyle = cursor.getString(cursor.getColumnIndexOrThrow("folder_style"));
        // A null column leaves folderStyle as the new WidgetConfig has it.
        if (folderStyle != null) {
            item.folderStyle = FolderStyle.valueOf(folderStyle);
        }
        item.coverNumber = cursor.getInt(cursor.getColumnIndexOrThrow("cover"));
        String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
        // With null data, parts is empty, so types 4 and 5 throw when they index it.
        String[] parts = data == null ? new String[0] : data.split("#");
        switch (ItemType.ordinal(item.type)) {
            case 2:
                // Filled with the child items by readItems.
                item.setLaunchData(data);
                break;
            case 4:
                item.widgetId = Integer.parseInt(parts[0]);
                // values always writes five parts. "12#2#2##0" splits to five with an empty
                // fourth, giving no colour. Older three-part data leaves colour and style unset.
                if (parts.length > 4) {
                    // Restores the '#' that values strips with substring(1).
                    item.colorCode = parts[3].isEmpty() ? null : "#" + parts[3];
                    item.fontStyle = Integer.parseInt(parts[4]);
                }
                break;
            case 5:
                // Parts 0 and 1 repeat the spans already read from their columns.
                item.extraX = Integer.parseInt(parts[2]);
                item.extraY = Integer.parseInt(parts[3]);
                break;
            default:
                item.setLaunchData(data);
                break;
        }
        return item;
    }

    /**
     * Empties the home table and the widget page's rows: Launcher.onCreate seeds them again from
     * the selected theme's preset.
     */
    public void clearHome() {
        // Removes every home row, including group children.
        db.delete("home", null, null);
        db.delete("widget", "location = ?", new String[] {LayoutKind.Widget.name()});
    }

    /**
     * Inserts an item, and the rows of a group's children after it, in the table of its
     * location.
     */
    public void insertItem(WidgetConfig item, int pageIndex) {
        // The top item is stored with state 2; its children get state 1, location Group and page
        // 0, always in home.
        db.insert(item.location == LayoutKind.Widget ? "widget" : "home", null, values(item, pageIndex, item.location, 2));
        if (ItemType.isEqual(item.type, 3)) {
            for (Object child : item.children) {
                db.insert("home", null, values((WidgetConfig) child, 0, LayoutKind.Group, 1));
            }
        }
    }

    private static ContentValues values(WidgetConfig item, int pageIndex, LayoutKind location, int state) {
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("type", ItemColumns.typeName(item.type));
        values.put("label", item.label);
        values.put("x", item.cellX);
        values.put("y", item.cellY);
        values.put("xspan", item.spanX);
        values.put("yspan", item.spanY);
        String data;
        switch (ItemType.ordinal(item.type)) {
            case 2:
                StringBuilder ids = new StringBuilder();
                for (Object child : item.children) {
                    ItemColumns.concat(ids, ((WidgetConfig) child).id, "#");
                }
                data = ids.toString();
                break;
            case 4:
                data = item.widgetId + "#" + item.spanX + "#" + item.spanY + "#"
                        + (item.colorCode == null ? "" : item.colorCode.substring(1)) + "#" + item.fontStyle;
                break;
            case 5:
                data = item.spanX + "#" + item.spanY + "#" + item.extraX + "#" + item.extraY;
                break;
            default:
                data = item.getLaunchData();
                break;
        }
        values.put("data", data);
        values.put("page_index", pageIndex);
        values.put("location", location.name());
        values.put("state", ItemColumns.stateName(state));
        values.put("bg_color", item.bgColor);
        // folderStyle must be non-null, since name() is called on it.
        values.put("folder_style", item.folderStyle.name());
        values.put("cover", item.coverNumber);
        return values;
    }

    /**
     * The visible items of one location, each group with its children in the order of its data
     * column.
     */
    private ArrayList readItems(LayoutKind location) {
        ArrayList items = new ArrayList<>();
        HashMap children = new HashMap<>();
        // Returns the visible rows of this location plus every Group row of any location. Children
        // are matched to their group by id below.
        Cursor cursor = db.query("home", null, "(location = ? AND state = ?) OR location = ?",
                new String[] {location.name(), ItemColumns.stateName(2), LayoutKind.Group.name()}, null, null, null);
        while (cursor.moveToNext()) {
            WidgetConfig item = readItem(cursor);
            if (item.location == LayoutKind.Group) {
                // A later child row with the same id replaces the earlier one.
                children.put(item.id, item);
            } else {
                items.add(item);
            }
        }
        cursor.close();
        for (Object object : items) {
            WidgetConfig item = (WidgetConfig) object;
            if (ItemType.isEqual(item.type, 3) && item.getLaunchData() != null) {
                // Children follow the id order in the group's data column, not row order; ids with
                // no child row are skipped.
                for (String id : item.getLaunchData().split("#")) {
                    if (children.containsKey(id)) {
                        item.children.add(children.get(id));
                    }
                }
                // Cleared once used, since the children list now holds the group's content.
                item.setLaunchData(null);
            }
        }
        return items;
    }
}
