package w5;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * An observer of one part of the home screen's state, at that part's content URI
 * (LauncherUtils.partUri); the code that changes the part notifies the URI
 * (LauncherUtils.notifyChange), and the observer reads the part again and rebuilds it.
 */
public abstract class PartObserver extends ContentObserver {
    public final Launcher launcher;
    public final int selector;
    public final Uri uri;

    /**
     * The handler sets the thread onChange runs on. uri is the address the observer is registered
     * at.
     */
    public PartObserver(Launcher launcher, Handler handler, int selector, Uri uri) {
        super(handler);
        this.launcher = launcher;
        this.selector = selector;
        this.uri = uri;
    }
}
