/*
 * Builds the long-press menu for an item and backs its RecyclerView rows. fill rebuilds a static
 * entry list from the item and its view, and this adapter reads that list for its count and
 * labels. fill must run before the menu binds, since every adapter shares the list. Each row's
 * click goes to a LauncherActionListener, which receives the holder and so the tapped row's
 * position in the entries.
 */
package app.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.LauncherBaseView;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.connection.GridColumnsChangeAction;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.FolderView;
import app.launcher.actions.LauncherActionListener;
import enums.ItemType;
import widget.BaseWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the long-press menu for the item it is open on, and the menu's rows; a row runs
 * its entry (LauncherActionListener 1) on the item selected in the base view.
 */
public final class ItemMenuAdapter extends RecyclerView.Adapter<ItemPositionProvider> {
    /**
     * Static and shared by all instances; fill replaces its contents each time.
     */
    public static final List entries = new ArrayList();
    public final LauncherBaseView baseView;

    public ItemMenuAdapter(LauncherBaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * Every item gets Edit home screen and Wallpaper; a widget Edit widget; a folder on a desktop
     * page Folder settings and Enlarge or Shrink; an app Background color, Icon settings, Hide app
     * and Uninstall.
     */
    public static void fill(WidgetConfig item, View view) {
        // Clearing first keeps entries from a previous item out of this menu.
        entries.clear();
        entries.add(new ItemMenuEntry(85, R.string.edit_home_screen));
        if (view instanceof BaseWidget) {
            entries.add(new ItemMenuEntry(89, R.string.edit_widget));
        } else if (view instanceof FolderView) {
            // Folder entries appear only when the folder's parent is one of the desktop pager's
            // pages; other folders get just the two common entries.
            if (Launcher.instance.desktopPager.getPageViewList().contains(view.getParent())) {
                entries.add(new ItemMenuEntry(91, R.string.folder_settings));
                // A folder one column wide offers Enlarge, any wider one Shrink. A desktop folder
                // with spanX 1 gets 85, 91, 92, 88.
                if (item.spanX == 1) {
                    entries.add(new ItemMenuEntry(92, R.string.enlarge_folder));
                } else {
                    entries.add(new ItemMenuEntry(93, R.string.shrink_folder));
                }
            }
        } else if (ItemType.isEqual(item.type, 1) || ItemType.isEqual(item.type, 2)) {
            entries.add(new ItemMenuEntry(94, R.string.background_color));
            entries.add(new ItemMenuEntry(86, R.string.iconSetting));
            entries.add(new ItemMenuEntry(84, R.string.hide_app));
            entries.add(new ItemMenuEntry(83, R.string.uninstall));
        }
        entries.add(new ItemMenuEntry(88, R.string.wallpaper));
    }

    @Override
    public ItemPositionProvider onCreateViewHolder(ViewGroup parent, int viewType) {
        Launcher launcher = Launcher.instance;
        TextView row = new TextView(parent.getContext());
        // Rows are an eighth of the screen width tall, with a twentieth as side padding; on a 1080
        // px wide screen that is 135 px and 54 px.
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, launcher.screenWidth / 8));
        row.setPadding(launcher.screenWidth / 20, 0, launcher.screenWidth / 20, 0);
        row.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LauncherUtils.styleText(row, 16, launcher.fontSize, n_2.j, launcher.typeface, 0);
        return new ItemPositionProvider(row);
    }

    @Override
    public void onBindViewHolder(ItemPositionProvider holder, int position) {
        ((TextView) holder.itemView).setText(((ItemMenuEntry) entries.get(position)).label);
        // A fresh listener is set on each bind so a recycled row acts on its current position.
        holder.itemView.setOnClickListener(new LauncherActionListener(1, holder, new GridColumnsChangeAction(0, baseView, null)));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
