package launcher.layout;

import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;

import app.connection.ResourceUtils;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import colorpicker.ColorDialog;
import themecolor.ApplyColorTask;
import themecolor.ThemeClickHandler;

/**
 * Selector 3 is an item of the app list: its view is the app's icon (AppIconView), one cell
 * high. A clickable one opens the app on a tap, and a long press drags it to the home screen
 * from where it is (ResourceUtils.animateAppIcon).
 * Selector 14 is the theme colour page's colour dialog callback: its free colour is applied as the
 * theme colour.
 */
public final class DialogCallback extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,
        ColorDialog.Listener {
    public final int selector;
    public final boolean clickable;
    public final Object target;

    public DialogCallback(Launcher launcher, WidgetConfig item, boolean clickable, int selector) {
        // The icon view exists from the start; the drawer passes a null item and fills it in bind.
        super(new AppIconView(launcher, item));
        this.clickable = clickable;
        this.selector = selector;
        target = null;
        // Each cell is one launcher cell high and as wide as its grid column.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, launcher.cellHeight));
    }

    /**
     * A dialog's callback; it shows no view of its own, so its item view is an empty one.
     */
    public DialogCallback(Object target, int selector) {
        // Launcher.instance must already be set. bind, onClick and onLongClick cast itemView to
        // AppIconView, so they belong only to holders from the other constructor.
        super(new View(Launcher.instance));
        this.target = target;
        this.selector = selector;
        clickable = false;
    }

    public void bind(WidgetConfig item) {
        ((AppIconView) itemView).setItem(item);
        // A holder built non-clickable gets no listeners, so its icon ignores taps and long
        // presses.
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
    public void onOk(String hex) {
        switch (selector) {
            case 14:
                // For selector 14, target must be a ThemeClickHandler; the hex string is applied
                // as the theme colour.
                new ApplyColorTask(((ThemeClickHandler) target).owner, hex).execute(new Void[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // The icon's place in the base view. At (100, 200) with a 150 by 180 icon, the drag starts
        // from RectF(100, 200, 250, 380).
        int[] at = Launcher.instance.getBaseView().locationOf(itemView);
        ResourceUtils.animateAppIcon(((AppIconView) itemView).getItem(),
                new RectF(at[0], at[1], at[0] + itemView.getWidth(), at[1] + itemView.getHeight()));
        // Consuming the long press keeps a click from following it.
        return true;
    }
}
