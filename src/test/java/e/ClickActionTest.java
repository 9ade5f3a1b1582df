/*
 * Starts the launcher with the terms dialog showing and clicks its Continue button. It checks that
 * the dialog is stored as closed in prefs, the fragment holder is emptied and activeDialog is
 * cleared. A pause and resume must not bring the dialog back.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.launcher.AppServices;

@RunWith(RobolectricTestRunner.class)
public class ClickActionTest {
    @Test
    public void continueDismissesTermsDialogForGood() {
        ActivityController<Launcher> controller = Gates.start(true);
        Launcher launcher = controller.get();
        ViewGroup content = (ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        // Continue is the first child of the content's last row; the text assert guards against
        // the layout moving it.
        TextView continueButton = (TextView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals("Continue", continueButton.getText().toString());

        continueButton.performClick();
        // The default true makes this fail if the key was never written.
        assertFalse(AppServices.get().prefs.getBoolean(R.string.pref_key__is_term_condition_dialog_open, true));
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertNull(launcher.activeDialog);

        controller.pause().resume();
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertNull(launcher.activeDialog);
    }
}
