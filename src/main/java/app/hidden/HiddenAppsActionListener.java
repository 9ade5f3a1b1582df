package app.hidden;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import p6.HiddenAppsPage;

/**
 * The hidden-apps page's header: 3 the back arrow (from the list of all apps back to the hidden
 * ones, else the launcher's back); 4 the menu, whose one entry sets up the lock: the screen lock
 * is confirmed once (request 241) and from then on guards the page.
 */
public final class HiddenAppsActionListener implements View.OnClickListener {
    public final HiddenAppsPage page;
    public final int selector;

    public HiddenAppsActionListener(HiddenAppsPage page, int selector) {
        this.page = page;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        Launcher launcher = page.launcher;
        // Selector 3 is the back arrow; any other selector opens the menu.
        if (selector == 3) {
            // The page gets the first chance at back; the launcher pops the page only if the page
            // did not consume it.
            if (!page.handleBack()) {
                launcher.popPage();
            }
            return;
        }
        PopupMenu menu = new PopupMenu(launcher, view);
        // The entry's tick shows whether the lock setup is stored as done.
        menu.getMenu().add(R.string.lock_hidden_apps).setCheckable(true)
                .setChecked(page.prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false));
        menu.setOnMenuItemClickListener(item -> {
            KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
            // A ticked entry does nothing, so the lock cannot be turned off from here.
            if (item.isChecked()) {
                return true;
            }
            // The confirm-credential screen exists only with a secure lock. Its result comes back
            // to the launcher under request 241.
            if (keyguard.isKeyguardSecure()) {
                launcher.startActivityForResult(keyguard.createConfirmDeviceCredentialIntent(
                        launcher.getResources().getString(R.string.authentication_required), null), 241);
            } else {
                Toast.makeText(launcher, "No any security setup done by user(pattern or password or pin or fingerprint",
                        Toast.LENGTH_SHORT).show();
            }
            return true;
        });
        menu.show();
    }
}
