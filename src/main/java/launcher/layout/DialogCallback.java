package launcher.layout;

import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;

import app.connection.ResourceUtils;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;

/**
 * Selector 3 is an item of the app list: its view is the app's icon (AppIconView), one cell
 * high. A clickable one opens the app on a tap, and a long press drags it to the home screen
 * from where it is (ResourceUtils.animateAppIcon).
 */
public final class DialogCallback extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final int selector;
    public final boolean clickable;

    public DialogCallback(Launcher launcher, WidgetConfig item, boolean clickable, int selector) {
        super(new AppIconView(launcher, item));
        this.clickable = clickable;
        this.selector = selector;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, launcher.cellHeight));
    }

    public void bind(WidgetConfig item) {
        ((AppIconView) itemView).setItem(item);
        if (clickable) {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        LauncherUtils.openItem(((AppIconView) itemView).getItem());
    }

    @Override
    public boolean onLongClick(View view) {
        int[] at = Launcher.instance.getBaseView().locationOf(itemView);
        ResourceUtils.animateAppIcon(((AppIconView) itemView).getItem(),
                new RectF(at[0], at[1], at[0] + itemView.getWidth(), at[1] + itemView.getHeight()));
        return true;
    }
}
