package g3;

import android.os.AsyncTask;

import p6.HiddenAppsPage;

/**
 * Selector 1: loads the hidden apps into their page.
 */
public final class HiddenAppsLoader extends AsyncTask<String, Void, Void> {
    public final HiddenAppsPage page;
    public final int selector;

    public HiddenAppsLoader(HiddenAppsPage page, int selector) {
        this.page = page;
        this.selector = selector;
    }

    @Override
    protected Void doInBackground(String... strings) {
        return null;
    }
}
