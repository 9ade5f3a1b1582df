package app.launcher;

import java.util.ArrayList;

import host.ColorListItem;

/**
 * The views that want to hear of a change, in one list per kind of change. The launcher empties
 * the lists when it takes the cache over.
 */
public final class ListCache {
    /**
     * Created eagerly and static, so it exists before any launcher and outlives each one.
     */
    public static final ListCache shared = new ListCache();

    /**
     * Plain ArrayLists, not synchronised: register, unregister and notify from one thread.
     */
    public final ArrayList minuteListeners = new ArrayList();
    public final ArrayList themeListeners = new ArrayList();
    public final ArrayList dateListeners = new ArrayList();
    public final ArrayList batteryListeners = new ArrayList();
    public final ArrayList weatherListeners = new ArrayList();
    public final ArrayList extraListeners = new ArrayList();
    public final ArrayList themeRefreshListeners = new ArrayList();
    public final ArrayList colorListItems = new ArrayList();
    public final ArrayList auxListeners = new ArrayList();
    public final ArrayList history = new ArrayList();
    /**
     * Single views that redraw in the theme colour, while they are shown.
     */
    public ColorListItem colorStore;
    public ColorListItem colorListItem;
}
