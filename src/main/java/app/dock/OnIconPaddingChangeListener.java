package app.dock;

/**
 * Hears an icon-padding slider step (IconSizeSlider, slider.PercentSliderView). The sliders cast it
 * to h4.ActivityResultHandler and do the work themselves with its target.
 */
public interface OnIconPaddingChangeListener {
}
