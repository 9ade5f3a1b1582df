/*
 * Handles the notification dialog's switch: each change writes the checked state to the
 * notification preference and shows Enabled or Disabled in the given text view.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.R;

/**
 * The notification dialog's switch: stores the choice and shows it as Enabled or Disabled.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsScreen screen;
    public final TextView statusView;

    public NotificationSwitchListener(SettingsScreen screen, TextView statusView) {
        this.screen = screen;
        this.statusView = statusView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The preference is stored before the label changes, so the text always follows the saved
        // value.
        screen.prefs.putBoolean(R.string.pref_key__notification_status, checked);
        statusView.setText(checked ? R.string.enabled : R.string.disabled);
    }
}
