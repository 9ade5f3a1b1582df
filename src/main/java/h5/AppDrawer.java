package h5;

import i5.DrawerSearchView;

/**
 * The list of all apps.
 */
public final class AppDrawer {
    public DrawerSearchView searchView;
}
