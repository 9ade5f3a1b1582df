/*
 * Backs the city list for one world-clock slot. Each row shows a time-zone id with underscores
 * turned into spaces and keeps the raw id in its tag. A tap stores that id under the slot's
 * preference key and pops back one page. mode selects the slot and must be 1 to 4.
 */
package app.timezone;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import java.util.ArrayList;

/**
 * The city list: one row per time-zone id. A tap makes it the zone of world clock mode (1 to 4)
 * and goes back to the world clock card, which shows it.
 */
public final class TimezoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by mode - 1, so mode 3 writes the third world-clock key.
     */
    private static final int[] KEYS = {R.string.pref_key__worldclock1timezone, R.string.pref_key__worldclock2timezone,
            R.string.pref_key__worldclock3timezone, R.string.pref_key__worldclock4timezone};
    public final ArrayList<TimezoneItem> items;
    public final int mode;

    public TimezoneAdapter(ArrayList<TimezoneItem> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Launcher launcher = Launcher.instance;
        TextView row = new TextView(launcher);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, launcher.screenWidth / 7));
        row.setPadding(launcher.screenWidth / 20, 0, launcher.screenWidth / 20, 0);
        row.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LauncherUtils.styleText(row, 16, launcher.fontSize, n_2.j, launcher.typeface, 0);
        // The listener is set once per created row but reads the tag set in onBindViewHolder, so a
        // recycled row stores the id it currently shows.
        row.setOnClickListener(view -> {
            // The raw id from the tag is stored, underscores kept. The row for "America/New_York"
            // reads "America New York" but saves "America/New_York".
            AppServices.get().prefs.putString(KEYS[mode - 1], (String) view.getTag());
            Launcher.instance.popPage();
        });
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String id = items.get(position).id;
        ((TextView) holder.itemView).setText(id.replace('_', ' '));
        holder.itemView.setTag(id);
    }
}
