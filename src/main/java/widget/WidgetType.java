package widget;

/**
 * The kinds of home-screen widget. The add-widget page picks its size templates by ordinal, so
 * the order is fixed; 7 and 9 are kinds with no template.
 */
public enum WidgetType {
    DIGITAL_CLOCK,
    ANALOG_CLOCK,
    BATTERY,
    WEATHER,
    CALENDER,
    PHOTOS,
    ICON_ARRANGE,
    /**
     * This placeholder keeps the ordinals of the kinds after it.
     */
    OTHER_7,
    CUSTOMVIEW,
    OTHER_9,
    MUSIC_PLAYER
}
