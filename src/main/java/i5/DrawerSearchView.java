package i5;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The search field of the app drawer.
 */
public final class DrawerSearchView extends RelativeLayout {
    public boolean isOpen;

    public DrawerSearchView(Context context) {
        super(context);
    }

    public void close() {
        isOpen = false;
    }
}
