package pack55;

import android.content.Context;

import app.launcher.WidgetConfig;
import pack22.Widget322;

/**
 * Weather 355: Weather 322's design, the temperature over the condition and the city, in larger
 * text.
 */
public final class Widget355 extends Widget322 {
    public Widget355(Context context, WidgetConfig item, boolean flag, boolean preview) {
        super(context, item, flag, preview);
        // Set after super, which sets 0.45 and 0.22; onDraw reads the fields on each draw.
        temperatureSize = 0.5F;
        conditionSize = 0.26F;
    }
}
