/*
 * Builds one row per WidgetConfig in apps: a label and a checkbox, both sized from width. Binding
 * checks the box when the app's launch data is in Launcher.database's hidden-apps set. A tap on
 * the row either deletes that launch data from the hidden_app table and notifies "hidden_apps", or
 * passes the app to LauncherUtils.hideApp. The box is then flipped locally, without rereading the
 * database.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import java.util.ArrayList;

/**
 * One row per app, its label and a box that is checked while the app is hidden; a tap on the row
 * hides the app or shows it again.
 */
public final class HiddenAppAdapter extends RecyclerView.Adapter<HiddenAppAdapter.Holder> {
    public final Context context;
    /**
     * A raw list; onBindViewHolder casts each element to WidgetConfig, so any other element throws
     * ClassCastException there.
     */
    public final ArrayList apps;
    /**
     * Row measures derive from it by integer division: width 1080 gives rows 154 px tall and 54 px
     * of padding on each side.
     */
    public final int width;
    /**
     * Hex digits without '#'; the box tint prepends one, and Color.parseColor throws
     * IllegalArgumentException on a malformed value.
     */
    public final String textColor;

    public HiddenAppAdapter(Context context, ArrayList apps, int width, String textColor) {
        this.context = context;
        this.apps = apps;
        this.width = width;
        this.textColor = textColor;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, width / 7));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(width / 20, 0, width / 20, 0);
        TextView label = new TextView(context);
        // Zero width with weight 1 gives the label all space the checkbox leaves, so a long label
        // cannot push the box off the row.
        label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        LauncherUtils.styleText(label, 16, Launcher.instance.fontSize, textColor, Launcher.instance.typeface, Typeface.NORMAL);
        row.addView(label);
        CheckBox box = new CheckBox(context);
        // The box ignores taps so that every tap reaches the row's listener, which keeps the
        // database and the box in step.
        box.setClickable(false);
        box.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        row.addView(box);
        return new Holder(row, label, box);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WidgetConfig app = (WidgetConfig) apps.get(position);
        holder.label.setText(app.label);
        holder.box.setChecked(Launcher.database.getHiddenApps().contains(app.getLaunchData()));
        holder.itemView.setOnClickListener(view -> {
            // The box's current state, not a fresh database read, decides whether this tap shows
            // or hides the app.
            if (holder.box.isChecked()) {
                Launcher.database.db.delete("hidden_app", "data = ?", new String[] {app.getLaunchData()});
                LauncherUtils.notifyChange("hidden_apps");
            } else {
                LauncherUtils.hideApp(Launcher.instance, app);
            }
            // Runs after either branch, so the box shows the new state without rebinding the row.
            holder.box.setChecked(!holder.box.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final CheckBox box;

        public Holder(View row, TextView label, CheckBox box) {
            super(row);
            this.label = label;
            this.box = box;
        }
    }
}
