package y5;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The box of an open folder.
 */
public final class FolderContainer extends RelativeLayout {
    /**
     * With no AttributeSet constructor, this view cannot be inflated from XML.
     */
    public FolderContainer(Context context) {
        super(context);
    }
}
