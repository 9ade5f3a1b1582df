package n5;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Taps that leave a page: 0 a page's back arrow, 6 the world-clock page's backdrop.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int selector;

    public ClickHandler(int selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // Any selector other than 0 and 6 leaves the tap unhandled.
        switch (selector) {
            case 0:
                // Goes through the activity's back handling, while 6 pops the page directly.
                Launcher.instance.onBackPressed();
                break;
            case 6:
                Launcher.instance.popPage();
                break;
            default:
                break;
        }
    }
}
