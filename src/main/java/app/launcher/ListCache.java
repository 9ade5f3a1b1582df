package app.launcher;

import java.util.ArrayList;

import host.ColorListItem;

/**
 * The views that want to hear of a change, in one list per kind of change. The launcher empties
 * the lists when it takes the cache over.
 */
public final class ListCache {
    public static final ListCache shared = new ListCache();

    public final ArrayList apps = new ArrayList();
    public final ArrayList folders = new ArrayList();
    public final ArrayList widgets = new ArrayList();
    public final ArrayList contacts = new ArrayList();
    public final ArrayList settings = new ArrayList();
    public final ArrayList shortcuts = new ArrayList();
    public final ArrayList recents = new ArrayList();
    public final ArrayList suggestions = new ArrayList();
    public final ArrayList searches = new ArrayList();
    public final ArrayList history = new ArrayList();
    /**
     * Single views that redraw in the theme colour, while they are shown.
     */
    public ColorListItem colorStore;
    public ColorListItem colorListItem;
}
