package app.timezone;

/**
 * A city of the city list: its time-zone id, such as "Europe/Paris".
 */
public final class TimezoneItem {
    /**
     * The id is stored unchanged as the world clock zone; only its display swaps underscores for
     * spaces.
     */
    public final String id;

    public TimezoneItem(String id) {
        this.id = id;
    }
}
