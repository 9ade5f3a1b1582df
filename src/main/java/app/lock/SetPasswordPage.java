/*
 * Lets the user set the locked-app password by typing it twice. Save checks both fields, stores
 * the password in the preferences under the key LockScreenPage checks against, shows a toast and
 * steps back one page. createPasswordField is static so LockScreenPage builds its own field the
 * same way.
 */
package app.lock;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

/**
 * Sets the password of the locked apps, typed twice. Once it is stored the page steps back to
 * the settings.
 */
public final class SetPasswordPage implements View.OnClickListener {
    public final Launcher launcher;
    public EditText passwordView;
    public EditText confirmView;

    public SetPasswordPage() {
        launcher = Launcher.instance;
    }

    /**
     * Two password fields and a Save row tagged "SAVE"; onClick reads the fields kept here.
     */
    public View createView() {
        LinearLayout rows = new LinearLayout(launcher);
        passwordView = createPasswordField(launcher, R.string.enter_password);
        rows.addView(passwordView);
        confirmView = createPasswordField(launcher, R.string.confirm_password);
        rows.addView(confirmView);
        rows.addView(LauncherUtils.createPageRow(launcher.getResources().getString(R.string.save), "SAVE", this));
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.set_password), rows);
    }

    /**
     * A field for digits that shows dots, in the page colours.
     */
    public static EditText createPasswordField(Launcher launcher, int hint) {
        EditText field = new EditText(launcher);
        field.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The number class with the password variation gives a digit keyboard and masks what is
        // typed.
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        field.setHint(hint);
        LauncherUtils.styleText(field, 18, launcher.fontSize, n_2.j, launcher.typeface, Typeface.NORMAL);
        // The hint is gray so it stands apart from typed text in the page text colour.
        field.setHintTextColor(Color.GRAY);
        return field;
    }

    @Override
    public void onClick(View view) {
        String password = passwordView.getText().toString();
        // An empty first field gets the same mismatch toast as two different entries, so an empty
        // password is never stored.
        if (password.isEmpty() || !password.equals(confirmView.getText().toString())) {
            Toast.makeText(launcher, R.string.password_mismatch, Toast.LENGTH_SHORT).show();
            return;
        }
        AppServices.get().prefs.putString(R.string.pref_key__app_password, password);
        Toast.makeText(launcher, R.string.password_set, Toast.LENGTH_SHORT).show();
        // Only after a successful save does the page pop; on a mismatch the typed text stays for
        // correction.
        launcher.popPage();
    }
}
