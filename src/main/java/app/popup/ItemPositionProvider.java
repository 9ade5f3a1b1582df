package app.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the long-press menu; getPosition gives its entry in ItemMenuAdapter.entries.
 */
public final class ItemPositionProvider extends RecyclerView.ViewHolder {
    /**
     * The row is the adapter's TextView; onBindViewHolder casts itemView back to it.
     */
    public ItemPositionProvider(View row) {
        super(row);
    }
}
