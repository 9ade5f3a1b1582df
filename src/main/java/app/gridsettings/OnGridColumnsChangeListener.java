package app.gridsettings;

/**
 * Hears the column slider; GridColumnSlider casts it to GridColumnsChangeAction and resizes that
 * action's preview itself.
 */
public interface OnGridColumnsChangeListener {
}
