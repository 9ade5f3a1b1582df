package app.iconsettings;

import android.view.View;

import app.host.PageHost;
import app.launcher.WidgetConfig;
import app.page.BasePage;

import java.util.ArrayList;

/**
 * The background colour page of the long-press menu: a preview of the app's icon over the palette
 * and a "More color" button. A tile recolours the preview (ColorTileClickListener 1); the back
 * arrow, and the back key, keep the colour on the icon (e.SettingsClickListener 6).
 */
public final class BackgroundColorPage extends BasePage implements PageHost {
    public WidgetConfig item;
    /**
     * The icon on the home screen.
     */
    public View targetView;
    public final ArrayList colors = new ArrayList();
    public IconPreviewView preview;

    @Override
    public boolean handleBack() {
        // The back key runs the back arrow's click, which keeps the colour on the icon. The result
        // is true whenever a click listener is set.
        return backButton.callOnClick();
    }
}
