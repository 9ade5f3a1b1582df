package launcher.layout;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line under each row of a vertical list, drawn with the drawable set on it.
 */
public final class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        // VERTICAL draws horizontal lines under each item of a top-to-bottom list.
        super(context, VERTICAL);
    }
}
