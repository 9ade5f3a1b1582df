/*
 * A padded, single-line text field with a rounded background watches its own edits. After each
 * edit it records whether any text is present and passes the whole text to the enclosing drawer's
 * filter. That cast needs the view to sit directly inside an AppDrawer once text can change.
 */
package i5;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;
import h5.AppDrawer;

/**
 * The search field of the app drawer: typed text filters the drawer's apps. It is open while it
 * holds text.
 */
public final class DrawerSearchView extends RelativeLayout implements TextWatcher {
    public boolean isOpen;
    public final EditText input;

    public DrawerSearchView(Context context) {
        super(context);
        // The same 12 dp serves as the padding on every side and as the corner radius of the
        // field's background.
        int margin = LauncherUtils.dpToPixels(12.0F);
        setPadding(margin, margin, margin, margin);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(R.string.search_apps);
        input.setTextColor(Color.WHITE);
        input.setHintTextColor(Color.LTGRAY);
        LauncherUtils.setRoundedBackground(input, "33FFFFFF", "66FFFFFF", 1, margin);
        input.addTextChangedListener(this);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Clears the text, so that every app shows again, and hides the keyboard.
     */
    public void close() {
        // Setting empty text runs afterTextChanged, which clears isOpen and refilters with an
        // empty query, so every app matches again.
        input.setText("");
        input.clearFocus();
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard without conditions; the window token must still belong to the
        // attached field.
        keyboard.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Any single character counts as open, so deleting the last character closes the search.
        isOpen = text.length() > 0;
        ((AppDrawer) getParent()).filter(text.toString());
    }
}
