package p6;

/**
 * The apps hidden from the app list, behind the device lock.
 */
public final class HiddenAppsPage {
}
